package app.viewmodel

import androidx.lifecycle.m0_2

import app.di.ParameterLookup
import app.error.AppException

import kotlin.reflect.KClass

internal class StoreProviderLookup(private val store: m0_2, values: List<Any>) : ParameterLookup(values) {
    @Throws(AppException::class)
    override fun resolve(clazz: KClass<*>): Any? {
        // Requests for m0_2 get the given store; any other type is looked up in values.
        return if (clazz == m0_2::class) store else super.resolve(
            clazz
        )
    }
}
