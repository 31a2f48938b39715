/*
 * The base getters return null; a subclass overrides the one for its case. areEqual is null-aware
 * equality, and checkNotNull throws on null.
 */
package common;

import kotlin.jvm.internal.Intrinsics;

/** Outcome of a use case or a network call: a success with data or an error. */
public abstract class Result {

    public Object getData() {
        return null;
    }

    public Object getError() {
        return null;
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
