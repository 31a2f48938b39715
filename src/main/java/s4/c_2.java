package s4;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/** Null checks, equality and lazy values, handed on to the Kotlin runtime. */
public final class c_2 {
    private c_2() {
    }

    public static void J(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void I(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void F(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean s(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static x5.c_2 K0(x5.d_2 mode, Function0<?> initializer) {
        kotlin.Lazy<?> lazy = LazyKt.lazy(LazyThreadSafetyMode.valueOf(mode.name()), initializer);
        return lazy::getValue;
    }
}
