/*
 * Publishes Loading, then runs the line-metadata use case for the current lineId through the
 * executor. The ResultDeliveryHandler built with 0 receives the error, and the one built with 1
 * receives the data.
 */
package app.information

import app.viewmodel.BaseViewModel
import app.executor.TaskExecutor
import app.information.ui.ResultDeliveryHandler
import app.information.ui.ResultHolder
import app.usecase.LineMetadataUseCase
import state.ResultState

/** Loads a line's information HTML into [state]. */
class InformationViewModel(
    private val getLineMetadata: LineMetadataUseCase,
    private val executor: TaskExecutor,
) : BaseViewModel(executor), ResultHolder {

    override val state = ResultHolder.State()

    /** The line to load; the screen sets it before [load]. */
    var lineId = 0

    fun load() {
        state.update(ResultState.Loading)
        executor.execute(getLineMetadata, lineId, ResultDeliveryHandler(this, 0), ResultDeliveryHandler(this, 1))
    }
}
