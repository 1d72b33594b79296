/*
 * Fills a report row holder's title, value and detail text views from its item view.
 * ButterKnife.bind in the holder's constructor builds this binder.
 */
package in.daldaza.transightcompasspro.ui.main.new_reports;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.daldaza.transightcompasspro.R;

public class ReportListViewHolder_ViewBinding implements Unbinder {
  private ReportListViewHolder target;

  public ReportListViewHolder_ViewBinding(ReportListViewHolder target, View source) {
    this.target = target;

    // Fails when the row layout lacks rowTitle, rowValue or rowDetail, or when one of them is not
    // a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.rowTitle, "field 'title'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.rowValue, "field 'value'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.rowDetail, "field 'detail'", TextView.class);
  }

  @Override
  public void unbind() {
    // Only one unbind is allowed; the second one finds target null and throws.
    ReportListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.value = null;
    target.detail = null;
  }
}
