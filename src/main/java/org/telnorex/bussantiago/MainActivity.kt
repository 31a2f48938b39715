/*
 * Single activity whose layout holds the NavHostFragment; a destination listener resets the action
 * bar on every screen change, and the up arrow is forwarded to the back-press dispatcher, so up
 * and the system back key behave the same.
 */
package org.telnorex.bussantiago

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment

/** The launcher activity: hosts the navigation graph, which starts on the search screen. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
        // The layout must hold a NavHostFragment under navHostFragment; otherwise this cast throws
        // at start.
        val host = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // Each screen starts with the app's title, and a back arrow unless it is the start screen;
        // screens that name themselves (setToolbarTitle) set their own when their view is made.
        host.navController.addOnDestinationChangedListener { controller, destination, _ ->
            supportActionBar?.title = getString(R.string.app_name)
            supportActionBar?.setDisplayHomeAsUpEnabled(destination.id != controller.graph.startDestinationId)
        }
    }

    /** The action bar's back arrow, shown by the inner screens, goes back. */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
