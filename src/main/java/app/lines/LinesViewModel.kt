package app.lines

import androidx.lifecycle.a0_2
import androidx.lifecycle.b_2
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
) : b_2(executor) {
    val lines = a0_2()

    fun load() {
        lines.f(UiState.loading())
        executor.execute(getLinesUseCase, null, { lines.f(ResultStates.error(it as Exception)) }) { data ->
            lines.f(ResultStates.success((data as List<*>).map { (it as Line).run { LineItem(id, synoptic, name) } }))
        }
    }
}
