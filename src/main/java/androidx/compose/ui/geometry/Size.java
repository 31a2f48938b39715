/*
 * Unpacks a long holding two floats' raw bits and returns the smaller magnitude: width 3 and
 * height -2 give 2. A NaN half gives NaN, as Math.min does.
 */
package androidx.compose.ui.geometry;

/** Stand-in for compose-ui's Size helpers: width in the high 32 bits, height in the low, as float bits. */
public final class Size {
    private Size() {
    }

    /** The smaller of the absolute width and height. */
    public static float getMinDimension(long packedSize) {
        return Math.min(Math.abs(Float.intBitsToFloat((int) (packedSize >> 32))), Math.abs(Float.intBitsToFloat((int) packedSize)));
    }
}
