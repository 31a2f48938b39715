/*
 * Wraps a suspended caller so it can be resumed once or cancelled.
 */
package async;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** A cancellable suspended caller, as {@code suspendCancellableCoroutine} makes it; return getResult(). */
public class CancellableContinuation extends kotlinx.coroutines.CancellableContinuationImpl<Object> {
    public CancellableContinuation(Continuation caller) {
        // Intercepting the caller makes resumption go through the caller's dispatcher.
        super(IntrinsicsKt.intercepted(caller), 1);
        // Links the continuation to the caller's job, so cancelling that job cancels this wait.
        initCancellability();
    }
}
