/*
 * Builds a Modifier during composition, with kind choosing the behaviour. One branch reads the
 * pointer-icon service from the composition and attaches a keyed pointer-input handler that sets a
 * hover icon. The other keeps a number in a composer slot so the call site reuses the same id on
 * every recomposition, and wraps that id in a CountedModifier. Every startGroup must be matched by
 * an endGroup before returning, or the composer's groups go out of balance.
 */
package app.compose

import androidx.compose.ui.platform.LocalPointerIconService

import input.InputModifiers
import modifier.CountedModifier
import runtime.Composer
import runtime.KeyedInput
import runtime.SlotMarkers
import ui.EmptyModifier
import ui.Modifier

private class ComposedModifierFactory(
    callback: (Any?) -> Unit,
    private val flag: Boolean,
) {
    private val kind: Int = 1
    private val target: Any = callback

    operator fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        when (kind) {
            0 -> {
                composer.startGroup(-270919819)
                val host = composer.consume(LocalPointerIconService) as PointerInputHost?
                val result = if (host == null) {
                    EmptyModifier.instance
                } else {
                    val icon = target as HoverIcon
                    InputModifiers.attach(
                        modifier,
                        KeyedInput(icon, flag, PointerInputHandler(flag, host, icon)::invoke, 1)
                    )
                }
                composer.endGroup(false)
                return result
            }
            else -> {
                composer.startGroup(2121191606)
                composer.startGroup(-3687241)
                var composerState: Any? = composer.nextSlot()
                // On first composition the slot holds the empty marker, so a fresh value is taken
                // from the shared counter and stored. Later recompositions read the stored value
                // back, so the id stays stable.
                if (composerState == SlotMarkers.empty) {
                    composerState = CountedModifier.counter.addAndGet(1)
                    composer.updateSlot(composerState)
                }
                composer.endGroup(false)
                @Suppress("UNCHECKED_CAST")
                val result = CountedModifier((composerState as Number).toInt(), flag, target as (Any?) -> Unit)
                composer.endGroup(false)
                return result
            }
        }
    }
}
