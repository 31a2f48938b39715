/*
 * Renders one line's incidences from LineDetailsViewModel's incidences state: the first fold
 * branch does nothing, the second shows an error whose retry reloads the same lineId, and the
 * third shows the none label when the list is empty and adds one inflated row per incidence. A
 * load starts only when the state has no value, so a recreated view reuses what the view model
 * already holds.
 */
package org.telnorex.bussantiago.features.incidences

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.linedetails.LineDetailsViewModel
import app.transit.Incidence
import java.text.DateFormat
import ext.Extensions
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.telnorex.bussantiago.R
import org.telnorex.bussantiago.features.stops.setToolbarTitle
import state.ResultState

/** A line's incidences: title, description and dates of each; argument "lineId". */
class IncidencesFragment : Fragment(R.layout.incidences_fragment) {

    private val viewModel: LineDetailsViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setToolbarTitle(this, getString(R.string.incidences), true)
        // A missing lineId argument reads as 0.
        val lineId = requireArguments().getInt("lineId")
        val list = view.findViewById<LinearLayout>(R.id.incidencesList)
        // Formats dates in the device locale's default date style, without the time of day.
        val dates = DateFormat.getDateInstance()
        viewModel.incidences.observe(viewLifecycleOwner) { state ->
            (state as ResultState).fold({}, { Extensions.showError(this, it, { viewModel.load(lineId) }, 2) }) { incidences ->
                view.findViewById<View>(R.id.incidencesNone).isVisible = (incidences as List<*>).isEmpty()
                for (incidence in incidences.map { it as Incidence }) {
                    val row = layoutInflater.inflate(R.layout.incidences_item, list, false)
                    row.findViewById<TextView>(R.id.incidenceTitle).text = incidence.title
                    row.findViewById<TextView>(R.id.incidenceDescription).text = incidence.description
                    // With an end date the row uses incidences_dates for both dates; an ongoing
                    // incidence, whose end date is null, shows only its start date.
                    row.findViewById<TextView>(R.id.incidenceDates).text = incidence.endDate?.let {
                        getString(R.string.incidences_dates, dates.format(incidence.startDate), dates.format(it))
                    } ?: dates.format(incidence.startDate)
                    list.addView(row)
                }
            }
        }
        if (viewModel.incidences.value == null) viewModel.load(lineId)
    }
}
