/*
 * Holds the views of one alert-type row: ButterKnife.bind fills the type text, the count text and
 * the clickable row layout from itemView, which must contain views with those three ids.
 */
package in.daldaza.transightcompasspro.ui.main.alerts.AlertTypes;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.utils.TTextViewSfUiText;

public class AlertTypeViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.emergencyalert)
  TTextViewSfUiText emergencyalert;

  @BindView(R.id.emergencycount)
  TTextViewSfUiText emergencycount;

  @BindView(R.id.alertvehiclelayout)
  LinearLayout alertvehiclelayout;

  public AlertTypeViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
