/*
 * A marker interface with one shared empty value; the private constructor keeps that value unique.
 */
package ui

/** Decoration of a UI element (Compose `Modifier`). */
interface Modifier

/** The empty modifier (Compose's `Modifier` companion). */
class EmptyModifier private constructor() : Modifier {
    companion object {
        val instance = EmptyModifier()
    }
}
