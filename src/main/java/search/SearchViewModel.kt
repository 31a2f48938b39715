package search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.a0_2
import androidx.lifecycle.b_2
import app.executor.TaskExecutor
import app.usecase.SearchBusStopsUseCase
import state.ResultState

/** Loads every stop into [result]; [actions] hands each user action on once (then null). */
class SearchViewModel(
    private val getFilteredBusStopsUseCase: SearchBusStopsUseCase,
    private val executor: TaskExecutor
) : b_2(executor) {
    val result = a0_2()
    val actions = MutableLiveData<SearchAction?>()

    fun handleIntent(action: SearchAction) {
        actions.value = action
        actions.value = null
    }

    fun refreshBusStops() {
        result.f(ResultState.Loading)
        executor.execute(getFilteredBusStopsUseCase, null, ResultConsumer(this, 0), ResultConsumer(this, 1))
    }
}
