/*
 * Builds JSON requests for the repository and turns each answer into view calls, treating a
 * response as successful only when its status string is "1". The version and device-limit checks
 * stay silent on errors, while logout and payment report failures through showError. Logout and
 * payment show a progress view before sending and hide it in each callback they override. The user
 * id and uuid come from the inherited presenter base.
 */
package in.daldaza.transightcompasspro.ui.main;

import in.daldaza.transightcompasspro.app.AppConstants;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.RequestInfo;
import in.daldaza.transightcompasspro.data.RequestPattern;
import in.daldaza.transightcompasspro.data.ResponseCallback;
import in.daldaza.transightcompasspro.data.model.errorstatus.ErrorStatusModel;
import in.daldaza.transightcompasspro.data.model.userdevice.UserDevice;
import in.daldaza.transightcompasspro.data.model.userdevice.UserDeviceModel;
import in.daldaza.transightcompasspro.data.model.version.VersionModel;
import in.daldaza.transightcompasspro.data.remote.APIError;
import in.daldaza.transightcompasspro.ui.base.BasePresenterImpl;

import java.util.List;

/**
 * Session-wide calls of the main screen: app version, the device limit, logout and the payment
 * result. The device is identified by the uuid the server registered at login.
 */
public class MainPresenter extends BasePresenterImpl implements MainContract.Presenter {

    private DataRepository dataRepository;
    private MainContract.View view;

    public MainPresenter(DataRepository dataRepository, MainContract.View view) {
        super(dataRepository);
        this.dataRepository = dataRepository;
        this.view = view;
    }

    @Override
    public void getVersionApi() {
        // The body holds only the device type and app type constants, with no user id or uuid.
        dataRepository.getVersion(new RequestPattern.RequestBuilder().setJsonBody(AppConstants.TAG_DEVICE_TYPE, AppConstants.DEVICE_TYPE,
                AppConstants.TAG_APP_TYPE, AppConstants.APP_TYPE).build(), new ResponseCallback<VersionModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, VersionModel response) {
                // The alert shows only when the server version is strictly newer; an equal or
                // older version, a status other than "1" or a null response leaves the screen
                // alone.
                if (response != null && "1".equals(response.getStatus())
                        && isNewer(response.getVersion(), view.getVersion())) {
                    view.showVersionAlert();
                }
            }

            // A failed version check shows nothing and raises no alert.
            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
            }
        });
    }

    // Compares dotted version names part by part, so "1.10" is newer than "1.9".
    private static boolean isNewer(String server, String installed) {
        // A missing version on either side means no alert.
        if (server == null || installed == null) {
            return false;
        }
        // A dot is a regex metacharacter, hence the escaped split, so "2.0.1" becomes
        // ["2","0","1"].
        String[] serverParts = server.split("\\."), installedParts = installed.split("\\.");
        for (int k = 0; k < Math.max(serverParts.length, installedParts.length); k++) {
            // A side with fewer parts counts its missing parts as 0, so "2.0" against "2" compares
            // 2 with 2, then 0 with 0, and ends equal.
            int serverPart = k < serverParts.length ? Integer.parseInt(serverParts[k].trim()) : 0;
            int installedPart = k < installedParts.length ? Integer.parseInt(installedParts[k].trim()) : 0;
            if (serverPart != installedPart) {
                // The first differing part decides: "3.2.0" against "3.4" stops at 2 versus 4 and
                // returns false.
                return serverPart > installedPart;
            }
        }
        return false;
    }

    // The server lists the user's logged-in devices in login order; a device past the user's
    // limit is sent back to the login screen.
    @Override
    public void isUserLimitExceedApi() {
        // Read once and captured by the callback, which matches it against each device in the
        // answer.
        final String uuid = getUuid();
        dataRepository.getUserDevice(new RequestPattern.RequestBuilder().setJsonBody(AppConstants.TAG_USERID, getUserId(), AppConstants.TAG_UUID, uuid).build(),
                new ResponseCallback<UserDeviceModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, UserDeviceModel response) {
                // Any missing field stops the check without acting, so an incomplete answer does
                // not send anyone to login.
                if (response == null || !"1".equals(response.getStatus()) || response.getData() == null
                        || response.getDeviceLimit() == null) {
                    return;
                }
                List<UserDevice> devices = response.getData();
                // The list index is the device's zero-based login position: with a limit of 2,
                // indexes 0 and 1 stay, while a device found at index 2 or later is sent to login.
                for (int i = 0; i < devices.size(); i++) {
                    if (devices.get(i).getUuid() != null && devices.get(i).getUuid().equals(uuid)) {
                        if (i >= response.getDeviceLimit()) {
                            view.startLoginActivity();
                        }
                        // Stops at the first matching uuid; if the uuid is absent from the list
                        // nothing happens.
                        return;
                    }
                }
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
            }
        });
    }

    @Override
    public void logout() {
        // The indicator is hidden in both onSuccess and onError before anything else is shown.
        view.showLoadingIndicator();
        dataRepository.logout(new RequestPattern.RequestBuilder().setJsonBody(AppConstants.TAG_USERID, getUserId(), AppConstants.TAG_UUID, getUuid()).build(),
                new ResponseCallback<ErrorStatusModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, ErrorStatusModel response) {
                view.hideLoadingIndicator();
                if (response != null && "1".equals(response.getStatus())) {
                    // Only a successful logout moves to the login screen; preferences are not
                    // cleared here, since clearPref is a separate call.
                    view.startLoginActivity();
                } else {
                    // A null response passes a null message to showError.
                    view.showError(response == null ? null : response.getError());
                }
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
                view.hideLoadingIndicator();
                view.showError(error.getErrorMsg());
            }
        });
    }

    @Override
    public void clearPref() {
        // Delegates straight to the repository and is not tied to the logout request.
        dataRepository.clearPref();
    }

    @Override
    public void paymentSuccessApi(String orderId, String referenceId) {
        // Every callback below dismisses this dialog first, including the no-data and no-network
        // cases, before any other handling runs.
        view.paymentProgressDialog();
        dataRepository.paymentSuccess(new RequestPattern.RequestBuilder().setJsonBody(AppConstants.TAG_USERID, getUserId(), "orderId", orderId,
                "referenceId", referenceId).build(), new ResponseCallback<ErrorStatusModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, ErrorStatusModel response) {
                view.dismissPaymentProgressDialog();
                if (response != null && "1".equals(response.getStatus())) {
                    view.viewCart();
                } else {
                    view.showError(response == null ? null : response.getError());
                }
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
                view.dismissPaymentProgressDialog();
                view.showError(error.getErrorMsg());
            }

            @Override
            public void onDataNotAvailable(RequestInfo requestInfo) {
                view.dismissPaymentProgressDialog();
                super.onDataNotAvailable(requestInfo);
            }

            @Override
            public void onNetworkNotAvailable(RequestInfo requestInfo) {
                view.dismissPaymentProgressDialog();
                super.onNetworkNotAvailable(requestInfo);
            }
        });
    }
}
