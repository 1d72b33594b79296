/*
 * Declares the two halves of the main screen: the view supplies the installed version and device
 * uuid, switches screens and shows dialogs, and the presenter calls back into it after the
 * version, device-limit, logout and payment requests.
 */
package in.daldaza.transightcompasspro.ui.main;

import androidx.fragment.app.Fragment;

import in.daldaza.transightcompasspro.ui.base.BasePresenter;
import in.daldaza.transightcompasspro.ui.base.BaseView;

/**
 * Contract between the main screen, which hosts every other screen, and its presenter.
 */
public class MainContract {

    public interface View extends BaseView {
        String getVersion();

        String getUuid();

        void changeFragment(Fragment fragment);

        void showVersionAlert();

        void paymentProgressDialog();

        void dismissPaymentProgressDialog();

        void startLoginActivity();

        void viewCart();

        void onBuynow();
    }

    public interface Presenter extends BasePresenter {
        void getVersionApi();

        void isUserLimitExceedApi();

        void logout();

        void clearPref();

        /**
         * Sends the order and reference ids of a finished payment.
         */
        void paymentSuccessApi(String orderId, String referenceId);
    }
}
