/*
 * Passes one value onward and returns the suspension marker when the receiver must wait.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public interface FlowHandler {
    /**
     * ResultContinuation and StageContinuation re-enter handle with a null value.
     */
    Object handle(Object value, Continuation continuation);
}
