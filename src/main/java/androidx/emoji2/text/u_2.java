package androidx.emoji2.text;

/** A marker object (kotlinx-coroutines {@code Symbol}). */
public final class u_2 {
}
