/*
 * Shows the login screen and passes user actions to a LoginPresenter, which onCreate builds from
 * the shared repository singletons and which calls back into this activity through
 * LoginContract.View. Clicks on the login button, the forgot-password text and the show-password
 * box all reach onViewClicked. Login and forgot-password read and trim the input fields and hand
 * the values to the presenter, while the checkbox only toggles masking here. The presenter then
 * drives the progress bar, the error messages, the forgot-password confirmation dialog and, after
 * a successful login, the switch to MainActivity.
 */
package in.daldaza.transightcompasspro.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.local.DbManager;
import in.daldaza.transightcompasspro.data.pref.PreferenceManager;
import in.daldaza.transightcompasspro.data.remote.ApiManger;
import in.daldaza.transightcompasspro.ui.base.BaseActivity;
import in.daldaza.transightcompasspro.ui.base.BasePresenter;
import in.daldaza.transightcompasspro.ui.main.MainActivity;
import in.daldaza.transightcompasspro.utils.TTextViewSfUiText;

public class LoginActivity extends BaseActivity implements LoginContract.View {


    /*
   * Butter Knife View Bindings
   * */
    @BindView(R.id.welcomeTv)
    TTextViewSfUiText welcomeTv;
    @BindView(R.id.continueTv)
    TTextViewSfUiText continueTv;
    @BindView(R.id.topLayout)
    ConstraintLayout topLayout;
    @BindView(R.id.userNameEt)
    TextInputEditText userNameEt;
    @BindView(R.id.userNameLayout)
    TextInputLayout userNameLayout;
    @BindView(R.id.passwordEt)
    TextInputEditText passwordEt;
    @BindView(R.id.showPasswordCb)
    CheckBox showPasswordCb;
    @BindView(R.id.passwordLayout)
    TextInputLayout passwordLayout;
    @BindView(R.id.forgotPasswordTv)
    TTextViewSfUiText forgotPasswordTv;
    @BindView(R.id.rememberLayout)
    RelativeLayout rememberLayout;
    @BindView(R.id.middleLayout)
    ConstraintLayout middleLayout;
    @BindView(R.id.loginButton)
    Button loginButton;
    @BindView(R.id.bottomLayout)
    ConstraintLayout bottomLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /*
     *
     * private variables
     * */
    private LoginPresenter presenter;
    String playerId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before setContentView and ButterKnife.bind, which works because
        // LoginPresenter's constructor only calls super and stores its arguments; any presenter
        // call that touches views has to wait until bind has filled the fields.
        presenter = new LoginPresenter(DataRepository.getInstance(
                ApiManger.getInstance(),
                DbManager.getInstance(this),
                PreferenceManager.getInstance()), this);
        setContentView(R.layout.activity_login);
        // Fills the @BindView fields and wires the @OnClick handler through
        // LoginActivity_ViewBinding; every view field stays null until this runs.
        ButterKnife.bind(this);


    }

    /*
     * Binding presenter
     * */
    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    /*
     *
     * Params mobileNo, password inputs
     * */
    private void getInputs() {
        // Both values are trimmed, so a password with leading or trailing spaces is sent without
        // them, and a field of only spaces counts as empty in the presenter's check.
        String mobileNo = userNameEt.getText().toString().trim();
        String password = passwordEt.getText().toString().trim();
        presenter.validateCredentials(mobileNo, password);
    }

    @Override
    public String getUuid() {
        // Returns the device's ANDROID_ID from system settings, which the presenter puts into the
        // login request body.
        return Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

    }

    @Override
    public void launchMainActivity() {

        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK starts MainActivity in a fresh task and drops the
        // activities of the old one, so Back from the main screen does not return to login;
        // finish() also ends this instance directly.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();

    }

    @Override
    public void showForgotDialog() {
        try {
            // Shown after the server accepts a forgot-password request; both buttons do nothing
            // but close it.
            MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title(getString(R.string.forgotTitle))
                    .content(R.string.content)
                    .contentColor(getResources().getColor(R.color.colorBlack))
                    .backgroundColor(Color.WHITE)
                    .autoDismiss(false)
                    .negativeText(R.string.cancel)
                    .positiveText(R.string.ok)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {

                            // With autoDismiss(false) the buttons do not close the dialog
                            // themselves, so these callbacks have to dismiss it.
                            dialog.dismiss();

                        }

                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            dialog.dismiss();
                        }
                    }).build();
            // Taps outside the dialog do not close it.
            dialog.setCanceledOnTouchOutside(false);
            // The rotate window animation is set on the window attributes before show so that it
            // applies when the dialog appears.
            dialog.getWindow().getAttributes().windowAnimations = R.style.MD_WindowAnimationRotate;
            dialog.show();
        } catch (Exception ex) {

            // Any exception while building or showing the dialog is only printed, and the user
            // sees no dialog.
            ex.printStackTrace();
        }
    }

    /*
     * Single click handler for forgot password, login and show password
     * */
    @OnClick({R.id.forgotPasswordTv, R.id.loginButton, R.id.showPasswordCb})
    public void onViewClicked(View view) {
        // One handler serves the three bound views; the view id picks the action, and any other id
        // does nothing.
        int id = view.getId();
        if (id == R.id.forgotPasswordTv) {
            getForgotInputs();
        } else if (id == R.id.loginButton) {
            getInputs();
        } else if (id == R.id.showPasswordCb) {
            // The checkbox has already toggled when the click arrives, so checked means the
            // password should be shown.
            setPasswordView(showPasswordCb.isChecked());
        }
    }

    private void setPasswordView(boolean isSelected) {
        if (!isSelected) {
            // The selection is saved before the transformation method is swapped and restored
            // after it, so the cursor keeps its place when the text is redrawn masked.
            int selectionStart = passwordEt.getSelectionStart();
            int selectionEnd = passwordEt.getSelectionEnd();
            passwordEt.setTransformationMethod(new PasswordTransformationMethod());
            passwordEt.setSelection(selectionStart, selectionEnd);
        } else {
            int selectionStart = passwordEt.getSelectionStart();
            int selectionEnd = passwordEt.getSelectionEnd();
            // A null transformation method shows the text as typed.
            passwordEt.setTransformationMethod(null);
            passwordEt.setSelection(selectionStart, selectionEnd);
        }
    }

    @Override
    public void showLoadingIndicator() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingIndicator() {
        // The null check covers a request that finishes after unbind has set progressBar to null.
        if(progressBar!=null) {
            progressBar.setVisibility(View.GONE);
        }
    }


    private void getForgotInputs() {
        String userName = userNameEt.getText().toString().trim();
        // An empty or all-space username sends no request; the error is shown both as a message
        // and on the field itself.
        if(!userName.isEmpty()){
            presenter.forgotPassword(userName);
        }else {
            showError("Please enter Username");
            userNameEt.setError("Please enter Username");
        }

    }
}
