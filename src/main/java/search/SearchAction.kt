/*
 * Sealed, so a when over these actions can be exhaustive; the object actions carry no data, the
 * others carry one stop.
 */
package search

import app.transit.BusStopSummary as BusStopSearch

/** What the user asks of the search screen. */
sealed class SearchAction

object ClearAction : SearchAction()

class BusStopSelected(val stop: BusStopSearch) : SearchAction()

class NavigateToTimes(val stop: BusStopSearch) : SearchAction()

/** The stop field's keyboard action: typing is done. */
object SecondaryAction : SearchAction()
