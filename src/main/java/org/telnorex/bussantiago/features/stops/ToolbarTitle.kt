/*
 * Helper the fragments call from onViewCreated; the activity must be an AppCompatActivity or the
 * cast throws, and with no action bar the call does nothing.
 */
package org.telnorex.bussantiago.features.stops

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** Shows [title] in the activity's action bar, with the back arrow when [showBack]. */
fun setToolbarTitle(fragment: Fragment, title: String, showBack: Boolean) {
    (fragment.requireActivity() as AppCompatActivity).supportActionBar?.run {
        this.title = title
        setDisplayHomeAsUpEnabled(showBack)
    }
}
