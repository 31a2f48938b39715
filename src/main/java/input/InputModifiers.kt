/*
 * attach wraps both modifiers in a private Chain that keeps outer and inner apart.
 */
package input

import ui.Modifier

/** Chains modifiers (Compose `Modifier.then`). */
object InputModifiers {
    fun attach(outer: Modifier, inner: Modifier): Modifier = Chain(outer, inner)

    private class Chain(val outer: Modifier, val inner: Modifier) : Modifier
}
