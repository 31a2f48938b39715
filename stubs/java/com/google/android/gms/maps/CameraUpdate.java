package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for Google Maps' camera move (the real map needs Play services): its target. */
public final class CameraUpdate {
    /**
     * The real CameraUpdate exposes no target.
     */
    public final LatLng target;

    CameraUpdate(LatLng target) {
        this.target = target;
    }
}
