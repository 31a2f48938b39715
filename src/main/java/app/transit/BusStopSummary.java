/*
 * Carries a stop's id, code, name, position and a list of lines without overriding equals or
 * hashCode, so two summaries are equal only when they are the same object.
 */
package app.transit;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class BusStopSummary {

    public final int id;

    @NotNull
    public final String code;

    @NotNull
    public final String name;

    @NotNull
    public final Coordinates coordinates;

    @NotNull
    public final ArrayList lines;

    public BusStopSummary(int id, @NotNull String code, @NotNull String name, @NotNull Coordinates coordinates, @NotNull ArrayList lines) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.code = code;
        this.name = name;
        this.coordinates = coordinates;
        this.lines = lines;
    }

    @Override
    @NotNull
    public String toString() {
        // Yields only the code and name joined by one space; for example, code "A1" and name
        // "Plaza" give "A1 Plaza".
        return code + " " + name;
    }

}
