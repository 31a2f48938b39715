package async;

import kotlinx.coroutines.internal.Symbol;

/** Flow markers. */
public final class Symbols {
    /** An empty buffer cell. */
    public static final Symbol NO_VALUE = new Symbol("NO_VALUE");
}
