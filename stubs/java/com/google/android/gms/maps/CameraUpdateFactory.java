package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for Google Maps' camera moves (the real map needs Play services); zoom is not kept. */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    /**
     * Works before Maps is initialized, unlike the real factory.
     */
    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target);
    }
}
