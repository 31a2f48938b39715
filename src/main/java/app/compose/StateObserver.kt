package app.compose

import kotlinx.coroutines.CoroutineScope

/**
 * Puts the received coroutine scope into state.value, then runs block on that same state.
 */
private class StateObserver(
    private val state: StateHolder,
    private val block: suspend StateHolder.() -> Unit,
) {
    suspend fun invoke(receiver: CoroutineScope) {
        state.value = receiver
        block(state)
    }
}
