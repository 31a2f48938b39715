/*
 * Search field suggestions: the ArrayAdapter filters its own copy of the stops, while items is a
 * second, separate copy that the adapter's filtering doesn't touch.
 */
package search

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import app.transit.BusStopSummary as BusStopSearch

/** Stop suggestions of the search field; [items] keeps every stop while the shown list is filtered. */
class BusStopAdapter(context: Context, stops: List<BusStopSearch>) :
    ArrayAdapter<BusStopSearch>(context, android.R.layout.simple_dropdown_item_1line, ArrayList(stops)) {
    val items: List<BusStopSearch> = ArrayList(stops)

    override fun getFilter(): Filter = BusStopFilter(this)
}
