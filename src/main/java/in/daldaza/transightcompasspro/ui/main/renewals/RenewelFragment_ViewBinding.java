/*
 * Connects RenewelFragment's reportListView field to the view with that id in the inflated layout
 * and clears it again on unbind. Unbind may run only once: after it, target is null and a further
 * call throws.
 */
package in.daldaza.transightcompasspro.ui.main.renewals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.daldaza.transightcompasspro.R;

public class RenewelFragment_ViewBinding implements Unbinder {
  private RenewelFragment target;

  public RenewelFragment_ViewBinding(RenewelFragment target, View source) {
    this.target = target;

    target.reportListView = Utils.findRequiredViewAsType(source, R.id.reportListView, "field 'reportListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RenewelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportListView = null;
  }
}
