/*
 * Eagerly created singleton that shows long snackbars coloured by outcome and short toasts.
 */
package in.daldaza.transightcompasspro.utils;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import in.daldaza.transightcompasspro.R;

public class ViewUtils {

    private static final ViewUtils instance = new ViewUtils();

    private ViewUtils() {
    }

    public static ViewUtils getInstance() {
        return instance;
    }

    public void showSnackBar(String message, SnackType type, View view) {
        // String.valueOf turns a null message into the text "null".
        Snackbar snackbar = Snackbar.make(view, String.valueOf(message), Snackbar.LENGTH_LONG);
        // Any type but success, null included, gets the failure colour.
        int color = type == SnackType.SNACKTYPE_SUCCESS ? R.color.colorSnackSuccess : R.color.colorSnackFailed;
        // The resource id is resolved to a colour through the view's context, because
        // setBackgroundColor takes a colour value, not an id.
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(view.getContext(), color));
        snackbar.show();
    }

    public void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
