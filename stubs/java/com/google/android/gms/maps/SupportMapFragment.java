package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;

/** Stand-in for Google Maps' map fragment (needs Play services and a renderer): a plain view. */
public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(0xFFD8E8C8);
        return view;
    }

    /** Delivers the map at once. */
    public void getMapAsync(OnMapReadyCallback callback) {
        // The real fragment calls back on the main thread once its map is ready.
        callback.onMapReady(map);
    }
}
