/*
 * Feedback contract shared by activities, fragments and bottom sheets, so presenters can report
 * progress, errors and messages without knowing the screen type. Each overload pair takes either a
 * literal string or a string resource id.
 */
package in.daldaza.transightcompasspro.ui.base;

import in.daldaza.transightcompasspro.utils.DialogPattern;

public interface BaseView {

    void showToastMessage(String message);

    void showToastMessage(int resId);

    void showProgressDialog(DialogPattern dialogPattern);

    void hideProgressDialog();

    void showLoadingIndicator();

    void hideLoadingIndicator();

    void showError(int errorMessage);

    void showError(String errorMessage);

    void showMessage(String message);

    void showMessage(int resId);

    void showAlertDialog(DialogPattern dialogPattern);
}
