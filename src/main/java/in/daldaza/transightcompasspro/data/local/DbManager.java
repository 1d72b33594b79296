/*
 * Keeps one shared instance, created on the first getInstance call; synchronization stops two
 * threads from each creating one.
 */
package in.daldaza.transightcompasspro.data.local;

import android.content.Context;

public class DbManager implements DbHelper {

    private static DbManager instance;

    private DbManager() {
    }

    public static synchronized DbManager getInstance(Context context) {
        if (instance == null) {
            instance = new DbManager();
        }
        return instance;
    }
}
