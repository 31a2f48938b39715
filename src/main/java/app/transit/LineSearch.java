/*
 * Pairs a line's synoptic string with its style string, and compares, hashes and prints by both.
 */
package app.transit;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class LineSearch {

    @NotNull
    public final String synoptic;

    @NotNull
    public final String style;

    /**
     * Both arguments are checked for null first, so every instance holds two non-null strings and
     * hashCode can call them directly.
     */
    public LineSearch(@NotNull String synoptic, @NotNull String style) {
        Intrinsics.checkNotNullParameter(synoptic, "synoptic");
        Intrinsics.checkNotNullParameter(style, "style");
        this.synoptic = synoptic;
        this.style = style;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LineSearch)) return false;
        LineSearch castOther = (LineSearch) other;
        return Intrinsics.areEqual(synoptic, castOther.synoptic) && Intrinsics.areEqual(style, castOther.style);
    }

    @Override
    public int hashCode() {
        int result = synoptic.hashCode();
        // The hash is synoptic.hashCode() * 31 + style.hashCode(), and int overflow wraps
        // silently.
        result = 31 * result + style.hashCode();
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "LineSearch(synoptic=" + synoptic + ", style=" + style + ")";
    }

}
