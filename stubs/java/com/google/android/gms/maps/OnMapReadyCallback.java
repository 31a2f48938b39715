package com.google.android.gms.maps;

/** Stand-in for Google Maps (needs Play services and a renderer): told when the map is ready. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
