/*
 * Turns an API CoordinatesEntity into the app's Coordinates by passing latitude, then longitude;
 * the private constructor leaves only static use.
 */
package mapper;

import app.transit.Coordinates;
import org.telnorex.bussantiago.data.entity.CoordinatesEntity;

/** Maps API coordinates to the app's. */
public final class CoordinatesMapper {
    private CoordinatesMapper() {
    }

    public static Coordinates toModel(CoordinatesEntity entity) {
        return new Coordinates(entity.getLatitud(), entity.getLongitud());
    }
}
