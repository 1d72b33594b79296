/*
 * Holds one row of the alert-details list; ButterKnife fills its date text, message text and outer
 * layout in the constructor, so they are set before any binding code reads them.
 */
package in.daldaza.transightcompasspro.ui.main.alerts.alert_details;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.utils.TTextViewSfUiText;

public class AlertDetailsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.dateemergency)
    TTextViewSfUiText dateemergency;
    @BindView(R.id.message)
    TTextViewSfUiText message;
    @BindView(R.id.outerlayout)
    LinearLayout outerlayout;

    public AlertDetailsViewHolder(View itemView){
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
