/*
 * Holds the views of one vehicle row, bound by id when the holder is built.
 * RenewalVehiclePresenter sets the number, date and count text, and the row's tap listener, on
 * them.
 */
package in.daldaza.transightcompasspro.ui.main.renewals.renewal_vehicle;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.utils.TTextViewSfUiText;

/**
 * One vehicle: its number, first due date and how many renewals are due.
 */
public class RenewalVehicleViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.vehiclenumber)
    TTextViewSfUiText vehiclenumber;
    @BindView(R.id.date)
    TTextViewSfUiText date;
    @BindView(R.id.count)
    TTextViewSfUiText count;
    @BindView(R.id.alertvehiclelayout)
    LinearLayout alertvehiclelayout;

    public RenewalVehicleViewHolder(View itemView) {
        super(itemView);
        // Binding runs once per holder, and RecyclerView then reuses the holder for other
        // positions.
        ButterKnife.bind(this, itemView);
    }
}
