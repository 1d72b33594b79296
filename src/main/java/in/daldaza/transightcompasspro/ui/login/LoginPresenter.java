/*
 * Validates login input and talks to the backend through DataRepository, reporting progress and
 * results back to the view. Each login or forgot-password call shows the loading indicator, posts
 * a JSON body wrapped in a RequestPattern, and hides the indicator again in both the success and
 * the error callback. On login, the response status picks the outcome. Status "1" with data stores
 * the session fields, registers the user id with OneSignal and opens the main screen, while other
 * codes map to error messages. isLoggedIn and setRememberUser pass straight through to the
 * repository.
 */
package in.daldaza.transightcompasspro.ui.login;

import com.onesignal.OneSignal;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.app.AppConstants;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.RequestInfo;
import in.daldaza.transightcompasspro.data.RequestPattern;
import in.daldaza.transightcompasspro.data.ResponseCallback;
import in.daldaza.transightcompasspro.data.model.errorstatus.ErrorStatusModel;
import in.daldaza.transightcompasspro.data.model.login.LoginData;
import in.daldaza.transightcompasspro.data.model.login.LoginModel;
import in.daldaza.transightcompasspro.data.remote.APIError;
import in.daldaza.transightcompasspro.ui.base.BasePresenterImpl;
import in.daldaza.transightcompasspro.utils.AppLogger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

class LoginPresenter extends BasePresenterImpl implements LoginContract.Presenter {

    private DataRepository dataRepository;
    private LoginContract.View view;


    public LoginPresenter(DataRepository dataRepository, LoginContract.View view) {
        super(dataRepository);

        this.dataRepository = dataRepository;
        this.view = view;


    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void validateCredentials(String mobileNo, String password) {
        // Both fields are checked before deciding, so with both empty two errors are shown; the
        // request is sent only when both are non-empty.
        boolean isValid = true;
        if (mobileNo.isEmpty()) {
            isValid = false;

            view.showError(R.string.enter_username);
        }
        if (password.isEmpty()) {
            isValid = false;
            view.showError(R.string.enter_password);
        }

        if (isValid) {

            loginApi(mobileNo, password);
        }


    }

    @Override
    public void forgotPassword(String userName) {
        view.showLoadingIndicator();
        JSONObject jsonObject = new JSONObject();
        try {
            // The body is a single field, for example {"userName":"user1"}; the key here is
            // "userName", while the login body uses "username".
            jsonObject.put("userName", userName);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // RequestBody.create with this media type encodes the JSON text as UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        RequestPattern requestPattern = new RequestPattern.RequestBuilder()
                .setRequestBody(requestBody)
                .build();
        dataRepository.forgot(requestPattern, new ResponseCallback<ErrorStatusModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, ErrorStatusModel response) {

                view.hideLoadingIndicator();
                // Only status "1" counts as success. Any other status shows the server's error
                // text instead of the dialog, and so does a null response, which passes null as
                // the text.
                if(response!=null&&response.getStatus().equals("1")){
                    view.showForgotDialog();
                }else{
                    view.showError(response != null ? response.getError() : null);

                }


            }

            @Override
            public void onError(RequestInfo requestInfo, APIError errorResponse) {
                // The indicator is hidden on both paths so it does not stay visible after the
                // request ends.
                view.hideLoadingIndicator();
                view.showError(errorResponse.getErrorMsg());

            }
        });
    }

    private void loginApi(String mobileNo, String password) {

        view.showLoadingIndicator();

        JSONObject jsonObject = new JSONObject();
        try {
            // Along with the credentials, the login body carries the device's ANDROID_ID from the
            // view and fixed device-type and app-type values from AppConstants.
            jsonObject.put(AppConstants.TAG_UUID, view.getUuid());
            jsonObject.put("username", mobileNo);
            jsonObject.put("password", password);
            jsonObject.put(AppConstants.TAG_DEVICE_TYPE, AppConstants.DEVICE_TYPE);
            jsonObject.put(AppConstants.TAG_APP_TYPE, AppConstants.APP_TYPE);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        RequestPattern requestPattern = new RequestPattern.RequestBuilder()
                .setRequestBody(requestBody)
                .build();


        dataRepository.login(requestPattern, new ResponseCallback<LoginModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, LoginModel response) {
                view.hideLoadingIndicator();
                // A null response only hides the indicator, and the user sees no message.
                if (response != null) {

                    setDatas(response);


                }
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError errorResponse) {
                view.hideLoadingIndicator();
                view.showError(errorResponse.getErrorMsg());

            }

        });
    }

    @Override
    public boolean isLoggedIn() {
        // Reads the login flag that setDatas sets to true after a successful login.
        return dataRepository.isLoggedIn();

    }

    @Override
    public void setRememberUser(boolean isChecked) {
        dataRepository.setRememberUser(isChecked);
    }

    private void setDatas(LoginModel response) {
        // A null status ends here, and nothing is shown.
        if (response.getStatus() != null) {
            switch (response.getStatus()) {
                case "1":
                    // Status "1" without data also does nothing: there is no error and no
                    // navigation.
                    if (response.getData() != null) {

                        LoginData data = response.getData();
                        // The logged-in flag is set first, and each field below is stored only
                        // when it is non-null, so a missing field is simply not written.
                        dataRepository.setLoggedIn(true);

                        if (data.getEmail() != null) {
                            dataRepository.setEmail(data.getEmail());
                        }

                        if (data.getMobileNumber() != null) {
                            dataRepository.setPhone(data.getMobileNumber());
                        }

                        if (data.getUuid() != null) {
                            dataRepository.setUuid(data.getUuid());
                        }

                        if (data.getToken() != null) {
                            dataRepository.setToken(data.getToken());
                        }
                        if (data.getUserId() != null) {
                            AppLogger.d(data.getUserId() + " userid");
                            // String.valueOf turns the id into text, for example 42 becomes "42",
                            // for both the repository and OneSignal's external user id.
                            dataRepository.setUserId(String.valueOf(data.getUserId()));
                            OneSignal.setExternalUserId(String.valueOf(data.getUserId()));

                        }
                        // Navigation comes last, after every session value has been stored for the
                        // next screen.
                        view.launchMainActivity();
                    }
                    break;
                // Codes 2 to 4 map to specific messages, and any other status gets a generic one.
                case "2":

                    view.showError(R.string.user_not_exists);
                    break;
                case "3":
                    view.showError(R.string.user_password_mismatch);
                    break;
                case "4":
                    view.showError(R.string.user_permission_not_activated);
                    break;
                default:
                    view.showError(R.string.some_error);
                    break;
            }
        }

    }
}
