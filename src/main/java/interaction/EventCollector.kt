/*
 * Shared by the hover, focus and press collecting tasks. Each event adds or removes its start in
 * the task's own list, then the state is recomputed. Overlapping interactions therefore keep the
 * state true until the last one ends.
 */
package interaction

import kotlinx.coroutines.flow.FlowCollector
import runtime.StateValue

/**
 * Keeps the interactions of one kind that have started and not ended in [list] and sets [state] to
 * whether any is left: kind 0 hover, 1 focus, 2 press (Compose `collectIsHovered/Focused/PressedAsState`).
 */
class EventCollector(private val list: ArrayList<Any>, private val kind: Int, private val state: StateValue) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (kind) {
            // Removal finds the exact start object, as these classes have no equals of their own.
            // An end whose start was never seen removes nothing, and other events are ignored.
            0 -> if (value is HoverInteraction.Enter) list.add(value) else if (value is HoverInteraction.Exit) list.remove(value.enter)
            1 -> if (value is FocusInteraction.Focus) list.add(value) else if (value is FocusInteraction.Unfocus) list.remove(value.focus)
            else -> when (value) {
                is PressInteraction.Press -> list.add(value)
                is PressInteraction.Release -> list.remove(value.press)
                is PressInteraction.Cancel -> list.remove(value.press)
            }
        }
        // The state is rewritten after every event, ignored ones included.
        state.value = list.isNotEmpty()
    }
}
