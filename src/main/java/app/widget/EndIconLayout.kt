/*
 * The end icon's view holds its touch-exploration listener and the system accessibility manager.
 */
package app.widget

import android.content.Context
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import androidx.core.view.accessibility.AccessibilityManagerCompat.TouchExplorationStateChangeListener

/** End icon of a text field (Material `EndCompoundLayout`) with its touch-exploration listener. */
class EndIconLayout(context: Context, val touchExplorationListener: TouchExplorationStateChangeListener?) : FrameLayout(context) {
    /**
     * getSystemService can return null, so the field is nullable and callers must check before
     * using it.
     */
    val accessibilityManager: AccessibilityManager? = context.getSystemService(AccessibilityManager::class.java)
}
