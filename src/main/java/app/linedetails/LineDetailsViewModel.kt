package app.linedetails

import androidx.lifecycle.a0_2
import androidx.lifecycle.b_2
import app.executor.TaskExecutor
import app.usecase.LineRouteUseCase
import factory.ResultStates

/** Loads a line's incidences into [incidences] as a ResultState. */
class LineDetailsViewModel(
    private val getIncidences: LineRouteUseCase,
    private val executor: TaskExecutor,
) : b_2(executor) {

    val incidences = a0_2()

    fun load(lineId: Int) = executor.execute(getIncidences, lineId,
        { incidences.f(ResultStates.error(it as Exception)) }, { incidences.f(ResultStates.success(it)) })
}
