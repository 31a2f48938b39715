package search

import android.view.View
import org.telnorex.bussantiago.features.search.SearchFragment

// kind 0 shows the loading state, any other value reloads the bus stops
internal class SearchLoadingCallback(
    private val fragment: SearchFragment,
    private val kind: Int
) : () -> Unit {
    /**
     * Kind 0 disables the input and clear button while loading; the loaded-stops handler enables
     * them again.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                fragment.binding!!.searchProgress.visibility = View.VISIBLE
                fragment.binding!!.searchField.isEnabled = false
                fragment.binding!!.clearButton.isEnabled = false
            }

            else -> fragment.viewModel.refreshBusStops()
        }
    }
}
