/*
 * Describes one route by a name, a direction and a list, with value equality over all three.
 */
package app.transit;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class Route {

    @NotNull
    public final String name;

    @NotNull
    public final String direction;

    @NotNull
    public final List busStops;

    /**
     * Only the two strings are checked for null. The list is stored as the caller's instance, not
     * copied, so later edits to it reach this route.
     */
    public Route(@NotNull String name, @NotNull String direction, @NotNull ArrayList busStops) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(direction, "direction");
        this.name = name;
        this.direction = direction;
        this.busStops = busStops;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Route)) return false;
        Route castOther = (Route) other;
        // The list comparison needs the same elements in the same order, so a reversed sequence
        // gives an unequal route even when name and direction match.
        return Intrinsics.areEqual(name, castOther.name) && Intrinsics.areEqual(direction, castOther.direction) && Intrinsics.areEqual(busStops, castOther.busStops);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + direction.hashCode();
        result = 31 * result + busStops.hashCode();
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "Route(name=" + name + ", direction=" + direction + ", busStops=" + busStops + ")";
    }

}
