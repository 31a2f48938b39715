/*
 * Wraps navigation to the times screen as a function value, so holders such as the favorites
 * dialog can open a stop's times by invoking it.
 */
package search

import common.Converters
import model.BusStopModel
import org.telnorex.bussantiago.R
import org.telnorex.bussantiago.features.search.SearchFragment
import ext.Extensions

internal class NavigateToTimesFunction(
    private val receiver: SearchFragment
) : (BusStopModel) -> Unit {
    override fun invoke(stop: BusStopModel) {
        Extensions.navigate(receiver, R.id.actionShowTimes, Converters.navigationArgs(stop))
    }
}
