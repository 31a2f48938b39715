/*
 * Pairs a save function with a restore function; either may return null.
 */
package app.saveable

/** Builds state savers (Compose `Saver(save, restore)`). */
object SaverFactory {
    fun <T, S : Any> create(save: (T) -> S?, restore: (S) -> T?) = Saver(save, restore)
}

/** Turns a value into a saveable form and back. */
class Saver<T, S : Any>(val save: (T) -> S?, val restore: (S) -> T?)
