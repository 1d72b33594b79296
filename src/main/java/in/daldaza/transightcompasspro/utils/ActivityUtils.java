/*
 * Static helper for fragment transactions, which cannot be instantiated.
 */
package in.daldaza.transightcompasspro.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void replaceFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId, String tag) {
        // commitAllowingStateLoss lets the swap run even after the activity's state is saved,
        // though the change is then lost on restore.
        fragmentManager.beginTransaction().replace(frameId, fragment, tag).commitAllowingStateLoss();
    }
}
