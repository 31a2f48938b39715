/*
 * Exercises the bundled Compose-style pieces under Robolectric, using an Activity that is built
 * lazily on first use in each test instance. Each test drives one piece directly: keyboard
 * sessions on a plain View, attach and detach listeners of several kinds, corner-size arithmetic
 * on packed sizes, range clamping in text-field values, interaction collectors fed from a fixed
 * event list, and pointer-icon updates through a fake event stream. The collect helper gives each
 * collector a fresh flag that starts false and returns the flag once the collector has finished.
 */
package compose

import android.app.Activity
import android.os.*
import android.view.*
import android.widget.FrameLayout
import androidx.compose.ui.platform.*
import app.compose.*
import app.text.*
import app.textinput.*
import app.view.*
import app.widget.EndIconLayout
import interaction.*
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import runtime.StateValue
import scope.WorkScope
import shapes.*
import testutil.AppTest

/** The bundled Compose-like pieces. */
class ComposeTest : AppTest() {
    private val activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @Test
    fun textInputHidesOnLayout() {
        val view = View(activity).apply { isFocusable = true }
        val input = AndroidTextInput(view)
        val imm = input.inputMethodHolder.inputMethodManager.value
        activity.setContentView(view)
        val root = view.rootView
        // Shows the keyboard, fires a global layout, then starts an input session, lets it run to
        // its first suspension and cancels it. The result is whether the keyboard is still visible
        // afterwards.
        fun session(): Boolean {
            imm.showSoftInput(view, 0)
            root.viewTreeObserver.dispatchOnGlobalLayout()
            runBlocking { launch { input.runInputSession() }.also { yield() }.cancel() }
            return shadowOf(imm).isSoftInputVisible
        }
        // A view that cannot take focus in touch mode ends the session with the keyboard hidden.
        assertFalse(session())
        view.isFocusableInTouchMode = true
        // Once the view holds focus the keyboard stays visible; requestFocus must succeed, because
        // && skips the session otherwise.
        assertTrue(view.requestFocus() && session())
        (view.parent as ViewGroup).removeView(view)
        // After the view has left the window, the session again leaves the keyboard visible.
        assertTrue(session())
    }

    @Test
    fun attachListenerKinds() {
        val view = View(activity)
        // Counters for layout callbacks, composition disposals and end-icon callbacks.
        var (laid, disposed, touched) = Triple(0, 0, 0)
        val listener = ViewTreeObserver.OnGlobalLayoutListener { laid++ }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        val handler = Handler(activity.mainLooper)
        val check = Runnable {}
        val compose = AbstractComposeView(activity)
        compose.composition = DisposableHandle { disposed++ }
        val job = Job()
        val endIcon = EndIconLayout(activity) { touched++ }
        endIcon.addOnAttachStateChangeListener(ViewAttachListener(9, endIcon))
        // Kinds 0, 2, 3 and 4 tie the view's detach to the layout listener, the delayed callback,
        // the composition and the job, as the final assertions show; kind 9 is attached to the end
        // icon itself.
        mapOf(0 to CascadingPopup(view.viewTreeObserver, listener), 2 to AndroidComposeViewAccessibilityDelegateCompat(handler, check), 3 to compose, 4 to job)
            .forEach { (kind, target) -> view.addOnAttachStateChangeListener(ViewAttachListener(kind, target)) }
        val box = FrameLayout(activity).apply { addView(view); addView(endIcon) }
        val a11y = shadowOf(endIcon.accessibilityManager)
        // Two attach and detach cycles: touch exploration is on while attached and off after
        // detach, and a delayed callback is posted before each detach.
        repeat(2) {
            activity.setContentView(box)
            // Taken while attached, because after the box is removed view.rootView would be the
            // box itself.
            val root = view.rootView
            a11y.setTouchExplorationEnabled(true)
            handler.postDelayed(check, 1000)
            (box.parent as ViewGroup).removeView(box)
            a11y.setTouchExplorationEnabled(false)
            laid = 0
            root.viewTreeObserver.dispatchOnGlobalLayout()
            // The layout listener no longer runs after detach, in either cycle.
            assertEquals(0, laid)
        }
        // After both cycles the posted callback is gone, there was one disposal and the
        // composition is cleared, the job is cancelled, and the end icon counted two callbacks in
        // all.
        assertEquals(listOf(false, 1, null, true, 2), listOf(handler.hasCallbacks(check), disposed, compose.composition, job.isCancelled, touched))
    }

