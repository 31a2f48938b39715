/*
 * Shows a line's information text through InformationViewModel and InformationResultHandler.
 * Binding is created in onCreateView and cleared in onDestroyView, so code reaching the views must
 * check it for null outside that window. onViewCreated stores the lineId argument on the view
 * model, attaches the handler to the view's lifecycle, and loads only when no state exists yet.
 */
package org.telnorex.bussantiago.features.information

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.information.InformationViewModel
import app.information.ui.InformationResultHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.telnorex.bussantiago.R
import org.telnorex.bussantiago.features.stops.setToolbarTitle

/** A line's information, shown from its HTML; argument "lineId". */
class InformationFragment : Fragment() {

    /** The screen's views; null while it has no view. */
    var binding: Binding? = null

    val viewModel: InformationViewModel by viewModel()

    class Binding(root: View) {
        val progressBar: ProgressBar = root.findViewById(R.id.progressBar)
        val informationText: TextView = root.findViewById(R.id.informationText)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.information_fragment, container, false).also { binding = Binding(it) }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the views lets them be collected while the fragment itself stays on the back
        // stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setToolbarTitle(this, getString(R.string.information), true)
        // Set before the load below, which takes no argument of its own.
        viewModel.lineId = requireArguments().getInt("lineId")
        viewModel.state.observe(viewLifecycleOwner, InformationResultHandler(this, 2))
        if (viewModel.state.value == null) viewModel.load()
    }
}
