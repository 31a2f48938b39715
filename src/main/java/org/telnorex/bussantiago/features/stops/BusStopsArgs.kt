package org.telnorex.bussantiago.features.stops

import java.io.Serializable

/** Arguments of the route stops screen, under Bundle key "bus_stops_args_key". */
data class BusStopsArgs(val lineId: Int, val routeName: String) : Serializable
