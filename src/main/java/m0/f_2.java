package m0;

/** Size helpers (Compose {@code Size}): width in the high 32 bits, height in the low, as float bits. */
public final class f_2 {
    private f_2() {
    }

    /** The smaller of the absolute width and height. */
    public static float b(long packedSize) {
        return Math.min(Math.abs(Float.intBitsToFloat((int) (packedSize >> 32))), Math.abs(Float.intBitsToFloat((int) packedSize)));
    }
}
