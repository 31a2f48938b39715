/*
 * A shared zero-length array, so callers need not allocate one per use.
 */
package constants;

import kotlin.coroutines.Continuation;

/** Flow constants. */
public final class Constants {
    public static final Continuation[] EMPTY_RESUMES = new Continuation[0];
}
