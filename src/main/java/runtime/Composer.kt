/*
 * Declares the calls a composable body makes on its composer, a marker for an empty slot, and a
 * keyed pointer-input modifier that only stores its arguments.
 */
package runtime

import app.compose.PointerInputScope
import ui.Modifier

/** Calls a compiled composable body makes on its composer (Compose `Composer`). */
interface Composer {
    fun startGroup(key: Int)

    fun endGroup(changed: Boolean)

    fun consume(key: Any?): Any?

    fun nextSlot(): Any?

    fun updateSlot(value: Any?)
}

/** Marker of an empty slot (Compose `Composer.Empty`). */
object SlotMarkers {
    /**
     * A fresh Any equals only itself, so it can't be mistaken for any stored value, null included.
     */
    val empty = Any()
}

/** Pointer-input modifier running [block], restarted when [key1] or [key2] change (Compose `pointerInput`). */
class KeyedInput(val key1: Any?, val key2: Boolean, val block: suspend (PointerInputScope) -> Unit, changed: Int) : Modifier
