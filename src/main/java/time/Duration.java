package time;

import b2.m_2;

// Durations are kept as raw longs; two sentinel values stand for infinity.
public abstract class Duration implements Comparable {
   public static final m_2 companion = new m_2(28, 0);
   public static final long POSITIVE_INFINITE;
   public static final long NEGATIVE_INFINITE;

   static {
      // reading this field makes sure r6.b_2 is initialized first
      int ignored = r6.b_2.a;
      // Both sentinels are computed once, from ±4611686018427387903, through the same u3.g_2.J
      // call.
      POSITIVE_INFINITE = u3.g_2.J(4611686018427387903L);
      NEGATIVE_INFINITE = u3.g_2.J(-4611686018427387903L);
   }

   /**
    * Only exact equality with a sentinel counts as infinite.
    */
   public static final boolean isInfinite(long rawValue) {
      return rawValue == POSITIVE_INFINITE || rawValue == NEGATIVE_INFINITE;
   }
}
