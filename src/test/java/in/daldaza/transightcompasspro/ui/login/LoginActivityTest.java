/*
 * Drives LoginActivity through its bound views against the test API: it clicks login, the
 * show-password box and the forgot-password link, then checks the next started activity, the
 * snackbar text, field errors and dialogs. Each test starts the API and builds a fresh activity,
 * and the after hook waits for requests to finish.
 */
package in.daldaza.transightcompasspro.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import in.daldaza.transightcompasspro.TestApi;
import in.daldaza.transightcompasspro.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @After
    public void finishRequests() {
        TestApi.finish();
    }

    private LoginActivity activity;

    @Before
    public void setUp() {
        TestApi.start();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Runs work posted during setup so each test starts from a settled screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the Material snackbar's message view; null while no snackbar is shown.
     */
    static String snackbar(android.app.Activity activity) {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /**
     * Sets both fields and clicks, so the activity's own checks and request run as they do for a
     * user.
     */
    private void logIn(String user, String password) {
        activity.userNameEt.setText(user);
        activity.passwordEt.setText(password);
        activity.loginButton.performClick();
    }

    @Test
    public void logInOpensMainActivity() {
        logIn("ravi", "ravi@123");
        // A successful login finishes this screen, so the finishing flag ends the wait; the next
        // started intent then names MainActivity.
        TestApi.await(() -> activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedLoginsShowTheServersReason() {
        logIn("ravi", "wrong");
        TestApi.await(() -> snackbar(activity) != null);
        assertEquals("Username and password do not match", snackbar(activity));

        // Idling lets ButterKnife's posted re-enable run, or the second click would be swallowed
        // by the debounce.
        shadowOf(Looper.getMainLooper()).idle();
        logIn("nobody", "x");
        // Waits for the exact new text, since the first snackbar still shows its old message until
        // replaced.
        TestApi.await(() -> "User does not exist".equals(snackbar(activity)));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void emptyFieldsShowTheirErrorsAndSendNothing() {
        logIn("", "");
        shadowOf(Looper.getMainLooper()).idle();
        // With both fields empty the snackbar names the password, and the progress bar stays
        // hidden.
        assertEquals("Please enter Password", snackbar(activity));
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void showPasswordBoxUnmasksAndMasks() {
        activity.showPasswordCb.performClick();
        // Unmasking sets the transformation method to null.
        assertNull(activity.passwordEt.getTransformationMethod());
        // Idle again so the first click's debounce is lifted before the second.
        shadowOf(Looper.getMainLooper()).idle();
        activity.showPasswordCb.performClick();
        assertTrue(activity.passwordEt.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void forgotPasswordShowsTheDialogForAKnownUser() {
        activity.userNameEt.setText("ravi");
        activity.forgotPasswordTv.performClick();
        // The dialog opens only after the server answers for the user, so the test waits for it.
        TestApi.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Forgot Password", dialog.getTitleView().getText().toString());
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forgotPasswordErrors() {
        activity.forgotPasswordTv.performClick();
        // An empty username is reported as a field error straight away, with no wait.
        assertEquals("Please enter Username", activity.userNameEt.getError().toString());

        shadowOf(Looper.getMainLooper()).idle();
        activity.userNameEt.setText("nobody");
        activity.forgotPasswordTv.performClick();
        TestApi.await(() -> "User not found".equals(snackbar(activity)));
    }
}
