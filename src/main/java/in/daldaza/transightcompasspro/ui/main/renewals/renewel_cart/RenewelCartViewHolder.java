/*
 * Holds the four text views of one cart row, set by ButterKnife when the holder is built.
 * RenewelCartPresenter.onBindViewHolder fills them and wires removeTv's click.
 */
package in.daldaza.transightcompasspro.ui.main.renewals.renewel_cart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.utils.TTextViewSfUiText;

/**
 * One cart item: the vehicle, the category and its price, and a remove action.
 */
public class RenewelCartViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.vehiclenumber)
    TTextViewSfUiText vehiclenumber;
    @BindView(R.id.renewelname)
    TTextViewSfUiText renewelname;
    @BindView(R.id.renewelprice)
    TTextViewSfUiText renewelprice;
    @BindView(R.id.removeTv)
    TTextViewSfUiText removeTv;

    public RenewelCartViewHolder(View itemView) {
        super(itemView);
        // Binding in the constructor means every field is set before the adapter first binds a
        // row.
        ButterKnife.bind(this, itemView);
    }
}
