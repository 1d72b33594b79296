package in.daldaza.transightcompasspro.ui.main.new_reports.report_rows;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.daldaza.transightcompasspro.R;

/**
 * Binds the list and no-data views of every list report; reports with more views extend it.
 */
public class ReportRowsFragment_ViewBinding implements Unbinder {
  private ReportRowsFragment target;

  public ReportRowsFragment_ViewBinding(ReportRowsFragment target, View source) {
    this.target = target;

    target.recyclrview = Utils.findRequiredViewAsType(source, R.id.recyclrview, "field 'recyclrview'", RecyclerView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportRowsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclrview = null;
    target.nodata = null;
  }
}
