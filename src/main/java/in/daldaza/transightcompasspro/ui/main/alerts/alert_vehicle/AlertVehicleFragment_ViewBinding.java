/*
 * Fills the vehicle-alert fragment's list and empty-state text fields from its inflated layout,
 * and sets them back to null on unbind.
 */
package in.daldaza.transightcompasspro.ui.main.alerts.alert_vehicle;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.daldaza.transightcompasspro.R;

public class AlertVehicleFragment_ViewBinding implements Unbinder {
  private AlertVehicleFragment target;

  public AlertVehicleFragment_ViewBinding(AlertVehicleFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field if the layout lacks this id or has a view of another
    // type there.
    target.recyclrview = Utils.findRequiredViewAsType(source, R.id.recyclrview, "field 'recyclrview'", RecyclerView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", TextView.class);
  }

  @Override
  public void unbind() {
    AlertVehicleFragment target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclrview = null;
    target.nodata = null;
  }
}
