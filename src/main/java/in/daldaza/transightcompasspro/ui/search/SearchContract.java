/*
 * Declares the two sides of the search screen. One is the view the presenter drives: loader, list
 * refresh and returning a choice. The other is the presenter that the view and adapter call with a
 * SearchView and row positions.
 */
package in.daldaza.transightcompasspro.ui.search;

import androidx.appcompat.widget.SearchView;

import in.daldaza.transightcompasspro.data.model.search.SearchData;
import in.daldaza.transightcompasspro.ui.base.BasePresenter;
import in.daldaza.transightcompasspro.ui.base.BaseView;

public class SearchContract {

    /*
     *  The View Callbacks to the Presenter
     */
    interface View extends BaseView {
        void showLoader();
        void hideLoader();
        /**
         * Receives the row the user tapped; SearchActivity ends the screen with it.
         */
        void setSelectedLocation(SearchData searchData);
        void notifyAdapter();
    }

    /*
     *  The Presenter Methods to the View
     */
    interface Presenter extends BasePresenter {
        /**
         * from and quoteId are passed through to every search built from this SearchView.
         */
        void getSearchResult(SearchView searchView,String from,String quoteId);
        /**
         * Row count for the adapter; it is 0 until the first result arrives.
         */
        int getSearchCount();
        /**
         * position is an adapter index into the presenter's current result list.
         */
        void bindView(ViewholderSearch holder, int position);
        void setSelectedData(int position);
    }

    /*
     * Base Methods
     */
    public interface PresenterPlace extends BasePresenter {}

    public interface ViewPlace extends BaseView{}
}
