/*
 * Lazily builds one Picasso from the application context and registers it with Picasso. Later
 * calls return the same object, and the synchronized get stops two concurrent first calls from
 * building two.
 */
package in.daldaza.transightcompasspro.utils;

import com.squareup.picasso.Picasso;

import in.daldaza.transightcompasspro.app.DaldazaApp;

/**
 * Installs the app's Picasso as the singleton that Picasso.with returns.
 */
public final class PicassoUtil {

    private static Picasso picasso;

    private PicassoUtil() {
    }

    public static synchronized Picasso get() {
        if (picasso == null) {
            picasso = new Picasso.Builder(DaldazaApp.getContext()).build();
            Picasso.setSingletonInstance(picasso);
        }
        return picasso;
    }
}
