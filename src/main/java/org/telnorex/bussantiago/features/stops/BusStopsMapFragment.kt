/*
 * Route map page that is itself a SupportMapFragment. Once the map is ready it observes
 * LineMapViewModel's mapState; on success each stop becomes a marker titled with its code and
 * snippeted with its name, and the camera jumps to the first stop at zoom 14. LiveData delivers
 * the latest state when observing starts, so a result that arrived before the map was ready is
 * still drawn.
 */
package org.telnorex.bussantiago.features.stops

import android.os.Bundle
import android.view.View
import app.linemap.BusStopMapModel
import app.linemap.LineMapModel
import app.linemap.LineMapViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import ext.Extensions
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.ResultState

/** The route's stops on the map, one marker each (code, name); the camera starts on the first. */
class BusStopsMapFragment : SupportMapFragment() {

    private val viewModel: LineMapViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments().getSerializable("bus_stops_args_key") as BusStopsArgs
        val load = { viewModel.load(args.lineId, args.routeName) }
        getMapAsync { map ->
            viewModel.mapState.observe(viewLifecycleOwner) { state ->
                (state as ResultState).fold({}, { Extensions.showError(this, it, load, 2) }) { model ->
                    val positions = (model as LineMapModel).busStopMapModels.map {
                        val stop = it as BusStopMapModel
                        LatLng(stop.coordinates.latitude, stop.coordinates.longitude)
                            .also { position -> map.addMarker(MarkerOptions().position(position).title(stop.code).snippet(stop.name)) }
                    }
                    // An empty route adds no markers and leaves the camera unmoved.
                    positions.firstOrNull()?.let { map.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 14f)) }
                }
            }
        }
        // Started outside the map callback, so loading overlaps map setup; skipped when a state
        // already exists.
        if (viewModel.mapState.value == null) load()
    }
}
