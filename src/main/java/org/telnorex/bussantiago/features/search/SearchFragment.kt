/*
 * Start screen joining a stop field, a Google map and SearchViewModel. Stops load once into
 * result, which one SearchResultHandler renders; user actions go through handleIntent and come
 * back once on actions for another handler. markers maps stop ids to map markers, so an
 * info-window tap is matched back to a stop of the suggestion adapter; map stays null until the
 * async map callback runs.
 */
package org.telnorex.bussantiago.features.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.SearchFragmentBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import ext.Extensions
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.telnorex.bussantiago.R
import search.BusStopAdapter
import search.NavigateToTimes
import search.SearchMenuProvider
import search.SearchResultHandler
import search.SearchViewModel
import search.SecondaryAction

/** Start screen: a stop field with suggestions over a map with a marker per stop. */
class SearchFragment : Fragment() {
    var binding: SearchFragmentBinding? = null
    val viewModel: SearchViewModel by viewModel()
    var map: GoogleMap? = null
    val markers: MutableMap<Int, Marker> = HashMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { ready ->
            map = ready
            // A tapped info window opens its stop's times.
            ready.setOnInfoWindowClickListener { marker ->
                (binding!!.searchField.adapter as BusStopAdapter).items
                    .firstOrNull { markers[it.id] == marker }
                    ?.let { viewModel.handleIntent(NavigateToTimes(it)) }
            }
        }
        // Any keyboard action ends typing; returning true consumes it so the field's default
        // action doesn't also run.
        binding!!.searchField.setOnEditorActionListener { _, _, _ ->
            viewModel.handleIntent(SecondaryAction)
            true
        }
        // Tied to the view's lifecycle, so the provider is removed with the view and not added
        // twice when the view is recreated.
        requireActivity().addMenuProvider(SearchMenuProvider(this), viewLifecycleOwner)
        viewModel.result.observe(viewLifecycleOwner, Observer(SearchResultHandler(this, 3)))
        // handleIntent sets each action and then null; the null is skipped here, so each action
        // runs its handler once.
        viewModel.actions.observe(viewLifecycleOwner) { it?.let(SearchResultHandler(this, 0)) }
        // Loaded once; a new view gets the loaded stops.
        if (viewModel.result.value == null) viewModel.refreshBusStops()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Typing is done: hide the keyboard and leave the field. */
    fun onSecondaryAction() {
        Extensions.hideKeyboard(this)
        binding!!.searchField.clearFocus()
    }
}
