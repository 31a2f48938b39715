package b2;

/** Stand-in for kotlin.time's Duration companion (merged class; the ints only tell variants apart). */
public final class m_2 {
    public m_2(int kind, int unused) {
    }
}
