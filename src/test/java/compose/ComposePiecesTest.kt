package compose

import androidx.compose.ui.platform.s_2
import app.compose.*
import app.text.AnnotatedString
import app.text.TextRange
import app.textinput.TextFieldValue
import interaction.*
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import runtime.StateValue
import scope.WorkScope
import shapes.AbsoluteCornerSize
import shapes.RelativeCornerSize

class ComposePiecesTest {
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
