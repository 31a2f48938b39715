/*
 * Bundles a stop's identity, location and a list of line entries into one record. Equality and
 * hashing cover all six fields, including every element of the list.
 */
package app.transit;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class BusStopRemainingTimes {

    public final int id;

    @NotNull
    public final String code;

    @NotNull
    public final String name;

    public final String zone;

    @NotNull
    public final Coordinates coordinates;

    /**
     * Declared as List, but the constructor accepts only an ArrayList and stores it as is. Later
     * changes made through the caller's reference show up here and shift equals and hashCode.
     */
    @NotNull
    public final List lineRemainingTimes;

    public BusStopRemainingTimes(int id, @NotNull String code, @NotNull String name, String zone, @NotNull Coordinates coordinates, @NotNull ArrayList lineRemainingTimes) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.code = code;
        this.name = name;
        this.zone = zone;
        this.coordinates = coordinates;
        this.lineRemainingTimes = lineRemainingTimes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BusStopRemainingTimes)) return false;
        BusStopRemainingTimes castOther = (BusStopRemainingTimes) other;
        // The list comparison goes element by element in order, so the same entries in another
        // order make two records unequal.
        return id == castOther.id && Intrinsics.areEqual(code, castOther.code) && Intrinsics.areEqual(name, castOther.name) && Intrinsics.areEqual(zone, castOther.zone) && Intrinsics.areEqual(coordinates, castOther.coordinates) && Intrinsics.areEqual(lineRemainingTimes, castOther.lineRemainingTimes);
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + code.hashCode();
        result = 31 * result + name.hashCode();
        // A null zone contributes 0, matching the null-safe comparison in equals.
        result = 31 * result + (zone == null ? 0 : zone.hashCode());
        result = 31 * result + coordinates.hashCode();
        result = 31 * result + lineRemainingTimes.hashCode();
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "BusStopRemainingTimes(id=" + id + ", code=" + code + ", name=" + name + ", zone=" + zone + ", coordinates=" + coordinates + ", lineRemainingTimes=" + lineRemainingTimes + ")";
    }

}
