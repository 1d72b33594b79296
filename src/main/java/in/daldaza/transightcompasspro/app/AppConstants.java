/*
 * Holds app-wide constant strings and shared date formatters: vehicle state labels, numeric status
 * codes kept as strings, filter and directory names, request key names, and formatters for showing
 * dates and for exchanging them with the server.
 */
package in.daldaza.transightcompasspro.app;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class AppConstants {

    public static String TAG_HISTORY = "tag_history";
    public static final String RUNNING = "Running";
    public static final String IDLE = "Idle";
    public static final String HALTED = "Halted";
    public static final String DISCONNECTED = "Disconnected";
    /**
     * Status codes are strings, so compare them with equals, not with == and not against int
     * values.
     */
    public static final String STATUS0 = "0";
    public static final String STATUS1 = "1";
    public static final String STATUS2 = "2";
    public static final String STATUS3 = "3";
    public static final String STATUS4 = "4";
    public static final String DATE = "date";
    public static final String TIME = "time";
    public static final String ALL = "All";
    public static final String IMAGE_DIR = "DaldazaCompassPro";
    /**
     * Every formatter fixes Locale.US, so month names and the AM/PM marker stay in English
     * whatever the device language; each is one static instance reused by every caller.
     */
    public final static SimpleDateFormat sdfViewDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    public final static SimpleDateFormat sdfViewmonDate = new SimpleDateFormat("MMMM dd yyyy", Locale.US);
    public final static SimpleDateFormat sdfViewSmonDate = new SimpleDateFormat("MMM dd yyyy", Locale.US);
    public final static SimpleDateFormat sdfViewTime = new SimpleDateFormat("HH:mm:ss", Locale.US);
    public final static SimpleDateFormat sdfViewTime1 = new SimpleDateFormat("HH:mm", Locale.US);
    public final static SimpleDateFormat sdfServerDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Two spaces separate date and time, and hh with aa gives a 12-hour clock, unlike the 24-hour
     * HH in sdfServerDateTime.
     */
    public final static SimpleDateFormat sdfViewDateTime = new SimpleDateFormat("dd-MM-yyyy  hh:mm:ss aa", Locale.US);
    public final static SimpleDateFormat sdfServerDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    public final static SimpleDateFormat sdfServerdetailsDateTime = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
    public static final String DEVICE_TYPE = "a";
    public static final String APP_TYPE = "normal";
    public static final String TAG_USERID = "userId";
    public static final String TAG_UUID = "uuid";
    public static final String TAG_DEVICE_TYPE = "deviceType";
    public static final String TAG_APP_TYPE = "appType";

}
