/*
 * Binds an alert-type fragment's list and swipe-refresh fields to views looked up by id in source,
 * and unbind sets them back to null. The fields are written directly, so they must not be private.
 */
package in.daldaza.transightcompasspro.ui.main.alerts.AlertTypes;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.daldaza.transightcompasspro.R;

public class AlertTypeFragment_ViewBinding implements Unbinder {
  private AlertTypeFragment target;

  public AlertTypeFragment_ViewBinding(AlertTypeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type.
    target.reportListView = Utils.findRequiredViewAsType(source, R.id.reportListView, "field 'reportListView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AlertTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportListView = null;
    target.swipeRefreshLayout = null;
  }
}
