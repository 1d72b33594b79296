package in.daldaza.transightcompasspro.ui.main.reminders.subscription_vehicle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.daldaza.transightcompasspro.R;

public class VehicleFragment_ViewBinding implements Unbinder {
  private VehicleFragment target;

  public VehicleFragment_ViewBinding(VehicleFragment target, View source) {
    this.target = target;

    // The fragment layout must contain reportListView as a RecyclerView, otherwise binding throws.
    target.reportListView = Utils.findRequiredViewAsType(source, R.id.reportListView, "field 'reportListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VehicleFragment target = this.target;
    // A second unbind throws; onDestroyView calls it once for each created view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportListView = null;
  }
}
