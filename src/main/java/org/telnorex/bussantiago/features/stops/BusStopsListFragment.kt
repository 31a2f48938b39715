/*
 * Route stops page whose view is a bare RecyclerView made in code and filled from
 * LineRouteViewModel's stops with a SearchResultAdapter. A tap turns the BusStop into a
 * BusStopModel of code and name, then into navigation arguments for the times screen. One load
 * lambda serves both the first load and the error retry.
 */
package org.telnorex.bussantiago.features.stops

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lineroute.LineRouteViewModel
import app.transit.BusStop
import common.Converters
import ext.Extensions
import model.BusStopModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.telnorex.bussantiago.R
import results.SearchResultAdapter
import state.ResultState

/** The route's stops in order, "code name" each; a tap opens the stop's arrival times. */
class BusStopsListFragment : Fragment() {

    private val viewModel: LineRouteViewModel by viewModel()

    /**
     * Without a layout manager a RecyclerView lays out no rows.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws if the key is absent; BusStopsPagerAdapter always sets it.
        val args = requireArguments().getSerializable("bus_stops_args_key") as BusStopsArgs
        val load = { viewModel.load(args.lineId, args.routeName) }
        viewModel.stops.observe(viewLifecycleOwner) { state ->
            (state as ResultState).fold({}, { Extensions.showError(this, it, load, 2) }) { stops ->
                (view as RecyclerView).adapter = SearchResultAdapter(stops as List<*>) {
                    val stop = it as BusStop
                    Extensions.navigate(this, R.id.actionShowTimes, Converters.navigationArgs(BusStopModel(stop.code, stop.name)))
                }
            }
        }
        // Loads only when no state exists, so a page recreated by the pager reuses the loaded
        // stops.
        if (viewModel.stops.value == null) load()
    }
}
