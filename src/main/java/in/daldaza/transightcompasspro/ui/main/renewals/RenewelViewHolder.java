/*
 * Holds the views of one renewal-category row, bound by id from the row layout when the holder is
 * built. RenewelPresenter sets the name, price and tap listener on them.
 */
package in.daldaza.transightcompasspro.ui.main.renewals;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.utils.TTextViewSfUiText;

/**
 * One renewal category: its name and price.
 */
public class RenewelViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.renewelname)
    TTextViewSfUiText renewelname;
    @BindView(R.id.renewelprice)
    TTextViewSfUiText renewelprice;
    @BindView(R.id.renewellayout)
    LinearLayout renewellayout;

    public RenewelViewHolder(View itemView) {
        super(itemView);
        // Binding runs once per holder, and RecyclerView then reuses the holder for other
        // positions.
        ButterKnife.bind(this, itemView);
    }
}
