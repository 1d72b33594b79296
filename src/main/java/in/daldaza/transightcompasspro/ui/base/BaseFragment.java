/*
 * Base for plain fragments that forwards each BaseView call to the hosting BaseActivity and adds
 * two helpers that format dates with the shared server formatters. The host is captured on attach
 * only if it is a BaseActivity. Otherwise, and after detach, every forwarded call does nothing.
 */
package in.daldaza.transightcompasspro.ui.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import in.daldaza.transightcompasspro.app.AppConstants;
import in.daldaza.transightcompasspro.utils.DialogPattern;

import java.util.Date;

public abstract class BaseFragment extends Fragment implements BaseView{

    private BaseActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the unchecked cast in BaseBSFragment, this check lets the fragment sit in any
        // activity, losing only the feedback calls.
        if (context instanceof BaseActivity) {
            this.mActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onDetach() {
        // Clearing the host here turns later forwarded calls into no-ops and stops the fragment
        // holding the activity.
        mActivity = null;
        super.onDetach();
    }

    /**
     * Uses the shared date-time formatter from AppConstants, while getServerDate below uses the
     * date-only one; in both, a null date throws.
     */
    protected String getServerDateTime(Date date) {
        return AppConstants.sdfServerDateTime.format(date.getTime());
    }

    protected String getServerDate(Date date) {
        return AppConstants.sdfServerDate.format(date.getTime());
    }

    @Override
    public void showProgressDialog(DialogPattern dialogPattern) {
        if(null!=mActivity) {
            mActivity.showProgressDialog(dialogPattern);
        }
    }

    @Override
    public void hideProgressDialog() {
        if(null!=mActivity) {
            mActivity.hideProgressDialog();
        }
    }

    @Override
    public void showError(int messageId) {
        if (null != mActivity) {
            mActivity.showError(messageId);
        }
    }

    @Override
    public void showError(String message) {
        if (null != mActivity) {
            mActivity.showError(message);
        }
    }

    @Override
    public void showMessage(String message) {
        if(null!=mActivity) {
            mActivity.showMessage(message);
        }
    }

    @Override
    public void showMessage(int stringId) {
        if(null!=mActivity) {
            mActivity.showMessage(stringId);
        }
    }

    @Override
    public void showAlertDialog(DialogPattern dialogPattern) {
        if (null != mActivity) {
            mActivity.showAlertDialog(dialogPattern);
        }
    }

  @Override
  public void showToastMessage(int resId) {
    if(null!=mActivity) {
      mActivity.showToastMessage(resId);
    }
  }

  @Override
  public void showToastMessage(String message) {
    if(null!=mActivity) {
      mActivity.showToastMessage(message);
    }
  }

  @Override
  public void showLoadingIndicator() {
    if(null!=mActivity) {
      mActivity.showLoadingIndicator();
    }
  }

  @Override
  public void hideLoadingIndicator() {
    if(null!=mActivity) {
      mActivity.hideLoadingIndicator();
    }
  }
}
