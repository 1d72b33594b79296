/*
 * Drives the locate screen by polling the server for one vehicle's position and pushing each
 * successful answer to the view. spotVehicle records the vehicle id and starts a timer on the main
 * thread; each tick posts the user and vehicle ids, and the result comes back on the main thread
 * to handleResults or onError. The timer subscription and the in-flight requests share the same
 * teardown in disposeRefresh, which both spotVehicle and onDestroy call. Separate calls fetch the
 * user's vehicle list and a vehicle icon through the data repository, and these report back
 * through view callbacks.
 */
package in.daldaza.transightcompasspro.ui.main.locate;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.RequestInfo;
import in.daldaza.transightcompasspro.data.RequestPattern;
import in.daldaza.transightcompasspro.data.ResponseCallback;
import in.daldaza.transightcompasspro.data.model.editmodel.EditVehicle;
import in.daldaza.transightcompasspro.data.model.getvehicle.GetVehicleModel;
import in.daldaza.transightcompasspro.data.model.locate.LocateModel;
import in.daldaza.transightcompasspro.data.remote.APIError;
import in.daldaza.transightcompasspro.data.remote.ApiService;
import in.daldaza.transightcompasspro.data.remote.ServiceGenerator;
import in.daldaza.transightcompasspro.ui.base.BasePresenterImpl;
import in.daldaza.transightcompasspro.utils.AppLogger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LocatePresenter extends BasePresenterImpl implements LocateContract.Presenter {
    private final DataRepository dataRepository;
    private final LocateContract.View view;
    /**
     * Subscription to the polling timer; it stays null until the first spotVehicle call, which is
     * why disposeRefresh checks it.
     */
    private Disposable disposable;
    /**
     * The ticks' requests since the last spotVehicle; disposeRefresh drops them with the poll, so
     * no late answer reaches a paused screen or shows the vehicle spotted before.
     */
    private final CompositeDisposable requests = new CompositeDisposable();
    /**
     * Vehicle whose position each tick asks for; it is read at tick time, so a later spotVehicle
     * call changes the target of the next request.
     */
    private String vehicleIdRefresh = "";

    public LocatePresenter(DataRepository dataRepository, LocateContract.View view) {
        super(dataRepository);
        this.dataRepository = dataRepository;
        this.view = view;
    }

    @Override
    public void spotVehicle(String vehicleId) {
        AppLogger.d("spot " + vehicleId);
        vehicleIdRefresh = vehicleId;
        view.showLoadingIndicator();
        disposeRefresh();
        // Poll the vehicle location every second, starting after half a second
        disposable = Observable.interval(500, 1000, TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(this::refreshVehicle,
                        this::onError);
        AppLogger.d("after " + vehicleId);
    }

    @Override
    public void disposeRefresh() {
        if (disposable != null) {
            disposable.dispose();
        }
        requests.clear();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeRefresh();
    }

    /**
     * The tick count is ignored. A request is sent on every tick whether or not the last one has
     * returned, so on a slow link several can be in flight; each answer is handled as it arrives.
     */
    private void refreshVehicle(Long tick) {
        AppLogger.d("getUserId", "aaaa " + getUserId());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", getUserId());
            jsonObject.put("vehicleId", vehicleIdRefresh);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLogger.d(jsonObject.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        ApiService apiService = ServiceGenerator.createService(ApiService.class);
        // The network call runs on a new thread, and its result is moved back to the main thread
        // before handleResults or onError touches the view.
        requests.add(apiService.locateVehicle(
                requestBody).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(result -> result
                )
                .subscribe(this::handleResults, this::onError));
    }

    /**
     * Only status "1" with non-null data updates the screen; any other answer is dropped without a
     * message. The spinner is hidden in every case.
     */
    private void handleResults(LocateModel result) {
        AppLogger.d(result.getStatus());
        if (result.getStatus() != null &&
                result.getStatus().equals("1")) {
            if (result.getData() != null)
                view.setLocateDatas(result.getData());
        }

        view.hideLoadingIndicator();
    }

    /**
     * Shared by the timer and every request. An error in one request ends only that request's
     * subscription, so polling goes on; an error from the timer itself would end the poll.
     */
    private void onError(Throwable throwable) {
        view.hideLoadingIndicator();
        view.showError(R.string.some_error);
    }


    /**
     * Truncates a decimal text to its whole part, for example "42.9" becomes 42.9 and then "42".
     * Non-numeric text throws NumberFormatException.
     */
    private String getIntegerString(String val) {
        return String.valueOf((Double.valueOf(val)).intValue());
    }


    @Override
    public void getvehicle() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", dataRepository.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        RequestPattern requestPattern = new RequestPattern.RequestBuilder()
                .setUrl("/proApi/v1/getVehicles/")
                .setRequestBody(requestBody)
                .build();
        dataRepository.getvehicle(requestPattern, new ResponseCallback<GetVehicleModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, GetVehicleModel response) {
                if (response.getStatus().equals("1")) {
                    LocatePresenter.this.view.setSpinnerdata(response);
                }
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError errorBody) {

            }
        });
    }

    @Override
    public void getspinnerData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", dataRepository.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        RequestPattern requestPattern = new RequestPattern.RequestBuilder()
                .setUrl("/proApi/v1/getVehicles/")
                .setRequestBody(requestBody)
                .build();
        dataRepository.getvehicle(requestPattern, new ResponseCallback<GetVehicleModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, GetVehicleModel response) {
                if (response.getStatus().equals("1")) {
                    LocatePresenter.this.view.setMapType(response);
                }
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError errorBody) {

            }
        });

    }

    @Override
    public void getVehicleIcon(String vehicleId, String vehicleType, File profileFile) {
        dataRepository.setVehicleIcon("0");
        view.showLoadingIndicator();
        LinkedHashMap<String, RequestBody> map = new LinkedHashMap<>();
        map.put("vehicleId", RequestBody.create(MediaType.parse("text/plain"), vehicleId));
        map.put("userId", RequestBody.create(MediaType.parse("text/plain"), dataRepository.getUserId()));

        RequestPattern requestPattern = new RequestPattern.RequestBuilder()

                .setRequestBodyMap(map)
                .setPart(null)
                .build();

        dataRepository.editProfile(requestPattern, new ResponseCallback<EditVehicle>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, EditVehicle response) {

                LocatePresenter.this.view.hideLoadingIndicator();

                // On success the icon from the answer replaces the "0" placeholder; on any other
                // status the placeholder stays and an error is shown.
                if (response.getStatus().equals("1")) {
                    dataRepository.setVehicleIcon(response.getIcon());
                } else {
                    LocatePresenter.this.view.showError(R.string.some_error);
                }
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError errorBody) {

                LocatePresenter.this.view.hideLoadingIndicator();
            }

        });

    }

    @Override
    public String getIcon() {

        return dataRepository.getVehicleIcon();
    }


}
