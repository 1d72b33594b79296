package in.daldaza.transightcompasspro.ui.main.new_reports;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.utils.TTextViewSfUiText;

public class ReportListViewHolder_ViewBinding implements Unbinder {
  private ReportListViewHolder target;

  public ReportListViewHolder_ViewBinding(ReportListViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.rowTitle, "field 'title'", TTextViewSfUiText.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.rowDetail, "field 'detail'", TTextViewSfUiText.class);
  }

  @Override
  public void unbind() {
    ReportListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.detail = null;
  }
}
