/*
 * Connects LoginActivity's annotated fields and its click handler to the views of the layout, and
 * can undo that link. The constructor looks up each view by id under a root view and writes it
 * into the activity's field. For the checkbox, the forgot-password text and the login button, it
 * also installs a debouncing click listener that forwards to onViewClicked. unbind clears those
 * fields and listeners, and it may run only once per binding.
 */
package in.daldaza.transightcompasspro.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.utils.TTextViewSfUiText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it is set to null on unbind, which marks the
   * binding as used up.
   */
  private LoginActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity's own fields have been nulled.
   */
  private View showPasswordCbView;

  private View forgotPasswordTvView;

  private View loginButtonView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root given, the window's decor view is searched, so this form has to run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view has another type,
    // and the message names the field.
    target.welcomeTv = Utils.findRequiredViewAsType(source, R.id.welcomeTv, "field 'welcomeTv'", TTextViewSfUiText.class);
    target.continueTv = Utils.findRequiredViewAsType(source, R.id.continueTv, "field 'continueTv'", TTextViewSfUiText.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", ConstraintLayout.class);
    target.userNameEt = Utils.findRequiredViewAsType(source, R.id.userNameEt, "field 'userNameEt'", TextInputEditText.class);
    target.userNameLayout = Utils.findRequiredViewAsType(source, R.id.userNameLayout, "field 'userNameLayout'", TextInputLayout.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.passwordEt, "field 'passwordEt'", TextInputEditText.class);
    // Found as a plain View first and then cast, because the same reference also gets the listener
    // and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.showPasswordCb, "field 'showPasswordCb' and method 'onViewClicked'");
    target.showPasswordCb = Utils.castView(view, R.id.showPasswordCb, "field 'showPasswordCb'", CheckBox.class);
    showPasswordCbView = view;
    // The debouncing listener ignores further clicks until a re-enable step posted to the main
    // thread has run, so a quick double tap usually reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.passwordLayout, "field 'passwordLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.forgotPasswordTv, "field 'forgotPasswordTv' and method 'onViewClicked'");
    target.forgotPasswordTv = Utils.castView(view, R.id.forgotPasswordTv, "field 'forgotPasswordTv'", TTextViewSfUiText.class);
    forgotPasswordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rememberLayout = Utils.findRequiredViewAsType(source, R.id.rememberLayout, "field 'rememberLayout'", RelativeLayout.class);
    target.middleLayout = Utils.findRequiredViewAsType(source, R.id.middleLayout, "field 'middleLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.loginButton, "field 'loginButton' and method 'onViewClicked'");
    target.loginButton = Utils.castView(view, R.id.loginButton, "field 'loginButton'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields read as null, which is why hideLoadingIndicator checks progressBar
    // before using it.
    target.welcomeTv = null;
    target.continueTv = null;
    target.topLayout = null;
    target.userNameEt = null;
    target.userNameLayout = null;
    target.passwordEt = null;
    target.showPasswordCb = null;
    target.passwordLayout = null;
    target.forgotPasswordTv = null;
    target.rememberLayout = null;
    target.middleLayout = null;
    target.loginButton = null;
    target.bottomLayout = null;
    target.progressBar = null;

    // The listeners are removed as well, since each one holds the activity as target and would
    // still call onViewClicked.
    showPasswordCbView.setOnClickListener(null);
    showPasswordCbView = null;
    forgotPasswordTvView.setOnClickListener(null);
    forgotPasswordTvView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
