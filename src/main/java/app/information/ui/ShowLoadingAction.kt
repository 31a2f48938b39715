package app.information.ui

import android.view.View
import android.widget.ProgressBar

import org.telnorex.bussantiago.features.information.InformationFragment

/**
 * A parameterless action for the information fragment. Kind 0 makes the progress bar visible, and
 * any other kind asks the view model to load again.
 */
class ShowLoadingAction(
    private val fragment: InformationFragment,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // The binding must be non-null at this point, or the !! throws.
            0 -> { (fragment.binding!!.progressBar as ProgressBar).visibility = View.VISIBLE }
            else -> {
                fragment.viewModel.load()
            }
        }
    }
}
