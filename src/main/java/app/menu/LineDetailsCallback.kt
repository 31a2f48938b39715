/*
 * Serves as the completion callback of the menu view model's line-details load. It writes straight
 * into the view model's liveData with setValue, so it must run on the main thread. Success yields
 * a synoptic header plus route options followed by the two fixed options.
 */
package app.menu

import app.transit.LineDetails
import app.transit.Route
import factory.ResultStates
import synoptic.SynopticModel

/** Kind 0 publishes the load error; kind 1 builds the menu from the loaded line details. */
class LineDetailsCallback(private val viewModel: MenuViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            viewModel.liveData.value = ResultStates.error(value as Exception)
            return
        }
        val details = value as LineDetails
        // The first route is the outward one; a second, if any, is the return route.
        val options = ArrayList<MenuOptionModel>()
        // Routes after the second are skipped. A line with no routes still gets a menu with only
        // information and incidences.
        details.routes.forEachIndexed { i, route ->
            if (i < 2) options += MenuOptionModel(if (i == 0) MenuType.OUTWARD_ROUTE else MenuType.RETURN_ROUTE, (route as Route).name)
        }
        // The fixed options have no title, because their screens need only the line id.
        options += MenuOptionModel(MenuType.INFORMATION, null)
        options += MenuOptionModel(MenuType.INCIDENCES, null)
        // The header pairs the line's synoptic with its name.
        viewModel.liveData.value = ResultStates.success(MenuModel(SynopticModel(details.synoptic, details.name), options))
    }
}
