/*
 * Connects one dashboard row holder to its views. The constructor looks up each of the nineteen
 * ids in the row's root view and stores the result in the matching field of DashboardViewHolder.
 * unbind later clears all of them. The constructor must run before the holder touches any of these
 * fields. unbind may run only once, because a second call finds target already null and throws.
 * Binding and clearing walk the same field list, so a field added to one must also be added to the
 * other.
 */
package in.daldaza.transightcompasspro.ui.main.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.utils.TTextViewSfUiText;

public class DashboardViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the bindings as cleared.
   */
  private DashboardViewHolder target;

  public DashboardViewHolder_ViewBinding(DashboardViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. If the id is absent from source, or the view is not of the given
    // class, ButterKnife throws, and the quoted text names the field in that message.
    target.locateFab = Utils.findRequiredViewAsType(source, R.id.locateFab, "field 'locateFab'", FloatingActionButton.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", View.class);
    target.vehicleNameTv = Utils.findRequiredViewAsType(source, R.id.vehicleNameTv, "field 'vehicleNameTv'", TextView.class);
    target.vehicleStatusTv = Utils.findRequiredViewAsType(source, R.id.vehicleStatusTv, "field 'vehicleStatusTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distanceTv, "field 'distanceTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.vehImage = Utils.findRequiredViewAsType(source, R.id.vehImage, "field 'vehImage'", ImageView.class);
    // addressTv is typed as the app's TTextViewSfUiText, so the layout must declare that view
    // class for this id, not a plain TextView.
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TTextViewSfUiText.class);
    target.speedTv = Utils.findRequiredViewAsType(source, R.id.speedTv, "field 'speedTv'", TextView.class);
    target.speedDiivider = Utils.findRequiredViewAsType(source, R.id.speedDiivider, "field 'speedDiivider'", View.class);
    target.fuelLayout = Utils.findRequiredViewAsType(source, R.id.fuelLayout, "field 'fuelLayout'", LinearLayout.class);
    target.distaceLayout = Utils.findRequiredViewAsType(source, R.id.distaceLayout, "field 'distaceLayout'", LinearLayout.class);
    target.doublelayout = Utils.findRequiredViewAsType(source, R.id.doublelayout, "field 'doublelayout'", LinearLayout.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.timeLayout, "field 'timeLayout'", LinearLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", LinearLayout.class);
    target.fuelTv = Utils.findRequiredViewAsType(source, R.id.fuelTv, "field 'fuelTv'", TextView.class);
    target.editname = Utils.findRequiredViewAsType(source, R.id.editname, "field 'editname'", ImageView.class);
  }

  @Override
  public void unbind() {
    DashboardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated call fails at the check above instead of
    // nulling an already cleared holder.
    this.target = null;

    // Dropping every view reference lets the row's views be collected even while the holder object
    // itself is still reachable.
    target.locateFab = null;
    target.cardView = null;
    target.statusView = null;
    target.vehicleNameTv = null;
    target.vehicleStatusTv = null;
    target.distanceTv = null;
    target.dateTv = null;
    target.timeTv = null;
    target.vehImage = null;
    target.addressTv = null;
    target.speedTv = null;
    target.speedDiivider = null;
    target.fuelLayout = null;
    target.distaceLayout = null;
    target.doublelayout = null;
    target.timeLayout = null;
    target.topBar = null;
    target.fuelTv = null;
    target.editname = null;
  }
}
