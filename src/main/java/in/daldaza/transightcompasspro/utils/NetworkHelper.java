/*
 * Single shared instance that reports whether the device has a connected active network, using the
 * application context from DaldazaApp.
 */
package in.daldaza.transightcompasspro.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import in.daldaza.transightcompasspro.app.DaldazaApp;

public class NetworkHelper {

    private static final NetworkHelper instance = new NetworkHelper();

    private NetworkHelper() {
    }

    public static NetworkHelper getInstance() {
        return instance;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) DaldazaApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and the lack of an active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
