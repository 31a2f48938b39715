/*
 * Fetches a line's incidences through the executor and wraps the outcome with ResultStates,
 * casting the error to Exception. Both callbacks run on the main thread, where assigning a
 * LiveData value is allowed.
 */
package app.linedetails

import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import app.executor.TaskExecutor
import app.usecase.LineRouteUseCase
import factory.ResultStates

/** Loads a line's incidences into [incidences] as a ResultState. */
class LineDetailsViewModel(
    private val getIncidences: LineRouteUseCase,
    private val executor: TaskExecutor,
) : BaseViewModel(executor) {

    val incidences = MutableLiveData<Any>()

    fun load(lineId: Int) = executor.execute(getIncidences, lineId,
        { incidences.value = ResultStates.error(it as Exception) }, { incidences.value = ResultStates.success(it) })
}
