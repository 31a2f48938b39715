package app.menu

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import callbacks.Callback
import kotlin.jvm.internal.v_2
import org.telnorex.bussantiago.R
import org.telnorex.bussantiago.features.stops.BusStopsArgs

/** Opens the chosen option's screen: a route's stops, the line's information or its incidences. */
class MenuItemCallback(private val fragment: Fragment, private val lineId: Int) : Callback {
    override fun invoke(value: Any?) {
        val option = value as MenuOptionModel
        when (option.menuType) {
            MenuType.INFORMATION -> v_2.r0(fragment, R.id.actionShowInformation, bundleOf("lineId" to lineId))
            MenuType.INCIDENCES -> v_2.r0(fragment, R.id.actionShowIncidences, bundleOf("lineId" to lineId))
            else -> v_2.r0(fragment, R.id.actionShowStops, bundleOf("bus_stops_args_key" to BusStopsArgs(lineId, option.title!!)))
        }
    }
}
