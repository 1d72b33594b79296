/*
 * Turns the text typed in a SearchView into vehicle lists for the search screen. getSearchResult
 * wraps the view's text events in a subject, and setObservable debounces them, drops repeats and
 * fetches the user's vehicles off the main thread for each query. Only vehicles whose number
 * contains the query are kept, and a newer query cancels the request of an older one. Each result
 * replaces searchDataList on the main thread and the view is told to refresh; the adapter then
 * reads counts, rows and taps from that list. onDestroy disposes the stream.
 */
package in.daldaza.transightcompasspro.ui.search;

import androidx.appcompat.widget.SearchView;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.model.search.SearchData;
import in.daldaza.transightcompasspro.data.model.search.SearchModel;
import in.daldaza.transightcompasspro.data.remote.ApiService;
import in.daldaza.transightcompasspro.data.remote.ServiceGenerator;
import in.daldaza.transightcompasspro.ui.base.BasePresenterImpl;
import in.daldaza.transightcompasspro.utils.AppLogger;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchPresenter extends BasePresenterImpl implements SearchContract.Presenter{

    private SearchContract.View view;
    private DataRepository dataRepository;
    /**
     * Recreated by each getSearchResult call; it is both the sink RxSearchObservable writes to and
     * the stream it returns.
     */
    private PublishSubject<String> subject;
    /**
     * A single observer receives every result of the stream and gets nothing more once disposed.
     */
    private DisposableObserver<SearchModel> observer;
    private CompositeDisposable disposables;

    /**
     * Shared with the adapter through getSearchCount, bindView and setSelectedData; only onNext
     * changes it, on the main thread.
     */
    private List<SearchData> searchDataList;

    public SearchPresenter(DataRepository dataRepository, SearchContract.View view) {
        this.disposables = new CompositeDisposable();
        this.searchDataList = new ArrayList<>();
        this.dataRepository = dataRepository;
        this.view = view;
    }

    @Override
    public void getSearchResult(SearchView searchView,String from,String quoteId) {
        // The observer is built first because setObservable returns early when it is null.
        observer = getSearchObserver();
        Observable<String> stringObservable = RxSearchObservable.fromView(searchView,subject = PublishSubject.create(), new RxSearchObservable.Callback() {
            @Override
            public void showLoader() {
                view.showLoader();
            }

            @Override
            public void hideLoader() {
                view.hideLoader();
            }
        });
        setObservable(stringObservable,from,quoteId);
        // Pushes an empty query so the list loads before the user types; an empty string matches
        // every vehicle number, since contains("") is true. The push bypasses the text listener,
        // so no loader is shown for it.
        subject.onNext("");
    }

    private void setObservable(Observable<String> stringObservable,final String from,final String quoteId){
        if(observer == null){
            return;
        }
        // debounce waits until typing pauses for 300 ms and passes on only the last text, e.g.
        // quickly typing "KA0" sends one query. distinctUntilChanged then drops a query equal to
        // the previous one, such as a submit of the text just typed.
        final Disposable disposable = stringObservable
                .debounce(300, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .switchMapSingle(new Function<String, Single<SearchModel>>() {
                    @Override
                    public Single<SearchModel> apply(String query) throws Exception {
                        return getResult(query,from,quoteId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                // A failed request shows the error and an empty list, and leaves
                                // the subscription alive for the next query.
                                .doOnError(e -> view.showError(R.string.some_error))
                                .onErrorReturnItem(new SearchModel());
                    }
                })
                .subscribeWith(observer); //returns an Disposable object.
        // Kept in the container so onDestroy can dispose the stream.
        disposables.add(disposable);
    }

    private DisposableObserver<SearchModel> getSearchObserver(){
        return new DisposableObserver<SearchModel>() {
            @Override
            public void onNext(SearchModel searchModel) {
                // Also hides the loader shown by RxSearchObservable after a failed request, since
                // the error path emits an empty SearchModel.
                view.hideLoader();
                searchDataList.clear();
                // A null data list leaves the result list empty instead of failing.
                if(searchModel.getData() != null) {
                    searchDataList.addAll(searchModel.getData());
                }
                view.notifyAdapter();
            }

            @Override
            public void onError(Throwable e) {
                // Fetch errors are turned into items upstream, so this runs only if the stream
                // itself fails, and the stream then stops.
                AppLogger.d("search : " + e.getLocalizedMessage());
            }

            @Override
            public void onComplete() {

            }
        };
    }

    @Override
    public int getSearchCount() {
        return searchDataList.size();
    }

    @Override
    public void bindView(ViewholderSearch holder, int position) {
        // Only the vehicle number of the row is displayed.
        holder.textContent.setText(searchDataList.get(position).getVehicleNumber());
    }

    @Override
    public void setSelectedData(int position) {
        // Passes the whole SearchData of the tapped row to the view, which returns it as the
        // activity result.
        view.setSelectedLocation(searchDataList.get(position));
    }

    @Override
    public void onDestroy() {
        // clear disposes the search stream and its observer but leaves the container usable for
        // later additions.
        disposables.clear();
    }

    /**
     * The user's vehicles (getVehicles) whose number holds the query, ignoring case.
     */
    public Single<SearchModel> getResult(final String query,String from,String quoteId) {
        // The request body carries only the user id as JSON; matching against the query happens on
        // the response.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", dataRepository.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        return ServiceGenerator.createService(ApiService.class).searchVehicles(body).map(searchModel -> {
            if (searchModel.getData() != null) {
                // Removes non-matching items through the iterator, which avoids a
                // ConcurrentModificationException. Both sides are upper-cased with Locale.US so
                // locale-specific case rules do not affect matching; e.g. query "ka01" keeps
                // "KA01AB1234".
                for (Iterator<SearchData> it = searchModel.getData().iterator(); it.hasNext(); ) {
                    if (!it.next().getVehicleNumber().toUpperCase(Locale.US).contains(query.toUpperCase(Locale.US))) {
                        it.remove();
                    }
                }
            }
            return searchModel;
        });
    }
}
