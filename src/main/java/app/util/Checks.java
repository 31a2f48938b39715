/*
 * Static forwarders to Kotlin's Intrinsics. checkParameterNotNull throws when value is null,
 * naming paramName, and areEqual is null-aware equals.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's parameter check and equality. */
public final class Checks {
    private Checks() {
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
