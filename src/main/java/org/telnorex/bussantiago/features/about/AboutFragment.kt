/*
 * Static screen inflated from about_fragment; once its view exists it sets the action bar to the
 * about title and shows the back arrow.
 */
package org.telnorex.bussantiago.features.about

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import org.telnorex.bussantiago.R
import org.telnorex.bussantiago.features.stops.setToolbarTitle

/** What the app does. */
class AboutFragment : Fragment(R.layout.about_fragment) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
        setToolbarTitle(this, getString(R.string.about_title), true)
}
