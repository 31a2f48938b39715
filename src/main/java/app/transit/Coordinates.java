/*
 * Holds a latitude and longitude pair, with value equality over both doubles.
 */
package app.transit;

import org.jetbrains.annotations.NotNull;

public final class Coordinates {

    public final double latitude;

    public final double longitude;

    public Coordinates(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Coordinates)) return false;
        Coordinates castOther = (Coordinates) other;
        // Unlike ==, Double.compare treats NaN as equal to itself and 0.0 as different from -0.0.
        // Double.hashCode follows the same rule, so equal coordinates always hash alike.
        return Double.compare(latitude, castOther.latitude) == 0 && Double.compare(longitude, castOther.longitude) == 0;
    }

    @Override
    public int hashCode() {
        int result = Double.hashCode(latitude);
        result = 31 * result + Double.hashCode(longitude);
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "Coordinates(latitude=" + latitude + ", longitude=" + longitude + ")";
    }

}
