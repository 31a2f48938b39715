package compose

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.compose.ui.platform.a_2
import androidx.compose.ui.platform.y_2
import androidx.core.view.accessibility.AccessibilityManagerCompat.TouchExplorationStateChangeListener
import app.textinput.AndroidTextInput
import app.view.CascadingPopup
import app.view.ViewAttachListener
import app.widget.EndIconLayout
import java.time.Duration
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testutil.AppTest

class ComposeViewTest : AppTest() {
    private val activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @Test
    fun textInputHidesKeyboardOnLayoutWhileAttached() {
        val view = View(activity).apply { isFocusable = true }
        val input = AndroidTextInput(view)
        val imm = input.inputMethodHolder.inputMethodManager.value
        activity.setContentView(view)
        val root = view.rootView
        fun layoutThenSession(): Boolean {
            imm.showSoftInput(view, 0)
            root.viewTreeObserver.dispatchOnGlobalLayout()
            runBlocking { launch { input.runInputSession() }.also { yield() }.cancel() }
            return shadowOf(imm).isSoftInputVisible
        }
        assertFalse(layoutThenSession())
        (view.parent as ViewGroup).removeView(view)
        assertTrue(layoutThenSession())
    }

    @Test
    fun attachListenerKindsUndoOnDetach() {
        val view = View(activity)
        var laidOut = 0
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { laidOut++ }
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        val handler = Handler(Looper.getMainLooper())
        var checked = false
        val check = Runnable { checked = true }
        val composeView = a_2(activity)
        var disposed = 0
        composeView.g = DisposableHandle { disposed++ }
        val job = Job()
        var touched = 0
        val endIcon = EndIconLayout(activity, TouchExplorationStateChangeListener { touched++ })
        endIcon.addOnAttachStateChangeListener(ViewAttachListener(9, endIcon))
        listOf(ViewAttachListener(0, CascadingPopup(view.viewTreeObserver, layoutListener)), ViewAttachListener(2, y_2(handler, check)),
            ViewAttachListener(3, composeView), ViewAttachListener(4, job)).forEach(view::addOnAttachStateChangeListener)
        val box = FrameLayout(activity).apply { addView(view); addView(endIcon) }
        val a11y = shadowOf(activity.getSystemService(AccessibilityManager::class.java))
        repeat(2) {
            activity.setContentView(box)
            val root = view.rootView
            a11y.setTouchExplorationEnabled(true)
            handler.postDelayed(check, 1000)
            (box.parent as ViewGroup).removeView(box)
            a11y.setTouchExplorationEnabled(false)
            laidOut = 0
            root.viewTreeObserver.dispatchOnGlobalLayout()
            assertEquals(0, laidOut)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(false, 1, null, true, 2), listOf(checked, disposed, composeView.g, job.isCancelled, touched))
    }
}
