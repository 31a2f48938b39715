package async;

import androidx.emoji2.text.u_2;

/** Flow markers. */
public final class Symbols {
    /** An empty buffer cell. */
    public static final u_2 NO_VALUE = new u_2();
}
