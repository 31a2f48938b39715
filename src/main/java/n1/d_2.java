package n1;

/** Dp helpers (Compose {@code Dp}). */
public final class d_2 {
    private d_2() {
    }

    /** Dp equality: same float value (NaN equals NaN). */
    public static boolean a(float a, float b) {
        return Float.compare(a, b) == 0;
    }
}
