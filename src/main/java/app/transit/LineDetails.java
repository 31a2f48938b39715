/*
 * Gathers a line's id, display strings, informational text and style together with two lists, and
 * compares and hashes all eight fields. Equality is deep: the lists compare element by element in
 * order through each element's own equals. Any change inside one of them therefore makes two
 * details unequal.
 */
package app.transit;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class LineDetails {

    public final int id;

    @NotNull
    public final String code;

    @NotNull
    public final String synoptic;

    @NotNull
    public final String name;

    @NotNull
    public final String information;

    @NotNull
    public final String style;

    /**
     * Both lists are typed List but must be passed as ArrayList. They are kept as the caller's own
     * instances rather than copies, so the caller can still change them after construction.
     */
    @NotNull
    public final List routes;

    @NotNull
    public final List incidences;

    public LineDetails(int id, @NotNull String code, @NotNull String synoptic, @NotNull String name, @NotNull String information, @NotNull String style, @NotNull ArrayList routes, @NotNull ArrayList incidences) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(synoptic, "synoptic");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(information, "information");
        Intrinsics.checkNotNullParameter(style, "style");
        this.id = id;
        this.code = code;
        this.synoptic = synoptic;
        this.name = name;
        this.information = information;
        this.style = style;
        this.routes = routes;
        this.incidences = incidences;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LineDetails)) return false;
        LineDetails castOther = (LineDetails) other;
        return id == castOther.id && Intrinsics.areEqual(code, castOther.code) && Intrinsics.areEqual(synoptic, castOther.synoptic) && Intrinsics.areEqual(name, castOther.name) && Intrinsics.areEqual(information, castOther.information) && Intrinsics.areEqual(style, castOther.style) && Intrinsics.areEqual(routes, castOther.routes) && Intrinsics.areEqual(incidences, castOther.incidences);
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + code.hashCode();
        result = 31 * result + synoptic.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + information.hashCode();
        result = 31 * result + style.hashCode();
        // List.hashCode combines element hashes in order with the same 31 multiplier, so this
        // record's hash changes whenever a list's contents or order change.
        result = 31 * result + routes.hashCode();
        result = 31 * result + incidences.hashCode();
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "LineDetails(id=" + id + ", code=" + code + ", synoptic=" + synoptic + ", name=" + name + ", information=" + information + ", style=" + style + ", routes=" + routes + ", incidences=" + incidences + ")";
    }

}
