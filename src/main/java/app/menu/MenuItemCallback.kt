/*
 * Turns a tapped menu option into navigation from the fragment. Information and incidences pass
 * just the line id under "lineId". Both route kinds open the stops screen with BusStopsArgs of the
 * line id and the route name.
 */
package app.menu

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import callbacks.Callback
import ext.Extensions
import org.telnorex.bussantiago.R
import org.telnorex.bussantiago.features.stops.BusStopsArgs

/** Opens the chosen option's screen: a route's stops, the line's information or its incidences. */
class MenuItemCallback(private val fragment: Fragment, private val lineId: Int) : Callback {
    override fun invoke(value: Any?) {
        val option = value as MenuOptionModel
        // Route options fall to the else branch, which needs the option's title. A null title
        // throws there, so route options must carry their route name, as LineDetailsCallback gives
        // them.
        when (option.menuType) {
            MenuType.INFORMATION -> Extensions.navigate(fragment, R.id.actionShowInformation, bundleOf("lineId" to lineId))
            MenuType.INCIDENCES -> Extensions.navigate(fragment, R.id.actionShowIncidences, bundleOf("lineId" to lineId))
            else -> Extensions.navigate(fragment, R.id.actionShowStops, bundleOf("bus_stops_args_key" to BusStopsArgs(lineId, option.title!!)))
        }
    }
}
