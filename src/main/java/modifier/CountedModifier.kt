/*
 * Plain holder of a modifier's id, merge flag and properties callback; counter lives in the
 * companion, so one AtomicInteger starting at 0 is shared process-wide.
 */
package modifier

import java.util.concurrent.atomic.AtomicInteger
import ui.Modifier

/** Semantics modifier with a process-unique [id] drawn from [counter] (Compose `SemanticsModifierCore`). */
class CountedModifier(val id: Int, val mergeDescendants: Boolean, val properties: (Any?) -> Unit) : Modifier {
    companion object {
        val counter = AtomicInteger(0)
    }
}
