/*
 * Holds the two text views of one due-date row, which the presenter fills with the date's name and
 * date.
 */
package in.daldaza.transightcompasspro.ui.main.reminders.subscriptiondate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.utils.TTextViewSfUiText;

/**
 * One due date: what is due and when.
 */
public class SubscriptionDateViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.name)
    TTextViewSfUiText name;
    @BindView(R.id.date)
    TTextViewSfUiText date;

    public SubscriptionDateViewHolder(View itemView) {
        super(itemView);
        // Finds the row's name and date views once, when the holder is made, so binding only sets
        // text.
        ButterKnife.bind(this, itemView);
    }
}
