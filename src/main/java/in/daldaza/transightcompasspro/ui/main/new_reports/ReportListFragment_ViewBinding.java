/*
 * Finds the date label, the list and the empty message in a report screen's view and assigns them
 * to the fragment. unbind nulls them again, which is what the fragment's null check on nodata
 * relies on.
 */
package in.daldaza.transightcompasspro.ui.main.new_reports;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.daldaza.transightcompasspro.R;

/**
 * Binder of ReportListFragment, which ButterKnife also finds for each report screen extending it.
 */
public class ReportListFragment_ViewBinding implements Unbinder {
  private ReportListFragment target;

  public ReportListFragment_ViewBinding(ReportListFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has another type, so every
    // layout() a subclass returns must contain all three ids.
    target.reportDate = Utils.findRequiredViewAsType(source, R.id.reportDate, "field 'reportDate'", TextView.class);
    target.reportListView = Utils.findRequiredViewAsType(source, R.id.reportListView, "field 'reportListView'", RecyclerView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportListFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportDate = null;
    target.reportListView = null;
    target.nodata = null;
  }
}
