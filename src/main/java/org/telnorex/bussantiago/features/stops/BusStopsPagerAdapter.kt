/*
 * Two-page adapter for a route: page 0 is the stop list and page 1 the map, both handed the same
 * BusStopsArgs under bus_stops_args_key. Only the visible page is resumed; the other is held at
 * started.
 */
package org.telnorex.bussantiago.features.stops

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import org.telnorex.bussantiago.R

/** The route's two pages: its stops as a list, and on the map. */
class BusStopsPagerAdapter(private val args: BusStopsArgs, private val context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = 2

    /**
     * Any position but 0 yields the map page.
     */
    override fun getItem(position: Int): Fragment =
        (if (position == 0) BusStopsListFragment() else BusStopsMapFragment())
            .apply { arguments = bundleOf("bus_stops_args_key" to args) }

    override fun getPageTitle(position: Int): CharSequence =
        context.getString(if (position == 0) R.string.stops_list_title else R.string.stops_map_title)
}
