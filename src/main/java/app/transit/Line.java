/*
 * Represents one line as seven fields: a numeric id, several display strings, a company, an
 * incident count and a style string. Every field takes part in equals, hashCode and toString, so
 * two lines that differ only in their incident count are distinct values.
 */
package app.transit;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class Line {

    public final int id;

    @NotNull
    public final String code;

    @NotNull
    public final String synoptic;

    @NotNull
    public final String name;

    @NotNull
    public final String company;

    public final int incidents;

    @NotNull
    public final String style;

    /**
     * All five string arguments are checked for null before any field is assigned, so construction
     * fails at once on a missing string.
     */
    public Line(int id, @NotNull String code, @NotNull String synoptic, @NotNull String name, @NotNull String company, int incidents, @NotNull String style) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(synoptic, "synoptic");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(company, "company");
        Intrinsics.checkNotNullParameter(style, "style");
        this.id = id;
        this.code = code;
        this.synoptic = synoptic;
        this.name = name;
        this.company = company;
        this.incidents = incidents;
        this.style = style;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Line)) return false;
        Line castOther = (Line) other;
        return id == castOther.id && Intrinsics.areEqual(code, castOther.code) && Intrinsics.areEqual(synoptic, castOther.synoptic) && Intrinsics.areEqual(name, castOther.name) && Intrinsics.areEqual(company, castOther.company) && incidents == castOther.incidents && Intrinsics.areEqual(style, castOther.style);
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + code.hashCode();
        result = 31 * result + synoptic.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + company.hashCode();
        // The int count is folded in directly, one step before style. Raising incidents from 0 to
        // 2 shifts the final hash by 2 * 31 = 62, with int overflow wrapping silently.
        result = 31 * result + incidents;
        result = 31 * result + style.hashCode();
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "Line(id=" + id + ", code=" + code + ", synoptic=" + synoptic + ", name=" + name + ", company=" + company + ", incidents=" + incidents + ", style=" + style + ")";
    }

}
