/*
 * Copies the alert-details fragment's list, swipe-refresh container and empty-state text out of an
 * inflated layout into the fragment's fields, and clears those fields again on unbind, after which
 * the fragment must not touch them.
 */
package in.daldaza.transightcompasspro.ui.main.alerts.alert_details;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.daldaza.transightcompasspro.R;

public class AlertDetailsFragment_ViewBinding implements Unbinder {
  private AlertDetailsFragment target;

  public AlertDetailsFragment_ViewBinding(AlertDetailsFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is absent or the view has
    // another type, so the layout must hold all three views.
    target.reportListView = Utils.findRequiredViewAsType(source, R.id.reportListView, "field 'reportListView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", TextView.class);
  }

  @Override
  public void unbind() {
    AlertDetailsFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportListView = null;
    target.swipeRefreshLayout = null;
    target.nodata = null;
  }
}
