package androidx.compose.ui.platform

import android.content.Context
import android.os.Handler
import android.widget.FrameLayout
import app.compose.HoverIcon
import app.compose.PointerInputHost
import kotlinx.coroutines.DisposableHandle

/** Composition key of the pointer-icon service (Compose `LocalPointerIconService`). */
object t0_2 {
    val p = Any()
}

/** Pointer-icon service; [a] is the current icon. */
open class s_2 : PointerInputHost {
    var a: HoverIcon? = null
}

/** Accessibility delegate part: [g] runs the pending semantics check [w]. */
class y_2(val g: Handler, val w: Runnable)

/** Compose view holding its composition [g]. */
open class a_2(context: Context) : FrameLayout(context) {
    var g: DisposableHandle? = null
}
