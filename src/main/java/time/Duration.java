package time;

import kotlin.time.DurationJvmKt;

// Durations are kept as raw longs; two sentinel values stand for infinity.
public abstract class Duration implements Comparable {
   public static final kotlin.time.Duration.Companion companion = kotlin.time.Duration.Companion;
   public static final long POSITIVE_INFINITE;
   public static final long NEGATIVE_INFINITE;

   static {
      // reading this flag makes sure DurationJvmKt is initialized first
      boolean ignored = DurationJvmKt.getDurationAssertionsEnabled();
      // Both sentinels are computed once, from ±4611686018427387903, through the same durationOfMillis
      // call.
      POSITIVE_INFINITE = durationOfMillis(4611686018427387903L);
      NEGATIVE_INFINITE = durationOfMillis(-4611686018427387903L);
   }

   /**
    * Only exact equality with a sentinel counts as infinite.
    */
   public static final boolean isInfinite(long rawValue) {
      return rawValue == POSITIVE_INFINITE || rawValue == NEGATIVE_INFINITE;
   }

   /** A duration held as milliseconds: the value shifted left with the low bit set. */
   public static long durationOfMillis(long millis) {
      return (millis << 1) + 1;
   }
}
