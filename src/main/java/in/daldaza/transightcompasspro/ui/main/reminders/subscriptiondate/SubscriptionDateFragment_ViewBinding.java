/*
 * Binds SubscriptionDateFragment's list and empty-message fields to views found by id, and
 * requires each view to exist with the declared type. unbind nulls both fields and may run only
 * once.
 */
package in.daldaza.transightcompasspro.ui.main.reminders.subscriptiondate;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.daldaza.transightcompasspro.R;

public class SubscriptionDateFragment_ViewBinding implements Unbinder {
  private SubscriptionDateFragment target;

  public SubscriptionDateFragment_ViewBinding(SubscriptionDateFragment target, View source) {
    this.target = target;

    target.reportListView = Utils.findRequiredViewAsType(source, R.id.reportListView, "field 'reportListView'", RecyclerView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscriptionDateFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the destroyed views be freed while the fragment lives on.
    target.reportListView = null;
    target.nodata = null;
  }
}
