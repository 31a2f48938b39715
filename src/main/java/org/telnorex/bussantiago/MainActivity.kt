package org.telnorex.bussantiago

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The launcher activity: hosts the navigation graph, which starts on the search screen. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
    }

    /** The action bar's back arrow, shown by the inner screens, goes back. */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
