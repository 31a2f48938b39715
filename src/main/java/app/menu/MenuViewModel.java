/*
 * View model that loads details for the line at index and publishes progress through liveData.
 * load first sets a loading state. It then asks the executor to run the line-details use case with
 * the index and two LineDetailsCallback instances, tagged 0 and 1.
 */
package app.menu;

import androidx.lifecycle.MutableLiveData;

import app.usecase.LineDetailsUseCase;
import app.executor.TaskExecutor;
import app.viewmodel.BaseViewModel;
import kotlin.coroutines.CoroutineContext;
import state.UiState;
import util.Utils;

public final class MenuViewModel extends BaseViewModel {
    public final TaskExecutor executor;
    public final LineDetailsUseCase getLineDetails;
    public final CoroutineContext coroutineContext;
    public final MutableLiveData<Object> liveData;
    /**
     * Defaults to 0 until it is set; load reads it at the moment it is called.
     */
    public int index;

    public MenuViewModel(TaskExecutor taskExecutor, LineDetailsUseCase getLineDetails, CoroutineContext coroutineContext) {
        super(taskExecutor);
        Utils.checkNotNullParameter(taskExecutor, "executor");
        Utils.checkNotNullParameter(getLineDetails, "getLineDetails");
        this.executor = taskExecutor;
        this.getLineDetails = getLineDetails;
        this.coroutineContext = coroutineContext;
        this.liveData = new MutableLiveData<>();
    }

    public final void load() {
        // The loading state is published before the work is handed to the executor.
        this.liveData.setValue(UiState.loading());
        Integer integer = this.index;
        LineDetailsCallback firstCallback = new LineDetailsCallback(this, 0);
        LineDetailsCallback secondCallback = new LineDetailsCallback(this, 1);
        // The index is boxed to an Integer so it can be passed to the executor along with both
        // callbacks.
        this.executor.execute(this.getLineDetails, integer, firstCallback, secondCallback);
    }
}
