package in.daldaza.transightcompasspro.ui.main.new_reports;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.RequestInfo;
import in.daldaza.transightcompasspro.data.RequestPattern;
import in.daldaza.transightcompasspro.data.ResponseCallback;
import in.daldaza.transightcompasspro.data.remote.APIError;
import in.daldaza.transightcompasspro.ui.base.BasePresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one report's rows for the adapter. Each report's presenter sends request(...) with
 * answer(...) as its callback in reportApi, and fills a row view from one row in bind.
 */
public abstract class ReportListPresenter<T> extends BasePresenterImpl implements ReportListContract.Presenter {

    /** What to do with a successful answer. */
    protected interface Answer<M> {
        void onAnswer(M response);
    }

    protected final DataRepository dataRepository;
    protected final ReportListContract.View view;
    private final List<T> rows = new ArrayList<>();

    protected ReportListPresenter(DataRepository dataRepository, ReportListContract.View view) {
        super(dataRepository);
        this.dataRepository = dataRepository;
        this.view = view;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public void onBindViewHolder(ReportListViewHolder holder, int position) {
        bind(holder, rows.get(position));
    }

    protected abstract void bind(ReportListViewHolder holder, T row);

    /**
     * Shows the loading indicator and builds the request {"userId": ..., key: value, ...} from
     * alternating keys and values.
     */
    protected RequestPattern request(String... keysAndValues) {
        view.showLoadingIndicator();
        String[] body = new String[keysAndValues.length + 2];
        body[0] = "userId";
        body[1] = getUserId();
        System.arraycopy(keysAndValues, 0, body, 2, keysAndValues.length);
        return new RequestPattern.RequestBuilder().setJsonBody(body).build();
    }

    /** A callback giving a successful answer to answer; a failed request shows no rows. */
    protected <M> ResponseCallback<M> answer(final Answer<M> answer) {
        return new ResponseCallback<M>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, M response) {
                answer.onAnswer(response);
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
                show(null, null);
                view.showError(R.string.some_error);
            }
        };
    }

    /** Shows an answer: its rows when the status is "1" and it has some, else the empty message. */
    protected void show(String status, List<T> data) {
        view.hideLoadingIndicator();
        rows.clear();
        if ("1".equals(status) && data != null && !data.isEmpty()) {
            rows.addAll(data);
            view.dataAvilable();
        } else {
            view.nodata();
        }
        view.notifyAdapter();
    }
}
