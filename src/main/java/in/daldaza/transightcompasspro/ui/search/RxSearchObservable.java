/*
 * Turns a SearchView's typing and submits into a stream of query strings by pushing every text
 * into the given subject, which is returned as the observable. Before each emission the callback
 * shows the loader for non-empty text and hides it for empty text.
 */
package in.daldaza.transightcompasspro.ui.search;

import androidx.appcompat.widget.SearchView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxSearchObservable {

    /**
     * The subject passed in is the one returned, so the caller can also push values into it
     * directly. Setting the listener replaces any earlier listener on the view.
     */
    public static Observable<String> fromView(SearchView searchView,PublishSubject<String> subject,final Callback callback) {

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String text) {
                if(!text.isEmpty()){
                    callback.showLoader();
                }else{
                    callback.hideLoader();
                }
                // Submitting emits the text like a change, so the subject stays open for later typing.
                subject.onNext(text);
                // Returning true marks the submit as handled, so the SearchView does not run its
                // default submit action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                if(!text.isEmpty()){
                    callback.showLoader();
                }else{
                    callback.hideLoader();
                }
                subject.onNext(text);
                return true;
            }
        });

        return subject;
    }

    /**
     * Loader hooks the caller supplies; each query-text event calls exactly one of them.
     */
    interface Callback{
         void showLoader();
         void hideLoader();
    }
}
