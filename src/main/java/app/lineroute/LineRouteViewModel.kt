/*
 * Fetches one route of a line on the task executor and publishes the outcome in stops, either as
 * Success with the use case's data or as Error with the failure.
 */
package app.lineroute

import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import app.executor.TaskExecutor
import app.usecase.LineByRouteUseCase
import app.usecase.LineRequest
import factory.ResultStates

/** Loads the stops of one route of a line, in order, into [stops] as a ResultState. */
class LineRouteViewModel(
    private val getLineByRoute: LineByRouteUseCase,
    private val executor: TaskExecutor,
) : BaseViewModel(executor) {

    val stops = MutableLiveData<Any>()

    /**
     * The first callback handles failure and the second success. No loading state is published
     * first, so stops keeps its earlier value until a result arrives.
     */
    fun load(lineId: Int, routeName: String) = executor.execute(getLineByRoute, LineRequest(lineId, routeName),
        { stops.value = ResultStates.error(it as Exception) }, { stops.value = ResultStates.success(it) })
}
