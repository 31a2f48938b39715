/*
 * Builds screen states from results and the Bundle the times screen reads. Both navigationArgs
 * overloads produce the same two keys, so that screen can be opened from a stop or from a search
 * result.
 */
package common

import android.os.Bundle
import androidx.core.os.bundleOf
import app.transit.BusStopSummary as BusStopSearch
import factory.ResultStates
import model.BusStopModel
import state.LoadState

/** Builds screen states and the times screen's arguments ("code", "name"). */
object Converters {
    fun errorState(error: Exception): LoadState = ResultStates.error(error)

    fun successState(data: List<*>): LoadState = ResultStates.success(data)

    fun navigationArgs(stop: BusStopModel): Bundle = bundleOf("code" to stop.code, "name" to stop.name)

    /**
     * Goes through BusStopModel, so the keys cannot drift from the other overload.
     */
    fun navigationArgs(stop: BusStopSearch): Bundle = navigationArgs(BusStopModel(stop.code, stop.name))
}
