package app.network

import kotlin.jvm.internal.Lambda

internal class ApiCallLambda(private val repository: NetworkRepository, private val index: Int) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        // Only builds the call; execute casts it to Call and executes it.
        val lineDetailsCall = this.repository.apiService.getLineDetails(this.index)
        return lineDetailsCall
    }
}
