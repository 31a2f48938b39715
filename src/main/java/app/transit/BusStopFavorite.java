/*
 * Pairs a stop code with a name and gives the pair value semantics: equals and hashCode both use
 * exactly these two fields, in the same order.
 */
package app.transit;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class BusStopFavorite {

    @NotNull
    public final String code;

    @NotNull
    public final String name;

    public BusStopFavorite(@NotNull String code, @NotNull String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BusStopFavorite)) return false;
        BusStopFavorite castOther = (BusStopFavorite) other;
        return Intrinsics.areEqual(code, castOther.code) && Intrinsics.areEqual(name, castOther.name);
    }

    @Override
    public int hashCode() {
        int result = code.hashCode();
        // The hash is code.hashCode() * 31 + name.hashCode(), so swapping the two strings between
        // the fields usually changes the hash.
        result = 31 * result + name.hashCode();
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "BusStopFavorite(code=" + code + ", name=" + name + ")";
    }

}
