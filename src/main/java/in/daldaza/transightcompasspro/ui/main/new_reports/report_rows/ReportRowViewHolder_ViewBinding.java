package in.daldaza.transightcompasspro.ui.main.new_reports.report_rows;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.daldaza.transightcompasspro.R;

public class ReportRowViewHolder_ViewBinding implements Unbinder {
  private ReportRowViewHolder target;

  public ReportRowViewHolder_ViewBinding(ReportRowViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.rowTitle, "field 'title'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.rowValue, "field 'value'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.rowDetail, "field 'detail'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportRowViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.value = null;
    target.detail = null;
  }
}
