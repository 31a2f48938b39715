/*
 * Shows one line's menu: a header with its synoptic and name above a RecyclerView of options,
 * whose taps go to MenuItemCallback with the same lineId. The liveData state drives the progress
 * bar, an error with a reload retry, and on success the header and adapter.
 */
package org.telnorex.bussantiago.features.menu

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.menu.MenuAdapter
import app.menu.MenuItemCallback
import app.menu.MenuModel
import app.menu.MenuViewModel
import ext.Extensions
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.telnorex.bussantiago.R
import state.ResultState

/** The menu of the line given as "lineId": its routes, information and incidences. */
class MenuFragment : Fragment(R.layout.menu_fragment) {
    private val viewModel: MenuViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val lineId = requireArguments().getInt("lineId")
        val header = view.findViewById<TextView>(R.id.synopticTextView)
        val list = view.findViewById<RecyclerView>(R.id.menuRecyclerView)
        val progress = view.findViewById<View>(R.id.progressBar)
        viewModel.liveData.observe(viewLifecycleOwner) { value ->
            progress.isVisible = value is ResultState.Loading
            (value as ResultState).fold({}, { Extensions.showError(this, it, { viewModel.load() }, 2) }) { data ->
                val menu = data as MenuModel
                // Synoptic and name are joined by two spaces, e.g. 5 and Circular give "5
                // Circular".
                header.text = "${menu.synopticModel.synoptic}  ${menu.synopticModel.name}"
                list.adapter = MenuAdapter(menu.options, MenuItemCallback(this, lineId))
            }
        }
        // The line to load is passed through index, so it is set before load(), which takes no
        // argument.
        viewModel.index = lineId
        viewModel.load()
    }
}
