/*
 * Shows one stop's arrival times from three LiveData of RemainingTimesViewModel: favorite sets the
 * button label, times rebuilds the line rows, and error hides the progress bar and offers a retry.
 * The code and name string arguments must both be present, as the !! throws otherwise. It loads on
 * every view creation, even when times already holds a stop.
 */
package org.telnorex.bussantiago.features.times

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.times.RemainingTimesViewModel
import app.transit.LineRemainingTime
import ext.Extensions
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.telnorex.bussantiago.R

/** A stop's next arrival per line, with a button that keeps or drops the stop as a favourite. */
class RemainingTimesFragment : Fragment(R.layout.times_fragment) {

    val viewModel: RemainingTimesViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val code = requireArguments().getString("code")!!
        val name = requireArguments().getString("name")!!
        val progress = view.findViewById<ProgressBar>(R.id.timesProgress)
        val lines = view.findViewById<LinearLayout>(R.id.timesLines)
        val favoriteButton = view.findViewById<Button>(R.id.timesFavoriteButton)
        view.findViewById<TextView>(R.id.timesStopText).text = getString(R.string.times_stop, code, name)
        favoriteButton.setOnClickListener { viewModel.toggleFavorite(code, name) }
        viewModel.favorite.observe(viewLifecycleOwner) {
            // true means the stop is already a favourite, so the button offers to drop it.
            favoriteButton.setText(if (it) R.string.times_drop_favorite else R.string.times_keep_favorite)
        }
        viewModel.times.observe(viewLifecycleOwner) { stop ->
            progress.visibility = View.GONE
            // Clearing first makes each emission replace the rows rather than add to them.
            lines.removeAllViews()
            // Elements that aren't LineRemainingTime are skipped, and an empty list leaves no
            // rows.
            for (time in stop.lineRemainingTimes.filterIsInstance<LineRemainingTime>()) {
                val row = layoutInflater.inflate(R.layout.times_line_item, lines, false)
                row.findViewById<TextView>(R.id.timesSynopticText).text = time.synoptic
                row.findViewById<TextView>(R.id.timesLineNameText).text = time.name
                row.findViewById<TextView>(R.id.timesMinutesText).text =
                    getString(R.string.times_minutes, time.minutesUntilNextArrival)
                lines.addView(row)
            }
        }
        viewModel.error.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                progress.visibility = View.GONE
                Extensions.showError(this, error, {
                    // The retry shows the progress bar again, since the failure hid it.
                    progress.visibility = View.VISIBLE
                    viewModel.load(code)
                }, 2)
            }
        }
        viewModel.load(code)
    }
}
