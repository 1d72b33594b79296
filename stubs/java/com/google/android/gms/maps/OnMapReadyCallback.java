/*
 * Stand-in for Google Play services maps, which this host cannot run: keeps what the app draws so
 * it can be checked.
 */
package com.google.android.gms.maps;

/** Told when a SupportMapFragment's map can be used. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
