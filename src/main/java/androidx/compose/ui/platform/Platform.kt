/*
 * Declares holder types that carry state but no behavior: an identity-only object that serves as a
 * composition key, an open pointer-icon service with a mutable current icon, a delegate pairing a
 * Handler with a Runnable, and a FrameLayout that keeps a disposable composition handle. Each
 * value is kept for its users to read or replace.
 */
package androidx.compose.ui.platform

import android.content.Context
import android.os.Handler
import android.widget.FrameLayout
import app.compose.HoverIcon
import app.compose.PointerInputHost
import kotlinx.coroutines.DisposableHandle

/* Stand-ins for the few compose-ui internals the app's Compose pieces reach into. */

/** Composition key of the pointer-icon service. */
val LocalPointerIconService = Any()

/** Pointer-icon service; [icon] is the current icon. */
open class PointerIconService : PointerInputHost {
    var icon: HoverIcon? = null
}

/** Accessibility delegate part: [handler] runs the pending semantics check [semanticsChangeChecker]. */
class AndroidComposeViewAccessibilityDelegateCompat(val handler: Handler, val semanticsChangeChecker: Runnable)

/** Compose view holding its [composition]. */
open class AbstractComposeView(context: Context) : FrameLayout(context) {
    var composition: DisposableHandle? = null
}
