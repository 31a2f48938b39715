/*
 * Passes step and getValue straight to the StateHolder it wraps, so callers see that holder only
 * as a ValueSource and Step; the wrapper keeps no state of its own.
 */
package app.flow;

import kotlin.coroutines.Continuation;

/**
 * Read-only view over a {@link StateHolder}.
 */
public final class StepWrapper
implements ValueSource,
Step {
    public final ValueSource delegate;

    public StepWrapper(StateHolder stateHolder) {
        this.delegate = stateHolder;
    }

    @Override
    public final Object step(FlowHandler handler, Continuation continuation) {
        return this.delegate.step(handler, continuation);
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }
}
