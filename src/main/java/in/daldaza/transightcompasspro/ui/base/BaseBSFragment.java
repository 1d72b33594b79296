/*
 * Bottom-sheet fragment that forwards each BaseView call to the activity it is attached to, so
 * sheets show errors, messages and dialogs through that activity's shared handling. The activity
 * reference is set in onAttach and cleared in onDetach; while detached, every call does nothing.
 */
package in.daldaza.transightcompasspro.ui.base;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.daldaza.transightcompasspro.utils.DialogPattern;

public class BaseBSFragment extends BottomSheetDialogFragment implements BaseView {

    private BaseActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast is unchecked, so attaching to an activity that is not a BaseActivity throws
        // ClassCastException, whereas BaseFragment ignores such hosts.
        activity = (BaseActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference stops the sheet holding the activity and turns every forwarding
        // method into a no-op after detach.
        activity = null;
    }

    @Override
    public void showError(int errorMessage) {
        // The same null guard appears in each method, so a call that arrives before attach or
        // after detach is dropped instead of throwing.
        if (null != activity) {
            activity.showError(errorMessage);
        }
    }

    @Override
    public void showError(String errorMessage) {
        if (null != activity) {
            activity.showError(errorMessage);
        }
    }

    @Override
    public void showMessage(String message) {
        if (null != activity) {
            activity.showMessage(message);
        }
    }

    @Override
    public void showMessage(int resId) {
        if (null != activity) {
            activity.showMessage(resId);
        }
    }

    @Override
    public void showToastMessage(String message) {
        if (null != activity) {
            activity.showToastMessage(message);
        }
    }

    @Override
    public void showToastMessage(int resId) {
        if (null != activity) {
            activity.showToastMessage(resId);
        }
    }

    @Override
    public void showProgressDialog(DialogPattern dialogPattern) {
        if (null != activity) {
            activity.showProgressDialog(dialogPattern);
        }
    }

    @Override
    public void hideProgressDialog() {
        if (null != activity) {
            activity.hideProgressDialog();
        }
    }

    @Override
    public void showAlertDialog(DialogPattern dialogPattern) {
        if (null != activity) {
            activity.showAlertDialog(dialogPattern);
        }
    }

    @Override
    public void showLoadingIndicator() {
      if (null != activity) {
        activity.showLoadingIndicator();
      }
  }

    @Override
    public void hideLoadingIndicator() {
      if (null != activity) {
        activity.hideLoadingIndicator();
      }
  }
}
