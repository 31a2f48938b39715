/*
 * Adapts a compat touch-exploration listener to the platform interface and forwards every state
 * change unchanged. hashCode delegates to the wrapped listener, matching equals, so two wrappers
 * of the same listener land in the same hash bucket and count as one.
 */
package app.compat

import android.view.accessibility.AccessibilityManager
import androidx.core.view.accessibility.AccessibilityManagerCompat.TouchExplorationStateChangeListener

/** Platform listener forwarding to [listener]; wrappers of one listener are equal, so a new one removes it. */
class TouchExplorationListenerWrapper(val listener: TouchExplorationStateChangeListener) :
    AccessibilityManager.TouchExplorationStateChangeListener {
    override fun onTouchExplorationStateChanged(enabled: Boolean) = listener.onTouchExplorationStateChanged(enabled)

    override fun equals(other: Any?) = other is TouchExplorationListenerWrapper && other.listener == listener

    override fun hashCode() = listener.hashCode()
}
