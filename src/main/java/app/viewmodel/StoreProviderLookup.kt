package app.viewmodel

import androidx.lifecycle.SavedStateHandle

import app.di.ParameterLookup
import app.error.AppException

import kotlin.reflect.KClass

internal class StoreProviderLookup(private val store: SavedStateHandle, values: List<Any>) : ParameterLookup(values) {
    @Throws(AppException::class)
    override fun resolve(clazz: KClass<*>): Any? {
        // Requests for SavedStateHandle get the given store; any other type is looked up in values.
        return if (clazz == SavedStateHandle::class) store else super.resolve(
            clazz
        )
    }
}
