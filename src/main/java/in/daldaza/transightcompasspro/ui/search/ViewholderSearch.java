/*
 * Holds the single text view of a search result row, which ButterKnife finds in the row layout
 * when the holder is created; the presenter sets the vehicle number on it at each bind.
 */
package in.daldaza.transightcompasspro.ui.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.daldaza.transightcompasspro.R;

//================================================================================
// Viewholder of the Search Recycler View
//================================================================================
class ViewholderSearch extends RecyclerView.ViewHolder {

    //================================================================================
    // Fields
    //================================================================================
    @BindView(R.id.textContent) TextView textContent;

    public ViewholderSearch(View itemView) {
        super(itemView);
        // Binding runs once per inflated row, and recycled holders keep the same textContent.
        ButterKnife.bind(this, itemView);
    }

}
