package in.daldaza.transightcompasspro.ui.main.new_reports;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.RequestPattern;
import in.daldaza.transightcompasspro.ui.base.BasePresenterImpl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests one date's report and keeps its rows for the adapter; each report's presenter makes
 * the call (request) and fills a row (bind).
 */
public abstract class ReportListPresenter<T> extends BasePresenterImpl implements ReportListContract.Presenter {

    protected final DataRepository dataRepository;
    protected final ReportListContract.View view;
    private final List<T> rows = new ArrayList<>();

    protected ReportListPresenter(DataRepository dataRepository, ReportListContract.View view) {
        super(dataRepository);
        this.dataRepository = dataRepository;
        this.view = view;
    }

    @Override
    public void reportApi(String date, String vehicleId) {
        view.showLoadingIndicator();
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("userId", getUserId());
            jObj.put("vehicleId", vehicleId);
            jObj.put("date", date);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jObj.toString());
        request(new RequestPattern.RequestBuilder().setRequestBody(requestBody).build());
    }

    protected abstract void request(RequestPattern requestPattern);

    protected abstract void bind(ReportListViewHolder holder, T row);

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

    protected void failed() {
        show(null, null);
        view.showError(R.string.some_error);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public void onBindViewHolder(ReportListViewHolder holder, int position) {
        bind(holder, rows.get(position));
    }
}
