package compose

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import androidx.compose.ui.platform.a_2
import androidx.compose.ui.platform.s_2
import androidx.compose.ui.platform.y_2
import androidx.core.view.accessibility.AccessibilityManagerCompat.TouchExplorationStateChangeListener
import app.compose.*
import app.text.AnnotatedString
import app.text.TextRange
import app.textinput.AndroidTextInput
import app.textinput.TextFieldValue
import app.view.CascadingPopup
import app.view.ViewAttachListener
import app.widget.EndIconLayout
import interaction.*
import java.time.Duration
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import runtime.StateValue
import scope.WorkScope
import shapes.AbsoluteCornerSize
import shapes.RelativeCornerSize
import testutil.AppTest

/** The bundled Compose-like pieces: shapes, text input, attach listener, pointer icon, interactions. */
class ComposeTest : AppTest() {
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

    @Test
    fun cornerSizes() {
        val density = n1.b_2 { it * 2f }
        val size = (400f.toRawBits().toLong() shl 32) or 200f.toRawBits().toLong()
        assertEquals(8f, AbsoluteCornerSize(4f).toPx(size, density), 0f)
        assertEquals(50f, RelativeCornerSize(25f).toPx(size, density), 0f)
        assertThrows(IllegalArgumentException::class.java) { RelativeCornerSize(100.5f) }
        assertEquals(AbsoluteCornerSize(4f), AbsoluteCornerSize(4f))
        assertEquals("CornerSize(size = 4.0.dp)", AbsoluteCornerSize(4f).toString())
    }

    @Test
    fun textFieldValueKeepsRangesInText() {
        val value = TextFieldValue(AnnotatedString("abc"), (1L shl 32) or 9L, TextRange(5L shl 32))
        val same = TextFieldValue(AnnotatedString("abc"), (1L shl 32) or 3L, TextRange((3L shl 32) or 0L))
        assertEquals("TextFieldValue(text='abc', selection=TextRange(1, 3), composition=TextRange(3, 0))", value.toString())
        assertEquals(same, value)
        assertEquals(same.hashCode(), value.hashCode())
        assertNotEquals(value, TextFieldValue(AnnotatedString("abc"), (1L shl 32) or 3L, null))
    }

    private suspend fun collect(task: (EventSource, StateValue) -> suspend WorkScope.() -> Unit, vararg events: Any) =
        MutableStateFlow(false).also { state -> coroutineScope { task(SharedEventSource(flowOf(*events)), state)(this) } }.value

    @Test
    fun collectingTasksTrackTheirKind() = runBlocking {
        val enter = HoverInteraction.Enter()
        val focus = FocusInteraction.Focus()
        val press = PressInteraction.Press()
        assertEquals(listOf(true, false), listOf(collect(::firstCollectingTask, enter), collect(::firstCollectingTask, enter, HoverInteraction.Exit(enter))))
        assertEquals(listOf(true, false), listOf(collect(::secondCollectingTask, focus), collect(::secondCollectingTask, focus, FocusInteraction.Unfocus(focus))))
        assertEquals(listOf(true, false, false), listOf(collect(::thirdCollectingTask, press), collect(::thirdCollectingTask, press, PressInteraction.Release(press)), collect(::thirdCollectingTask, press, PressInteraction.Cancel(press))))
        assertFalse(collect(::firstCollectingTask, focus, press) || collect(::secondCollectingTask, enter, press) || collect(::thirdCollectingTask, enter, focus))
    }

    @Test
    fun pointerInputSetsIconOnEnterAndMove() = runBlocking {
        val icon = object : HoverIcon {}
        val host = s_2()
        val seen = ArrayList<Any?>()
        val types = ArrayDeque(listOf(1, 3))
        val node = object : StateHolder {
            override var value: Any? = null
            override suspend fun awaitEvents(block: suspend PointerAwaiter.() -> Unit) {
                val awaiter = object : PointerAwaiter {
                    override suspend fun await(pass: PointerEventPass) = PointerEvent(types.removeFirst().also { seen.addAll(listOf(pass, host.a)) })
                }
                try { block(awaiter) } catch (end: NoSuchElementException) { seen += host.a }
            }
        }
        PointerInputHandler(true, host, icon).invoke(node)
        assertEquals(listOf(PointerEventPass.Main, null, PointerEventPass.Main, null, icon), seen)
    }
}
