package app.compose

import kotlinx.coroutines.CoroutineScope

/**
 * Saves the given scope into state.value before it invokes block, using target rather than state
 * as the receiver.
 */
private class StateWatcher(
    private val state: StateHolder,
    private val block: suspend StateHolder.() -> Unit,
    private val target: StateHolder,
) {
    suspend fun invoke(receiver: CoroutineScope) {
        state.value = receiver
        block(target)
    }
}
