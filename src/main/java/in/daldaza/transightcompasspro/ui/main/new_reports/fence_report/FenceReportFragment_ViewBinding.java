/*
 * Binds the fence spinner of a FenceReportFragment's view on top of the report-list views that the
 * parent binding binds, and releases it again. The constructor binds the parent's views first;
 * unbind clears fenceSpinner before the parent clears its own fields.
 */
package in.daldaza.transightcompasspro.ui.main.new_reports.fence_report;

import android.view.View;

import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListFragment_ViewBinding;

public class FenceReportFragment_ViewBinding extends ReportListFragment_ViewBinding {
  private FenceReportFragment target;

  public FenceReportFragment_ViewBinding(FenceReportFragment target, View source) {
    super(target, source);
    this.target = target;

    target.fenceSpinner = Utils.findRequiredViewAsType(source, R.id.fenceSpinner, "field 'fenceSpinner'", MaterialSpinner.class);
  }

  @Override
  public void unbind() {
    FenceReportFragment target = this.target;
    // A second call finds target already null and throws here, so unbind can run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fenceSpinner = null;
    super.unbind();
  }
}
