/*
 * Compares dp floats with Float.compare, so NaN equals NaN while 0.0 and -0.0 differ.
 */
package androidx.compose.ui.unit;

/** Stand-in for compose-ui's Dp helpers. */
public final class Dp {
    private Dp() {
    }

    /** Dp equality: same float value (NaN equals NaN). */
    public static boolean areEqual(float a, float b) {
        return Float.compare(a, b) == 0;
    }
}
