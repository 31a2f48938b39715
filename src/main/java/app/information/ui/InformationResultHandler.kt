/*
 * A single callable whose kind picks its role in showing the information text. Any kind other than
 * 0 or 1 folds a ResultState into three callbacks: a ShowLoadingAction that shows the progress
 * bar, this class with kind 0 for errors, and this class with kind 1 for HTML. Kind 0 hides the
 * progress bar and reports the error, offering an action that calls load again. Kind 1 hides the
 * progress bar and renders the HTML into the text view. The fragment's binding must be non-null
 * whenever this runs, or the !! throws.
 */
package app.information.ui

import android.os.Build
import android.text.Html
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import html.HtmlApi

import ext.Extensions

import org.telnorex.bussantiago.features.information.InformationFragment

import state.ResultState

class InformationResultHandler(
    private val fragment: InformationFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                val exception = data as Exception
                (fragment.binding!!.progressBar as ProgressBar).visibility = View.GONE
                // The ShowLoadingAction with kind 1 calls viewModel.load(), so it is the retry
                // step for the error display.
                Extensions.showError(fragment, exception, ShowLoadingAction(fragment, 1), 2)
            }
            1 -> {
                val html = data as String
                (fragment.binding!!.progressBar as ProgressBar).visibility = View.GONE
                (fragment.binding!!.informationText as TextView).text =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        // From API 24, the flagged fromHtml is used with flags 0. Older versions
                        // fall back to the single-argument Html.fromHtml.
                        HtmlApi.fromHtml(html, 0)
                    else
                        Html.fromHtml(html)
            }
            else -> {
                val result = data as ResultState
                result.fold(
                    ShowLoadingAction(fragment, 0),
                    InformationResultHandler(fragment, 0),
                    InformationResultHandler(fragment, 1),
                )
            }
        }
    }
}
