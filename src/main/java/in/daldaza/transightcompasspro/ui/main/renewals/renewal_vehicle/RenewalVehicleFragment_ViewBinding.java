/*
 * Connects RenewalVehicleFragment's reportListView field to the view with that id. On unbind it
 * sets the field to null and drops the target. findRequiredViewAsType throws if the view is
 * missing or is not a RecyclerView, and a second unbind also throws.
 */
package in.daldaza.transightcompasspro.ui.main.renewals.renewal_vehicle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.daldaza.transightcompasspro.R;

public class RenewalVehicleFragment_ViewBinding implements Unbinder {
  private RenewalVehicleFragment target;

  public RenewalVehicleFragment_ViewBinding(RenewalVehicleFragment target, View source) {
    this.target = target;

    target.reportListView = Utils.findRequiredViewAsType(source, R.id.reportListView, "field 'reportListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RenewalVehicleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportListView = null;
  }
}