    @Test
    fun cornerSizes() {
        // size packs width 400 into the high 32 bits and height 200 into the low bits; the density
        // doubles every dp value.
        val (size, density) = (400f.toRawBits().toLong() shl 32) + 200f.toRawBits() to androidx.compose.ui.unit.Density { it * 2f }
        // 4 dp at density 2 gives 8 px; 25 percent of the smaller side, 200, gives 50 px.
        assertEquals(listOf(8f, 50f), listOf(AbsoluteCornerSize(4f).toPx(size, density), RelativeCornerSize(25f).toPx(size, density)))
        // A percentage above 100 is rejected at construction.
        assertThrows(IllegalArgumentException::class.java) { RelativeCornerSize(100.5f) }
        // Absolute sizes compare by value and print their size in dp.
        assertEquals(listOf(AbsoluteCornerSize(4f), "CornerSize(size = 4.0.dp)"), listOf(AbsoluteCornerSize(4f), "${AbsoluteCornerSize(4f)}"))
    }

    @Test
    fun textFieldValue() {
        // selection packs start 1 into the high 32 bits and end 3 into the low bits.
        val (abc, selection) = AnnotatedString("abc") to (1L shl 32) + 3
        // Adding 6 gives the range 1 to 9, and the composition starts at 5; both go past the
        // three-character text.
        val value = TextFieldValue(abc, selection + 6, TextRange(5L shl 32))
        val same = TextFieldValue(abc, selection, TextRange(3L shl 32))
        // Both ranges are clamped to the text length: 1 to 9 becomes 1 to 3, and 5 to 0 becomes 3
        // to 0.
        assertEquals("TextFieldValue(text='abc', selection=TextRange(1, 3), composition=TextRange(3, 0))", value.toString())
        // After clamping, the value equals one built with in-range ranges, hash code included.
        assertEquals(listOf(same, same.hashCode()), listOf(value, value.hashCode()))
        // A null composition makes the value differ.
        assertNotEquals(value, TextFieldValue(abc, selection, null))
    }

    /**
     * Runs a collector over the given events with a fresh flag; coroutineScope waits for
     * everything the collector launches before the flag is read.
     */
    private suspend fun collect(task: (EventSource, StateValue) -> suspend WorkScope.() -> Unit, vararg events: Any) =
        MutableStateFlow(false).also { state -> coroutineScope { task(SharedEventSource(flowOf(*events)), state)(this) } }.value

    @Test
    fun collectingTasks() = runBlocking {
        val (enter, focus, press) = Triple(HoverInteraction.Enter(), FocusInteraction.Focus(), PressInteraction.Press())
        val (hover, focused, pressed) = Triple(::hoverCollectingTask, ::focusCollectingTask, ::pressCollectingTask)
        // An enter sets the flag and its matching exit clears it. Focus and press follow the same
        // pattern, and press is cleared by either release or cancel.
        assertEquals(listOf(true, false), listOf(collect(hover, enter), collect(hover, enter, HoverInteraction.Exit(enter))))
        assertEquals(listOf(true, false), listOf(collect(focused, focus), collect(focused, focus, FocusInteraction.Unfocus(focus))))
        assertEquals(listOf(true, false, false), listOf(collect(pressed, press),
            collect(pressed, press, PressInteraction.Release(press)), collect(pressed, press, PressInteraction.Cancel(press))))
        // Interactions of other kinds never set a collector's flag.
        assertFalse(collect(hover, focus, press) || collect(focused, enter, press) || collect(pressed, enter, focus))
    }

    @Test
    fun pointerIcon() = runBlocking {
        val icon = object : HoverIcon {}
        val host = PointerIconService()
        // seen records the pass and the host's icon at each await; types are the event kinds,
        // handed out in order.
        val (seen, types) = ArrayList<Any?>() to ArrayDeque(listOf(1, 3))
        val node = object : StateHolder {
            override var value: Any? = null
            // Once the deque is empty, removeFirst throws NoSuchElementException, which ends the
            // handler's loop; the catch records the final icon.
            override suspend fun awaitEvents(block: suspend PointerAwaiter.() -> Unit) = try {
                block(object : PointerAwaiter {
                    override suspend fun await(pass: PointerEventPass) = PointerEvent(types.removeFirst().also { seen.addAll(listOf(pass, host.icon)) })
                })
            } catch (e: NoSuchElementException) { seen += host.icon }
        }
        // Runs the handler on the fake node; it returns when the event stream ends.
        PointerInputHandler(true, host, icon).invoke(node)
        // The icon is still unset after the first event and becomes the hover icon only once the
        // second event has been handled.
        assertEquals(listOf(PointerEventPass.Main, null, PointerEventPass.Main, null, icon), seen)
    }
}
