package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

/** Stand-in for Google Maps' marker (the real map needs Play services); an opened info window is recorded on the map. */
public final class Marker {
    private final GoogleMap map;
    private final MarkerOptions options;

    public Marker(GoogleMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }

    /**
     * Only sets map.shownMarker; Google Maps draws the info window.
     */
    public void showInfoWindow() {
        map.shownMarker = this;
    }
}
