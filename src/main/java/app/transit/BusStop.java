/*
 * Keeps one stop as six final fields set only in the constructor. Equals and hashCode both use all
 * six, so two instances built from the same data act as one key in sets and maps.
 */
package app.transit;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class BusStop {

    public final int id;

    @NotNull
    public final String code;

    @NotNull
    public final String name;

    public final String zone;

    public final boolean extraordinary;

    @NotNull
    public final Coordinates coordinates;

    public BusStop(int id, @NotNull String code, @NotNull String name, String zone, boolean extraordinary, @NotNull Coordinates coordinates) {
        // Only code and name are checked for null here, and a null makes construction fail at
        // once; zone may be null.
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.code = code;
        this.name = name;
        this.zone = zone;
        this.extraordinary = extraordinary;
        this.coordinates = coordinates;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BusStop)) return false;
        BusStop castOther = (BusStop) other;
        // Intrinsics.areEqual is null-safe, so two null zones count as equal, and coordinates
        // compare through Coordinates.equals.
        return id == castOther.id && Intrinsics.areEqual(code, castOther.code) && Intrinsics.areEqual(name, castOther.name) && Intrinsics.areEqual(zone, castOther.zone) && extraordinary == castOther.extraordinary && Intrinsics.areEqual(coordinates, castOther.coordinates);
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + code.hashCode();
        result = 31 * result + name.hashCode();
        // A null zone adds 0 to the running hash, which matches equals treating two null zones as
        // equal.
        result = 31 * result + (zone == null ? 0 : zone.hashCode());
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the flag
        // hashes like a boxed Boolean.
        result = 31 * result + (extraordinary ? 1231 : 1237);
        result = 31 * result + coordinates.hashCode();
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "BusStop(id=" + id + ", code=" + code + ", name=" + name + ", zone=" + zone + ", extraordinary=" + extraordinary + ", coordinates=" + coordinates + ")";
    }

}
