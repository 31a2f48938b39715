/*
 * Dispatches on kind to one of four roles. Kind 3 and above takes a LoadState and passes it three
 * callbacks: a loading callback that shows progress, a kind 1 handler for errors and a kind 2
 * handler for loaded stops. Kind 2 installs a fresh adapter and item listener on the search field,
 * enables the clear button and adds one map marker per stop to fragment.markers. Kind 0 handles
 * search actions and relies on those markers, keyed by stop id, to open a stop's info window. Kind
 * 1 hides progress and shows the error with a retry callback that reloads the stops.
 */
package search

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import common.Converters
import app.transit.BusStopSummary as BusStopSearch
import mapsupport.MapExtensions
import org.telnorex.bussantiago.R
import org.telnorex.bussantiago.features.search.SearchFragment
import state.LoadState
import ext.Extensions

// kind 0 handles search actions, 1 load errors, 2 loaded stops, any other value dispatches a load state
internal class SearchResultHandler(
    private val fragment: SearchFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // The value must be a SearchAction; any other type throws ClassCastException.
            0 -> when (val action = value as SearchAction) {
                ClearAction -> {
                    fragment.binding!!.searchField.apply {
                        setText("")
                        requestFocus()
                        val imm =
                            context?.getSystemService(
                                Context.INPUT_METHOD_SERVICE
                            ) as InputMethodManager
                        // The field is already cleared and focused, so showing the keyboard lets
                        // the user type a new query at once.
                        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                    }
                }

                is BusStopSelected -> {
                    val searchView = fragment.binding!!.searchField
                    // The available width is the field's measured width minus its left and right
                    // padding, so the stop's text is cut at the end to fit on one line.
                    val ellipsizedText = TextUtils.ellipsize(
                        action.stop.toString(),
                        searchView.paint,
                        (searchView.measuredWidth
                                - searchView.paddingLeft
                                - searchView.paddingRight).toFloat(),
                        TextUtils.TruncateAt.END
                    )
                    // If ellipsizing returns nothing, the field keeps its current text.
                    if (ellipsizedText.isNotEmpty()) {
                        fragment.binding!!.searchField.setText(ellipsizedText)
                    }

                    // The marker was stored when the stops loaded; a stop with no marker, for
                    // example when the map was null at that time, simply shows no info window.
                    fragment.markers[action.stop.id]?.showInfoWindow()

                    // The camera moves only when the map is available.
                    fragment.map?.let { map ->
                        MapExtensions.moveTo(
                            map,
                            LatLng(
                                action.stop.coordinates.latitude,
                                action.stop.coordinates.longitude
                            )
                        )
                    }
                }

                is NavigateToTimes -> {
                    Extensions.navigate(fragment, R.id.actionShowTimes, Converters.navigationArgs(action.stop))
                }

                SecondaryAction -> {
                    fragment.onSecondaryAction()
                }
            }

            1 -> {
                val error = value as Exception
                fragment.binding!!.searchProgress.visibility = View.GONE
                // The retry callback is a SearchLoadingCallback with kind 1, which asks the view
                // model to refresh the bus stops.
                Extensions.showError(fragment, error, SearchLoadingCallback(fragment, 1), 2)
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val stops = value as List<BusStopSearch>
                fragment.binding!!.searchProgress.visibility = View.GONE // Stop progress

                // Each load builds a new adapter, which replaces the suggestions from any earlier
                // load.
                val adapter = BusStopAdapter(
                    fragment.requireContext(),
                    stops
                )
                val searchView = fragment.binding!!.searchField
                searchView.setAdapter(adapter)
                // The listener gets this same adapter, so a tapped position resolves against the
                // list shown.
                searchView.onItemClickListener = BusStopItemClickListener(fragment, fragment.binding!!, adapter)
                searchView.isEnabled = true
                // Clearing the text and focus after setting the adapter leaves the field empty and
                // unfocused once loading ends.
                searchView.setText("")
                searchView.clearFocus()

                val clearButton = fragment.binding!!.clearButton
                clearButton.isEnabled = true
                clearButton.setOnClickListener(
                    SearchClickListener(fragment, 0)
                )

                for (stop in stops) {
                    val position = LatLng(
                        stop.coordinates.latitude,
                        stop.coordinates.longitude
                    )

                    // Markers are added only when the map exists. Each one is stored under its
                    // stop id, so a repeated id replaces the stored entry.
                    fragment.map?.addMarker(
                        MarkerOptions()
                            .position(position)
                            .title(stop.code)
                            .snippet(stop.name)
                    )?.let { marker ->
                        fragment.markers[stop.id] = marker
                    }
                }
            }

            else -> {
                (value as LoadState).handle(
                    SearchLoadingCallback(fragment, 0),
                    SearchResultHandler(fragment, 1),
                    SearchResultHandler(fragment, 2)
                )
            }
        }
    }
}
