/*
 * Fetches all lines on the task executor. It publishes loading, then either an Error or a Success
 * whose data is converted from Lines into LineItem rows.
 */
package app.lines

import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import app.executor.TaskExecutor
import app.transit.Line
import app.usecase.LinesUseCase
import factory.ResultStates
import lines.LineItem
import state.UiState

/** Loads every line and publishes them in [lines] as a ResultState holding [LineItem]s. */
class LinesViewModel(
    private val getLinesUseCase: LinesUseCase,
    private val executor: TaskExecutor
) : BaseViewModel(executor) {
    val lines = MutableLiveData<Any>()

    fun load() {
        // Loading goes out before the request starts, so observers can show progress until a
        // callback replaces it.
        lines.value = UiState.loading()
        // Each Line becomes a LineItem of its id, synoptic and name, in the order given; the
        // request takes no argument.
        executor.execute(getLinesUseCase, null, { lines.value = ResultStates.error(it as Exception) }) { data ->
            lines.value = ResultStates.success((data as List<*>).map { (it as Line).run { LineItem(id, synoptic, name) } })
        }
    }
}
