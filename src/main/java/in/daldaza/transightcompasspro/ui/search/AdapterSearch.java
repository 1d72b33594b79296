/*
 * Feeds the search result list without holding any rows of its own. It asks the presenter for the
 * row count, for each row's content and for what to do on a tap, so the list shows whatever the
 * presenter's list holds at the last notify. Each row is inflated from inflate_search and wrapped
 * in a ViewholderSearch.
 */
package in.daldaza.transightcompasspro.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.ui.base.BaseRecyclerViewAdapter;

//================================================================================
// Adapter of the Search Results
//================================================================================
public class AdapterSearch extends BaseRecyclerViewAdapter<ViewholderSearch> {

    /**
     * All row data and tap handling come from this presenter; the adapter only forwards positions
     * to it.
     */
    private SearchPresenter presenter;

    private LayoutInflater inflater;

    //================================================================================
    // Adapter Constructor
    //================================================================================
    public AdapterSearch(SearchPresenter presenter, Context context) {
        this.presenter = presenter;
        // The inflater is taken once from the context, so every onCreateViewHolder call reuses it.
        this.inflater = LayoutInflater.from(context);
    }

    //================================================================================
    // Adapter Methods
    //================================================================================
    @Override
    public ViewholderSearch onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.inflate_search, parent, false);
        return new ViewholderSearch(view);
    }

    @Override
    public void onBindViewHolder(ViewholderSearch holder, final int position) {
        presenter.bindView(holder, position);
        // The listener is replaced on every bind, so a reused row reports the position it was last
        // bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setSelectedData(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return presenter.getSearchCount();
    }
}
