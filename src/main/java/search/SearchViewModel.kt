/*
 * Starts the stop search use case on the TaskExecutor after marking result Loading, passing two
 * ResultConsumers bound to this view model.
 */
package search

import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import app.executor.TaskExecutor
import app.usecase.SearchBusStopsUseCase
import state.ResultState

/** Loads every stop into [result]; [actions] hands each user action on once (then null). */
class SearchViewModel(
    private val getFilteredBusStopsUseCase: SearchBusStopsUseCase,
    private val executor: TaskExecutor
) : BaseViewModel(executor) {
    val result = MutableLiveData<Any>()
    val actions = MutableLiveData<SearchAction?>()

    fun handleIntent(action: SearchAction) {
        // setValue reaches active observers at once on the main thread; the null left behind keeps
        // a returning observer from replaying the action.
        actions.value = action
        actions.value = null
    }

    fun refreshBusStops() {
        result.value = ResultState.Loading
        executor.execute(getFilteredBusStopsUseCase, null, ResultConsumer(this, 0), ResultConsumer(this, 1))
    }
}
