/*
 * Describes one notice with an id, a title, a description, a start date and an optional end date.
 * Equals, hashCode and toString all read the same five fields.
 */
package app.transit;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class Incidence {

    public final int id;

    @NotNull
    public final String title;

    @NotNull
    public final String description;

    @NotNull
    public final Date startDate;

    /**
     * Nullable: equals treats two null end dates as equal, and hashCode counts a null end date as
     * 0.
     */
    public final Date endDate;

    public Incidence(int id, @NotNull String title, @NotNull String description, @NotNull Date startDate, Date endDate) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        this.id = id;
        this.title = title;
        this.description = description;
        // Both dates are stored by reference, and Date is mutable. Setting the time on a passed
        // Date after construction therefore changes this object's equals and hashCode results.
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Incidence)) return false;
        Incidence castOther = (Incidence) other;
        return id == castOther.id && Intrinsics.areEqual(title, castOther.title) && Intrinsics.areEqual(description, castOther.description) && Intrinsics.areEqual(startDate, castOther.startDate) && Intrinsics.areEqual(endDate, castOther.endDate);
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + title.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + startDate.hashCode();
        result = 31 * result + (endDate == null ? 0 : endDate.hashCode());
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "Incidence(id=" + id + ", title=" + title + ", description=" + description + ", startDate=" + startDate + ", endDate=" + endDate + ")";
    }

}
