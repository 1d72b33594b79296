/*
 * Stand-in for Google Play services maps, which this host cannot run: keeps what the app draws so
 * it can be checked.
 * The app only asks for it; it has no members.
 */
package com.google.android.gms.maps;

/** Screen projection of the current camera. */
public final class Projection {
    Projection() {
    }
}
