/*
 * Routes Koin's typed parameter lookups through an overridable resolve, which by default falls
 * back to the holder's own lookup; the given list is first copied into a mutable one.
 */
package app.di

import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder

/** Koin's definition parameters; Koin's by-type lookup goes through [resolve]. */
open class ParameterLookup(values: List<Any>) : ParametersHolder(values.toMutableList()) {
    open fun resolve(clazz: KClass<*>): Any? = super.getOrNull<Any>(clazz)

    @Suppress("UNCHECKED_CAST")
    override fun <T> getOrNull(clazz: KClass<*>): T? = resolve(clazz) as T?
}
