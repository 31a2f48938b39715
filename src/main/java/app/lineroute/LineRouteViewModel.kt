package app.lineroute

import androidx.lifecycle.a0_2
import androidx.lifecycle.b_2
import app.executor.TaskExecutor
import app.usecase.LineByRouteUseCase
import app.usecase.LineRequest
import factory.ResultStates

/** Loads the stops of one route of a line, in order, into [stops] as a ResultState. */
class LineRouteViewModel(
    private val getLineByRoute: LineByRouteUseCase,
    private val executor: TaskExecutor,
) : b_2(executor) {

    val stops = a0_2()

    fun load(lineId: Int, routeName: String) = executor.execute(getLineByRoute, LineRequest(lineId, routeName),
        { stops.f(ResultStates.error(it as Exception)) }, { stops.f(ResultStates.success(it)) })
}
