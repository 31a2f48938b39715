/*
 * Subclasses pass the caller's continuation as completion, which is resumed once invokeSuspend
 * finishes.
 */
package continuations;

import kotlin.coroutines.Continuation;

/** A suspend method's frame: Kotlin's ContinuationImpl, resuming through invokeSuspend. */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(Continuation completion) {
        super(completion);
    }
}
