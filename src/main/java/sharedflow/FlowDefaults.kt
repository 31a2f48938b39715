/*
 * Exposes DefaultStrategyFunction as a static field typed as a plain three-argument function.
 */
package sharedflow

object FlowDefaults {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val defaultStrategy = DefaultStrategyFunction as Function3<Any?, Any?, Any?, Any?>
}
