/*
 * Holds one list row's number, date and count text views and its clickable layout, bound from the
 * row view in the constructor so the presenter can fill them.
 */
package in.daldaza.transightcompasspro.ui.main.reminders.subscription_vehicle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.utils.TTextViewSfUiText;

public class VehicleViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.vehiclenumber)
    TextView vehiclenumber;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.count)
    TTextViewSfUiText count;
    @BindView(R.id.alertvehiclelayout)
    LinearLayout alertvehiclelayout;

    public VehicleViewHolder(View itemView) {
        super(itemView);
        // Binding throws if the inflated row lacks any of the four ids.
        ButterKnife.bind(this, itemView);
    }
}
