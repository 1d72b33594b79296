/*
 * Stand-in for Google Play services maps, which this host cannot run: keeps what the app draws so
 * it can be checked.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * A camera move made by CameraUpdateFactory: a target with a zoom (null keeps the current zoom),
 * or bounds to fit in a width x height pixel area less padding.
 */
public final class CameraUpdate {
    private static final float MAX_ZOOM = 21f;
    private static final double TILE_PX = 256;

    private final LatLng target;
    private final Float zoom;
    private final LatLngBounds bounds;
    private final int width, height, padding;

    CameraUpdate(LatLng target, Float zoom) {
        this(target, zoom, null, 0, 0, 0);
    }

    CameraUpdate(LatLngBounds bounds, int width, int height, int padding) {
        this(null, null, bounds, width, height, padding);
    }

    private CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds, int width, int height, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    /** The position after this move from current. Bounds fit on the Web Mercator tile scale. */
    CameraPosition apply(CameraPosition current) {
        if (bounds == null) {
            return new CameraPosition(target, zoom != null ? zoom : current.zoom);
        }
        LatLng sw = bounds.southwest, ne = bounds.northeast;
        double lngFraction = (ne.longitude - sw.longitude) / 360;
        double latFraction = (mercatorY(ne.latitude) - mercatorY(sw.latitude)) / (2 * Math.PI);
        double fit = Math.min(zoomToFit(width - 2 * padding, lngFraction),
                zoomToFit(height - 2 * padding, latFraction));
        float z = (float) Math.max(0, Math.min(MAX_ZOOM, fit));
        LatLng centre = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
        return new CameraPosition(centre, z);
    }

    private static double mercatorY(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    /** The zoom at which a fraction of the world's width is px pixels wide. */
    private static double zoomToFit(int px, double fraction) {
        return fraction <= 0 ? MAX_ZOOM : Math.log(px / TILE_PX / fraction) / Math.log(2);
    }
}
