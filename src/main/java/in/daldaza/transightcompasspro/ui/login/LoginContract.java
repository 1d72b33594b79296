/*
 * Declares the calls that pass between the login screen and its presenter: what the presenter may
 * ask of the view, and the login actions the view may request.
 */
package in.daldaza.transightcompasspro.ui.login;

import in.daldaza.transightcompasspro.ui.base.BasePresenter;
import in.daldaza.transightcompasspro.ui.base.BaseView;

public class LoginContract {
    public interface View extends BaseView {
        String getUuid();

        void launchMainActivity();

        void showForgotDialog();
    }

    public interface Presenter extends BasePresenter {

        void validateCredentials(String mobileNo, String password);

        void forgotPassword(String userName);

        boolean isLoggedIn();

        void setRememberUser(boolean isChecked);

    }
}
