/*
 * Any kind other than 0 makes a click do nothing; kind 0 goes through the view model's
 * handleIntent rather than touching the field directly.
 */
package search

import android.view.View
import org.telnorex.bussantiago.features.search.SearchFragment

/** Click on the search screen; kind 0 (the clear button) clears the stop field. */
internal class SearchClickListener(
    private val fragment: SearchFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 0) fragment.viewModel.handleIntent(ClearAction)
    }
}
