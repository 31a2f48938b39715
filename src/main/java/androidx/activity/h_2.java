package androidx.activity;

/** An outlined hash step. */
public final class h_2 {
    private h_2() {
    }

    /** Adds the string's hash to {@code acc} and multiplies by {@code mul}. */
    public static int d(String s, int acc, int mul) {
        return (acc + s.hashCode()) * mul;
    }
}
