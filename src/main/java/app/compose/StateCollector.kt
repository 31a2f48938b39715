package app.compose

import kotlinx.coroutines.CoroutineScope

/**
 * Stores the incoming coroutine scope in state.value first, then runs block with target as its
 * receiver.
 */
private class StateCollector(
    private val state: StateHolder,
    private val block: suspend StateHolder.() -> Unit,
    private val target: StateHolder,
) {
    suspend fun invoke(receiver: CoroutineScope) {
        state.value = receiver
        block(target)
    }
}
