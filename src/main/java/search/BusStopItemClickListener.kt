/*
 * Handles a tap on a search suggestion: it hides the keyboard, drops focus from the search field,
 * then sends the tapped stop to the fragment's view model as a BusStopSelected intent.
 */
package search

import android.view.View
import android.widget.AdapterView
import databinding.SearchFragmentBinding
import org.telnorex.bussantiago.features.search.SearchFragment
import ext.Extensions

internal class BusStopItemClickListener(
    private val fragment: SearchFragment,
    private val binding: SearchFragmentBinding,
    private val adapter: BusStopAdapter
) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        Extensions.hideKeyboard(fragment)
        binding.searchField.clearFocus()

        val selectedStop = adapter.getItem(position)
        // When getItem returns null, the tap only dismisses the keyboard and focus.
        if (selectedStop != null) {
            fragment.viewModel.handleIntent(BusStopSelected(selectedStop))
        }
    }
}
