/*
 * Gives screen activities one shared implementation of the BaseView feedback methods: snackbars,
 * toasts, a single reused progress dialog and alert dialogs built from a DialogPattern. It also
 * adds small helpers that delegate to utility singletons. Fragments and presenters reach these
 * through the BaseView interface. Subclasses supply their presenter through getPresenter(). When
 * the activity is destroyed, onDestroy tells that presenter first, then hides the progress dialog
 * and releases shared disposables.
 */
package in.daldaza.transightcompasspro.ui.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.app.AppConstants;
import in.daldaza.transightcompasspro.app.DaldazaApp;
import in.daldaza.transightcompasspro.utils.DialogPattern;
import in.daldaza.transightcompasspro.utils.DisposableManager;
import in.daldaza.transightcompasspro.utils.NetworkHelper;
import in.daldaza.transightcompasspro.utils.SnackType;
import in.daldaza.transightcompasspro.utils.TLUtils;
import in.daldaza.transightcompasspro.utils.ViewUtils;

import java.util.Date;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * Created lazily on the first showProgressDialog call and reused afterwards, so repeated calls
     * update one dialog rather than stacking several.
     */
    private ProgressDialog progressDialog;

    /**
     * May return null; onDestroy checks for that before calling it.
     */
    protected abstract BasePresenter getPresenter();

    protected boolean isValidEmail(CharSequence target) {
        return TLUtils.getUtils().isValidEmail(target);
    }

    protected void showSnackBar(String message, SnackType snackType) {
        // Anchors the snackbar to the window's root content view, so it works whatever layout the
        // subclass set.
        ViewUtils.getInstance().showSnackBar(message, snackType, findViewById(android.R.id.content));
    }

    protected boolean isNetworkAvailable() {
        return NetworkHelper.getInstance().isNetworkAvailable();
    }

    protected String getServerDate(Date date) {
        // A null date throws here, because getTime is called before formatting.
        return AppConstants.sdfServerDate.format(date.getTime());
    }

    protected void shareData(String subject, String msg) {
        TLUtils.getUtils().shareData(this, subject, msg);
    }

    protected void openWebPage(String url) {
        TLUtils.getUtils().openWebPage(this, url);
    }

    protected void openDialpad(String number) {
        TLUtils.getUtils().openDialPad(this, number);
    }

    @Override
    public void showToastMessage(String message) {
        // Uses the app-wide context from DaldazaApp rather than this activity.
        ViewUtils.getInstance().showToast(DaldazaApp.getContext(), message);
    }

    protected String getVersionName() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo.versionName;
    }

    @Override
    public void showToastMessage(int resId) {
        showToastMessage(getString(resId));
    }

    @Override
    public void showProgressDialog(final DialogPattern dialogPattern) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }

        // A null title or message leaves whatever the reused dialog showed last. For example, a
        // call with title "Saving" followed by one with no title still shows "Saving".
        if (dialogPattern.getTitle() != null) {
            progressDialog.setTitle(dialogPattern.getTitle());
        }

        if (dialogPattern.getMessage() != null) {
            progressDialog.setMessage(dialogPattern.getMessage());
        }

        // Set on every call because the dialog is reused and may hold an earlier pattern's
        // setting.
        progressDialog.setCancelable(dialogPattern.isCancelable());
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Does nothing here; a subclass can override both methods to drive its own indicator.
     */
    @Override
    public void showLoadingIndicator() {
    }

    @Override
    public void hideLoadingIndicator() {
    }

    @Override
    public void showError(int stringId) {
        showError(this.getString(stringId));
    }

    @Override
    public void showError(String message) {
        // A null message falls back to the generic some_error string, so callers can pass an
        // error's message without checking it.
        if (message != null) {
            showSnackBar(message, SnackType.SNACKTYPE_FAILED);
        } else {
            showSnackBar(this.getString(R.string.some_error), SnackType.SNACKTYPE_FAILED);
        }
    }

    @Override
    public void showMessage(String message) {
        showSnackBar(message, SnackType.SNACKTYPE_SUCCESS);
    }

    @Override
    public void showMessage(int stringId) {
        showMessage(getString(stringId));
    }

    @Override
    public void showAlertDialog(final DialogPattern dialogPattern) {
        // A null pattern shows nothing.
        if (dialogPattern != null) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);

            // A literal title wins over a resource id, and with neither set no title is shown; the
            // message follows the same order.
            if (dialogPattern.getTitle() != null) {
                alert.setTitle(dialogPattern.getTitle());
            } else if (dialogPattern.getTitleResId() != null) {
                alert.setTitle(dialogPattern.getTitleResId());
            }

            if (dialogPattern.getMessage() != null) {
                alert.setMessage(dialogPattern.getMessage());
            } else if (dialogPattern.getMessageResId() != null) {
                alert.setMessage(dialogPattern.getMessageResId());
            }

            if (dialogPattern.getIcon() != null) {
                alert.setIcon(dialogPattern.getIcon());
            }
            alert.setCancelable(dialogPattern.isCancelable());

            // A button is added only when its text is set; the listener is optional and is checked
            // at click time, not when the dialog is built.
            if (dialogPattern.getPositiveText() != null) {
                alert.setPositiveButton(dialogPattern.getPositiveText(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (dialogPattern.getListener() != null) {
                            dialogPattern.getListener().onPositiveButtonClick();
                        }
                    }
                });
            }
            if (dialogPattern.getNegativeText() != null) {
                alert.setNegativeButton(dialogPattern.getNegativeText(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (dialogPattern.getListener() != null) {
                            dialogPattern.getListener().onNegativeButtonClick();
                        }
                        // Dismisses explicitly after the listener has run.
                        dialog.dismiss();
                    }
                });
            }
            alert.show();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is told first, while the activity is still fully alive.
        if (getPresenter() != null) {
            getPresenter().onDestroy();
        }
        // A dialog still showing would leak its window.
        hideProgressDialog();
        super.onDestroy();
        // A static call with no argument, so nothing here ties what it disposes to this activity.
        DisposableManager.dispose();
    }

    /**
     * Static, so any class holding an activity can call it. When nothing has focus, a new View
     * stands in so there is still an object to ask for a window token.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focusedView = activity.getCurrentFocus();
        if (focusedView == null) {
            focusedView = new View(activity);
        }
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    focusedView.getWindowToken(), 0);
        }
    }
}
