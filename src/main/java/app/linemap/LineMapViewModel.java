package app.linemap;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.b_2;
import app.executor.TaskExecutor;
import app.transit.LineDetails;
import app.usecase.LineDetailsUseCase;
import app.util.Checks;
import factory.ResultStates;
import kotlin.Unit;

public final class LineMapViewModel extends b_2
{
  public final TaskExecutor executor;

  public final LineDetailsUseCase getLineDetails;

  public final LineMapModelFactory lineMapModelFactory;

  public final a0_2 mapState;

  public LineMapViewModel(TaskExecutor executor, LineDetailsUseCase getLineDetails, LineMapModelFactory lineMapModelFactory)
  {
    // The executor reaches the superclass before the null checks below run.
    super(executor);
    Checks.checkParameterNotNull(executor, "executor");
    Checks.checkParameterNotNull(getLineDetails, "getLineDetails");
    Checks.checkParameterNotNull(lineMapModelFactory, "lineMapModelFactory");
    this.executor = executor;
    this.getLineDetails = getLineDetails;
    this.lineMapModelFactory = lineMapModelFactory;
    // Each view model creates its own mapState once, at construction.
    mapState = new a0_2();
  }

  /** Loads the line and publishes the map model of its route {@code routeName} in mapState, as a ResultState. */
  public final void load(int lineId, String routeName)
  {
    executor.execute(getLineDetails, lineId, error -> {
      mapState.f(ResultStates.error((Exception)error));
      return Unit.INSTANCE;
    }, details -> {
      mapState.f(ResultStates.success(lineMapModelFactory.create((LineDetails)details, routeName)));
      return Unit.INSTANCE;
    });
  }
}
