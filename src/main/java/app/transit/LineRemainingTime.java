/*
 * Holds one line's next arrival at a stop: an id, display strings, a style, the arrival time and a
 * minute count. The time and the minute count are both stored as given, with nothing tying one to
 * the other, and both take part in equals and hashCode.
 */
package app.transit;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class LineRemainingTime {

    public final int id;

    @NotNull
    public final String synoptic;

    @NotNull
    public final String name;

    @NotNull
    public final String style;

    @NotNull
    public final Date nextArrival;

    /**
     * Kept apart from nextArrival, so two entries with the same arrival time but different minute
     * counts are unequal. The int is folded into the hash directly, as the last step.
     */
    public final int minutesUntilNextArrival;

    public LineRemainingTime(int id, @NotNull String synoptic, @NotNull String name, @NotNull String style, @NotNull Date nextArrival, int minutesUntilNextArrival) {
        Intrinsics.checkNotNullParameter(synoptic, "synoptic");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(style, "style");
        this.id = id;
        this.synoptic = synoptic;
        this.name = name;
        this.style = style;
        // The Date is kept by reference, so changing it later through another reference changes
        // equals and hashCode.
        this.nextArrival = nextArrival;
        this.minutesUntilNextArrival = minutesUntilNextArrival;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LineRemainingTime)) return false;
        LineRemainingTime castOther = (LineRemainingTime) other;
        return id == castOther.id && Intrinsics.areEqual(synoptic, castOther.synoptic) && Intrinsics.areEqual(name, castOther.name) && Intrinsics.areEqual(style, castOther.style) && Intrinsics.areEqual(nextArrival, castOther.nextArrival) && minutesUntilNextArrival == castOther.minutesUntilNextArrival;
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + synoptic.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + style.hashCode();
        result = 31 * result + nextArrival.hashCode();
        result = 31 * result + minutesUntilNextArrival;
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "LineRemainingTime(id=" + id + ", synoptic=" + synoptic + ", name=" + name + ", style=" + style + ", nextArrival=" + nextArrival + ", minutesUntilNextArrival=" + minutesUntilNextArrival + ")";
    }

}
