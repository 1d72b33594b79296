/*
 * Stand-in for Google Play services maps, which this host cannot run: keeps what the app draws so
 * it can be checked.
 */
package com.google.android.gms.maps.model;

/** One element of a polyline's stroke pattern. */
public abstract class PatternItem {
}
