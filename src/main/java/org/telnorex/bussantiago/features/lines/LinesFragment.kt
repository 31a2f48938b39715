/*
 * Shows every line in a RecyclerView. Each lines state toggles the progress bar, shows an error
 * whose retry reloads, or replaces the adapter with a LineAdapter; a tap navigates through
 * actionShowMenu with the tapped line's value as lineId.
 */
package org.telnorex.bussantiago.features.lines

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.lines.LinesViewModel
import ext.Extensions
import lines.LineAdapter
import lines.LineItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.telnorex.bussantiago.R
import state.ResultState

/** Lists every line; a tap opens that line's menu. */
class LinesFragment : Fragment(R.layout.lines_fragment) {
    private val viewModel: LinesViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.linesRecyclerView)
        val progress = view.findViewById<View>(R.id.progressBar)
        viewModel.lines.observe(viewLifecycleOwner) { value ->
            progress.isVisible = value is ResultState.Loading
            (value as ResultState).fold({}, { Extensions.showError(this, it, { viewModel.load() }, 2) }) { data ->
                @Suppress("UNCHECKED_CAST")
                list.adapter = LineAdapter(data as List<LineItem>) { Extensions.navigate(this, R.id.actionShowMenu, bundleOf("lineId" to it)) }
            }
        }
        // Calls load on every view creation, even when the view model already holds lines, so
        // returning to this screen loads again.
        viewModel.load()
    }
}
