/*
 * A fold step that ignores the old value and the continuation, and always yields the new value.
 */
package sharedflow

/** The default fold step `suspend (old, new) -> new` as a plain (old, new, continuation) function. */
object DefaultStrategyFunction : (Any?, Any?, Any?) -> Any? {
    override fun invoke(old: Any?, new: Any?, continuation: Any?): Any? = new
}
