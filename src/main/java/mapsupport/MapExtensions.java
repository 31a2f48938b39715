/*
 * Static helper over GoogleMap; moveTo changes the camera instantly, not animated, replacing both
 * its position and zoom with the target and 16.
 */
package mapsupport;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

/** Camera helpers for the maps. */
public final class MapExtensions {
    private MapExtensions() {
    }

    /** Moves the camera to the target at street zoom. */
    public static void moveTo(GoogleMap map, LatLng target) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 16f));
    }
}
