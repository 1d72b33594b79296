/*
 * Holds one row of the vehicle-alert list; ButterKnife fills its vehicle number, date, count and
 * outer layout in the constructor, before the presenter binds data to them.
 */
package in.daldaza.transightcompasspro.ui.main.alerts.alert_vehicle;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.utils.TTextViewSfUiText;

public class AlertVehicleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.vehiclenumber)
    TTextViewSfUiText vehiclenumber;
    @BindView(R.id.date)
    TTextViewSfUiText date;
    @BindView(R.id.count)
    TTextViewSfUiText count;
    @BindView(R.id.alertvehiclelayout)
    LinearLayout alertvehiclelayout;

    public AlertVehicleViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
