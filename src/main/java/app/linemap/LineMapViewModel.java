/*
 * A view model that loads a line's details through the executor and turns them into a map model
 * for one route. It publishes either an error state or a success state in mapState for observers.
 */
package app.linemap;

import androidx.lifecycle.MutableLiveData;
import app.executor.TaskExecutor;
import app.transit.LineDetails;
import app.usecase.LineDetailsUseCase;
import app.util.Checks;
import app.viewmodel.BaseViewModel;
import factory.ResultStates;
import kotlin.Unit;

public final class LineMapViewModel extends BaseViewModel
{
  public final TaskExecutor executor;

  public final LineDetailsUseCase getLineDetails;

  public final LineMapModelFactory lineMapModelFactory;

  /**
   * This holds a ResultStates value, either error or success. It has no value until a load call
   * completes.
   */
  public final MutableLiveData<Object> mapState;

  public LineMapViewModel(TaskExecutor executor, LineDetailsUseCase getLineDetails, LineMapModelFactory lineMapModelFactory)
  {
    // Java requires the super call first, so the base class receives executor before the null
    // checks below run.
    super(executor);
    Checks.checkParameterNotNull(executor, "executor");
    Checks.checkParameterNotNull(getLineDetails, "getLineDetails");
    Checks.checkParameterNotNull(lineMapModelFactory, "lineMapModelFactory");
    this.executor = executor;
    this.getLineDetails = getLineDetails;
    this.lineMapModelFactory = lineMapModelFactory;
    mapState = new MutableLiveData<>();
  }

  /** Loads the line and publishes the map model of its route {@code routeName} in mapState, as a ResultState. */
  public final void load(int lineId, String routeName)
  {
    // The error callback is passed before the success callback. LiveData.setValue must run on the
    // main thread, so the executor must deliver both callbacks there.
    executor.execute(getLineDetails, lineId, error -> {
      mapState.setValue(ResultStates.error((Exception)error));
      // The callbacks return Unit because they take the place of Kotlin functions.
      return Unit.INSTANCE;
    }, details -> {
      // routeName is captured from the load call and passed with the details to the factory, which
      // picks that route's map model.
      mapState.setValue(ResultStates.success(lineMapModelFactory.create((LineDetails)details, routeName)));
      return Unit.INSTANCE;
    });
  }
}
