/*
 * Filters the adapter's bus stops by the typed query and puts the matches back into the adapter.
 * performFiltering lowercases and strips accents from both the query and each stop's "code name"
 * text, then keeps the stops whose text contains the query. publishResults clears the adapter and
 * adds those matches.
 */
package search

import android.widget.Filter
import app.transit.BusStopSummary as BusStopSearch
import java.text.Normalizer
import java.util.Locale

class BusStopFilter(
    private val adapter: BusStopAdapter
) : Filter() {
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val filterResults = FilterResults()
        val result = ArrayList<BusStopSearch>()
        // A null or blank query gives an empty result, so publishing it leaves the adapter empty.
        if (!constraint.isNullOrBlank()) {
            val filterPattern = constraint.toString().lowercase(Locale.ROOT)
            // NFD splits accented letters into a base letter plus combining marks, and the regex
            // removes the marks, so "José" becomes "jose".
            val normalizedFilter =
                Normalizer.normalize(filterPattern, Normalizer.Form.NFD)
                    .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")

            for (stop in adapter.items) {
                // Joining the code and name lets a query match either field, or text that spans
                // both, such as "12 plaza" for code 12 and a name starting "Plaza".
                val searchString = "${stop.code} ${stop.name}".lowercase(Locale.ROOT)
                val normalizedSearch = Normalizer.normalize(searchString, Normalizer.Form.NFD)
                    .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")

                if (normalizedSearch.contains(normalizedFilter)) {
                    result.add(stop)
                }
            }
        }
        filterResults.values = result
        filterResults.count = result.size
        return filterResults
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        adapter.clear()
        // With no matches the adapter stays cleared and notifyDataSetChanged is not called.
        if (results != null && results.count > 0) {
            @Suppress("UNCHECKED_CAST")
            adapter.addAll(results.values as List<BusStopSearch>)
            adapter.notifyDataSetChanged()
        }
    }
}
