/*
 * One method, step, which takes a FlowHandler and a Continuation and returns an Object.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public interface Step {
    Object step(FlowHandler handler, Continuation continuation);
}
