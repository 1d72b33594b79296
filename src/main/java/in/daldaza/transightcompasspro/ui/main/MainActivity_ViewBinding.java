/*
 * Connects MainActivity's view fields and click handling to a view tree, and later undoes it. The
 * constructor looks up each view by resource id in source, casts it and stores it in a field of
 * target. For six clickable views it also installs a debouncing listener that forwards the clicked
 * view to target.onViewClicked, where the activity tells them apart by the view it receives.
 * unbind then nulls every field and detaches those listeners, and it may run only once per
 * binding.
 */
package in.daldaza.transightcompasspro.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jaredrummler.materialspinner.MaterialSpinner;

import in.daldaza.transightcompasspro.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null marks a binding that was already
   * released.
   */
  private MainActivity target;

  /**
   * Own references to the six clickable views, kept because unbind nulls the activity's fields
   * before it removes the listeners.
   */
  private View viewBhome;
  private View viewBmap;
  private View viewBalerts;
  private View viewBreports;
  private View viewBreminder;
  private View viewLogout;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * when this runs or the required lookups fail.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for every clickable view, holding it from lookup through the cast and the stored
    // field to attaching the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.bReports, "field 'bReports' and method 'onViewClicked'");
    target.bReports = Utils.castView(view, R.id.bReports, "field 'bReports'", LinearLayout.class);
    viewBreports = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession and passes
    // an accepted click on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onViewClicked, so adding a clickable view means handling
        // its id there.
        target.onViewClicked(p0);
      }
    });
    // Plain field lookups with no listener; findRequiredViewAsType does the lookup and the cast in
    // one call.
    target.reportlayout = Utils.findRequiredViewAsType(source, R.id.reportlayout, "field 'reportlayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
    target.calender = Utils.findRequiredViewAsType(source, R.id.calender, "field 'calender'", ImageView.class);
    target.toolbarhead = Utils.findRequiredViewAsType(source, R.id.toolbarhead, "field 'toolbarhead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bAlerts, "field 'bAlerts' and method 'onViewClicked'");
    target.bAlerts = Utils.castView(view, R.id.bAlerts, "field 'bAlerts'", LinearLayout.class);
    viewBalerts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageAlerts = Utils.findRequiredViewAsType(source, R.id.imageAlerts, "field 'imageAlerts'", AppCompatImageView.class);
    // Typed as MaterialSpinner, so the layout's view with this id must be that class or the cast
    // throws.
    target.spinnervehiclenumber = Utils.findRequiredViewAsType(source, R.id.spinnervehiclenumber, "field 'spinnervehiclenumber'", MaterialSpinner.class);
    target.bottomConstraint = Utils.findRequiredViewAsType(source, R.id.bottomConstraint, "field 'bottomConstraint'", ConstraintLayout.class);
    target.backbutton = Utils.findRequiredViewAsType(source, R.id.backbutton, "field 'backbutton'", ImageView.class);
    target.notification = Utils.findRequiredViewAsType(source, R.id.notification, "field 'notification'", ImageView.class);
    target.notificationcount = Utils.findRequiredViewAsType(source, R.id.notificationcount, "field 'notificationcount'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topIv = Utils.findRequiredViewAsType(source, R.id.topIv, "field 'topIv'", ImageView.class);
    target.mainFragContainer = Utils.findRequiredViewAsType(source, R.id.mainFragContainer, "field 'mainFragContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.bHome, "field 'bHome' and method 'onViewClicked'");
    target.bHome = Utils.castView(view, R.id.bHome, "field 'bHome'", LinearLayout.class);
    viewBhome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageHome = Utils.findRequiredViewAsType(source, R.id.imageHome, "field 'imageHome'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.bMap, "field 'bMap' and method 'onViewClicked'");
    target.bMap = Utils.castView(view, R.id.bMap, "field 'bMap'", LinearLayout.class);
    viewBmap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageMap = Utils.findRequiredViewAsType(source, R.id.imageMap, "field 'imageMap'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.bReminder, "field 'bReminder' and method 'onViewClicked'");
    target.bReminder = Utils.castView(view, R.id.bReminder, "field 'bReminder'", LinearLayout.class);
    viewBreminder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageReminder = Utils.findRequiredViewAsType(source, R.id.imageReminder, "field 'imageReminder'", AppCompatImageView.class);
    target.imageReports = Utils.findRequiredViewAsType(source, R.id.imageReports, "field 'imageReports'", AppCompatImageView.class);
    // logout is an ImageView, unlike the five LinearLayout buttons, but it shares their click
    // path.
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onViewClicked'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", ImageView.class);
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Guards against a second unbind: target is nulled right after, so a repeat call fails here
    // instead of on a null field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer holds the old views after
    // unbind.
    target.bReports = null;
    target.reportlayout = null;
    target.progressBar = null;
    target.navigation = null;
    target.calender = null;
    target.toolbarhead = null;
    target.bAlerts = null;
    target.imageAlerts = null;
    target.spinnervehiclenumber = null;
    target.bottomConstraint = null;
    target.backbutton = null;
    target.notification = null;
    target.notificationcount = null;
    target.toolbar = null;
    target.topIv = null;
    target.mainFragContainer = null;
    target.bHome = null;
    target.imageHome = null;
    target.bMap = null;
    target.imageMap = null;
    target.bReminder = null;
    target.imageReminder = null;
    target.imageReports = null;
    target.logout = null;

    // Listeners are removed through the saved views because the activity's fields are already null
    // by now; each saved reference is then dropped.
    viewBhome.setOnClickListener(null);
    viewBhome = null;
    viewBmap.setOnClickListener(null);
    viewBmap = null;
    viewBalerts.setOnClickListener(null);
    viewBalerts = null;
    viewBreports.setOnClickListener(null);
    viewBreports = null;
    viewBreminder.setOnClickListener(null);
    viewBreminder = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
