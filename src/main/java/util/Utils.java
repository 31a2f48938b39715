/*
 * Static Java entry points that forward to Kotlin's runtime checks and to Gson's internal type
 * helpers, so callers never touch either class directly.
 */
package util;

import com.google.gson.internal.$Gson$Types;
import java.lang.reflect.Type;
import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks and equality, and Gson's type utilities. */
public final class Utils {
    private Utils() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Two nulls are equal and a null against a value is not; otherwise first.equals(second)
     * decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Gives back a Gson-owned form of the type that compares by structure.
     */
    public static Type canonicalize(Type type) {
        return $Gson$Types.canonicalize(type);
    }

    public static Class<?> getRawType(Type type) {
        return $Gson$Types.getRawType(type);
    }

    /**
     * Compares structurally, so List<String> built by a TypeToken and by getParameterized are
     * equal.
     */
    public static boolean typesEqual(Type first, Type second) {
        return $Gson$Types.equals(first, second);
    }

    public static String typeToString(Type type) {
        return $Gson$Types.typeToString(type);
    }
}
