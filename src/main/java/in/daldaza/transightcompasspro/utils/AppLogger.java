package in.daldaza.transightcompasspro.utils;

import android.util.Log;

/**
 * App-wide logging to logcat, silent until init() runs; a null message is logged as "null".
 */
public final class AppLogger {

    private static final String TAG = "Daldaza";

    private static boolean enabled;

    private AppLogger() {
    }

    public static void init() {
        enabled = true;
    }

    public static void d(String message) {
        d(TAG, message);
    }

    public static void d(String tag, String message) {
        if (enabled) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void e(String message) {
        if (enabled) {
            Log.e(TAG, String.valueOf(message));
        }
    }
}
