package model

/** A stop to open the arrival times of. */
class BusStopModel(val code: String, val name: String)
