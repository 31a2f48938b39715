/*
 * Records System.nanoTime once, when the class is initialized, in startNanos; baseOffset is always
 * 0.
 */
package time;

/**
 * Time source backed by System.nanoTime().
 */
public final class MonotonicTimeSource {

    public static final int baseOffset;
    public static final long startNanos;

    static {
        baseOffset = 0;
        // nanoTime has an arbitrary origin, so startNanos is meaningful only as a difference from
        // later readings.
        startNanos = System.nanoTime();
    }

    @Override
    public final String toString() {
        return "TimeSource(System.nanoTime())";
    }

}
