package search

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.ProgressBar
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
                (fragment.binding!!.e as ProgressBar).visibility = View.VISIBLE
                (fragment.binding!!.f as AutoCompleteTextView).isEnabled = false
                (fragment.binding!!.b as ImageView).isEnabled = false
            }

            else -> fragment.viewModel.refreshBusStops()
        }
    }
}
