/*
 * Loads the user's vehicle list a page at a time and feeds it to a RecyclerView through the view
 * contract; it also fetches a vehicle-status summary and sends rename and edit requests.
 * dashboardApi resets all paging state through removeAll and asks for page 1 of a status type;
 * loadMore reuses the same shared JSON body with the next page number. Both send through callApi,
 * whose answer appends devices, records the server's current and total page, and keeps an empty
 * Device at the end of the list while more pages remain. Binding and click handlers read
 * dashboardList by adapter position, and a clear counter drops answers to requests sent before the
 * latest clear.
 */
package in.daldaza.transightcompasspro.ui.main.dashboard;

import android.content.Context;
import android.view.View;

import com.squareup.picasso.Picasso;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.app.AppConstants;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.RequestInfo;
import in.daldaza.transightcompasspro.data.RequestPattern;
import in.daldaza.transightcompasspro.data.ResponseCallback;
import in.daldaza.transightcompasspro.data.model.dashboard.DashboardModel;
import in.daldaza.transightcompasspro.data.model.dashboard.Device;
import in.daldaza.transightcompasspro.data.model.editmodel.EditVehicle;
import in.daldaza.transightcompasspro.data.model.errorstatus.ErrorStatusModel;
import in.daldaza.transightcompasspro.data.model.vehiclestatus.VehicleStatusModel;
import in.daldaza.transightcompasspro.data.remote.APIError;
import in.daldaza.transightcompasspro.ui.base.BasePresenterImpl;
import in.daldaza.transightcompasspro.utils.AppLogger;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DashboardPresenter extends BasePresenterImpl implements DashboardContract.Presenter {

    private DataRepository dataRepository;
    private DashboardContract.View view;

    /**
     * Devices in display order. While isLoadingAdded is true, the last element is the empty
     * placeholder Device added by addLoading, not a vehicle, and getItemCount counts it.
     */
    private List<Device> dashboardList = new ArrayList<>();
    /**
     * Paging flags: isLastPage and isLoading are read through their getters, and isLoadingAdded
     * tells removeLaoding whether a placeholder sits at the end.
     */
    private boolean isLastPage = false;
    private boolean isLoading = false;
    private boolean isLoadingAdded = false;
    /**
     * The status exactly as last passed to dashboardApi, kept so editVehicle can reload the same
     * filter.
     */
    String Type = "";
    /**
     * The server's totalPages from the last accepted answer; it starts at 1 before any answer.
     */
    private int totalCount = 1;
    /**
     * Page size, sent as the string "limit" with each list request.
     */
    private int LIMIT = 100;
    /**
     * Set from the server's reported page, not from the page that was asked for; removeAll puts it
     * back to 1.
     */
    private int currentPage = 1;
    /** How many times removeAll has cleared the list; answers to requests sent before are stale. */
    private int clearCount = 0;
    private Context context;
    /**
     * Shared request body: keys put by dashboardApi stay in it, so the "type" set there is still
     * sent by loadMore, which only rewrites userId, limit and page.
     */
    private JSONObject jObj = new JSONObject();
    /**
     * Lowercased status sent as "type"; it starts as the lowercased ALL constant.
     */
    private String statusType = AppConstants.ALL.toLowerCase();

    public DashboardPresenter(DataRepository dataRepository, DashboardContract.View view,
                              Context context) {
        super(dataRepository);
        this.dataRepository = dataRepository;
        this.view = view;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return dashboardList.size();
    }

    @Override
    public void onBindViewHolder(final DashboardViewHolder holder, final int position) {
        // position indexes dashboardList directly, so the trailing placeholder, when present, is
        // bound like any other device.
        final Device device = dashboardList.get(position);
        // The colour is picked by a case-insensitive match against four status constants; a status
        // that matches none leaves whatever background the recycled row last had.
        if (device.getVehicleStatus() != null) {
            if (device.getVehicleStatus().equalsIgnoreCase(AppConstants.RUNNING))
                holder.statusView.setBackgroundResource(R.drawable.round_green);
            if (device.getVehicleStatus().equalsIgnoreCase(AppConstants.DISCONNECTED))
                holder.statusView.setBackgroundResource(R.drawable.halted_gradient);
            if (device.getVehicleStatus().equalsIgnoreCase(AppConstants.HALTED))
                holder.statusView.setBackgroundResource(R.drawable.round_yellow);
            if (device.getVehicleStatus().equalsIgnoreCase(AppConstants.IDLE))
                holder.statusView.setBackgroundResource(R.drawable.round_idle);
        }
        if (device.getVehNo() != null) {
            holder.vehicleNameTv.setText(device.getVehNo());
        }

        if (device.getVehicleStatus() != null) {
            // This test is case-sensitive, so only the exact DISCONNECTED text becomes "No data";
            // any other status is shown as received.
            if (device.getVehicleStatus().equals(AppConstants.DISCONNECTED)) {
                holder.vehicleStatusTv.setText("No data");
            } else {
                holder.vehicleStatusTv.setText(device.getVehicleStatus());
            }
        }

        if (device.getDailyDistance() != null) {
            // Zero fraction digits rounds to a whole number with locale grouping, e.g. "12345.6"
            // gives "12,346 km". Text that is not a number shows nothing.
            NumberFormat formatter = DecimalFormat.getInstance();
            formatter.setMaximumFractionDigits(0);
            try {
                Double distanceValue = Double.parseDouble(device.getDailyDistance());
                holder.distanceTv.setText(formatter.format(distanceValue) + " km");
            } catch (NumberFormatException e) {
                holder.distanceTv.setText(null);
            }
        }

        // Same whole-number rounding as distance, e.g. "42.7" gives "43" plus the kmph string from
        // the view; text that is not a number clears the field.
        if (device.getSpeed() != null) {
            NumberFormat formatter = DecimalFormat.getInstance();
            formatter.setMaximumFractionDigits(0);
            try {
                Double speedValue = Double.parseDouble(device.getSpeed());
                holder.speedTv.setText(formatter.format(speedValue) + " " + view.getStringValue(R.string.kmph));
            } catch (NumberFormatException e) {
                holder.speedTv.setText(null);
            }
        }

        // Fuel shows only when fuelStatus is Boolean true; null or false hides the whole layout.
        if (device.getFuelStatus() != null && device.getFuelStatus() == true) {
            holder.fuelLayout.setVisibility(View.VISIBLE);
            holder.fuelLayout.setVisibility(View.VISIBLE);
            if (device.getFuel() != null)
                holder.fuelTv.setText(device.getFuel() + "%");
        } else {
            holder.fuelLayout.setVisibility(View.GONE);
            holder.fuelLayout.setVisibility(View.GONE);
        }

        // The server timestamp is parsed once for each view and shown as the date, then ", " and
        // the time; on a ParseException both views keep their earlier text.
        if (device.getUpdatedTime() != null) {
            try {
                holder.dateTv.setText(AppConstants.sdfViewSmonDate.format(AppConstants.sdfServerDateTime.parse(device.getUpdatedTime())));
                holder.timeTv.setText(", " + AppConstants.sdfViewTime1.format(AppConstants.sdfServerDateTime.parse(device.getUpdatedTime())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


        if (device.getAddress() != null) {
            holder.addressTv.setVisibility(View.VISIBLE);
            holder.addressTv.setText(device.getAddress());
        } else
            holder.addressTv.setVisibility(View.GONE);

        // The URL is the fixed media base plus the image name, loaded with the loading drawable as
        // placeholder.
        if (device.getVehicleImage() != null) {
            String imageUrl = "http://images.example/media/" + device.getVehicleImage();
            Picasso.with(context).load(imageUrl).placeholder(R.drawable.loading).into(holder.vehImage);

        } else {
            // No image: cancels a pending load into the recycled row and shows the placeholder.
            Picasso.with(context).load((String) null).placeholder(R.drawable.loading).into(holder.vehImage);
        }


        // Listeners are replaced on every bind and capture this bind's device and position. The
        // edit dialog gets the name as shown on screen and an image URL built the same way as
        // above.
        holder.editname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String imageUrl = "http://images.example/media/" + device.getVehicleImage();
                view.showDialog(holder, position, holder.vehicleNameTv.getText().toString(), imageUrl, device.getVehicleId());

            }
        });


        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The distance is passed as the formatted text on screen, e.g. "12,346 km", or an
                // empty string when it was cleared.
                view.startVehicleDtailsFragment(device.getVehicleId(),
                        device.getVehNo(), holder.distanceTv.getText().toString());
            }
        });

    }


    @Override
    public void onRouteClickListener(DashboardViewHolder holder, int position) {
        // Route, history and locate all read the device at the given adapter position and pass its
        // number and ID to the view.
        view.onRouteClickListener(dashboardList.get(position).getVehNo(), dashboardList.get(position).getVehicleId());
    }

    @Override
    public void onHistoryClickListener(DashboardViewHolder holder, int position) {
        view.onHistoryClickListener(dashboardList.get(position).getVehNo(), dashboardList.get(position).getVehicleId());

    }

    @Override
    public void loadMore() {
        // callApi's answer sets this back to false, whether it succeeds or fails.
        isLoading = true;
        try {
            jObj.put("userId", getUserId());
            jObj.put("limit", String.valueOf(LIMIT));
            // Asks for the page after the one the server last reported: after page 1 was accepted,
            // this sends "2".
            jObj.put("page", String.valueOf(currentPage + 1));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(statusType);

    }

    /*---------------------------dashboardApi------------------------------*/


    private void callApi(String statusType) {
        // An answer to a request sent before the list was last cleared is dropped.
        final int sentAt = clearCount;
        // The body is the shared jObj as it stands at this moment, so later changes to it do not
        // affect this request.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jObj.toString());

        RequestPattern<DashboardModel> requestPattern = new RequestPattern.RequestBuilder<DashboardModel>().setRequestBody(requestBody).build();

        dataRepository.dashboardVehicles(requestPattern, new ResponseCallback<DashboardModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, DashboardModel responseData) {
                if (sentAt != clearCount)
                    return;
                view.hideRefreshView();
                view.hideLoadingIndicator();
                // The placeholder is removed before the new devices are appended, so it never sits
                // between two pages.
                removeLaoding();
                // Status "1" is data, "2" means no vehicles, and anything else, including null,
                // shows the generic error.
                if (responseData.getStatus() != null && responseData.getStatus().equals("1")) {
                    // A status "1" with no devices leaves the page counters and the list
                    // unchanged, but still calls setRecyclerView.
                    if (responseData.getData() != null && !responseData.getData().getDevices().isEmpty()) {
                        if (responseData.getTotalPages() != null)
                            totalCount = responseData.getTotalPages();
                        if (responseData.getCurrentPage() != null)
                            currentPage = Integer.valueOf(responseData.getCurrentPage());
                        dashboardList.addAll(responseData.getData().getDevices());
                        view.notifyAdapter();
                        // With totalPages 3: an answer for page 3 marks the last page; an answer
                        // for page 2 appends a placeholder, and the next loadMore asks for page 3.
                        if (currentPage == totalCount) {
                            isLastPage = true;
                            isLoadingAdded = false;
                        } else
                            addLoading();
                    }
                    view.setRecyclerView();
                } else if (responseData.getStatus() != null && responseData.getStatus().equals("2")) {
                    view.showNodata();
                } else
                    view.showError(R.string.some_error);
                view.hideLoadingIndicator();
                isLoading = false;

            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
                if (sentAt != clearCount)
                    return;
                // On error the list, the page counters and any trailing placeholder stay as they
                // were; only the indicators and the busy flag are reset.
                view.hideRefreshView();
                view.hideLoadingIndicator();
                isLoading = false;
            }

            @Override
            public void onNetworkNotAvailable(RequestInfo requestInfo) {
                // The base callback handles the no-network case for the view; the busy flag is
                // cleared so it does not stay set.
                super.onNetworkNotAvailable(requestInfo);
                isLoading = false;
            }
        });
    }

    @Override
    public int getTotalPageCount() {
        return totalCount;
    }

    @Override
    public boolean isLastPage() {
        return isLastPage;
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public void dashboardApi(String status, boolean isRefresh) {
        Type = status;
        // Clearing first resets currentPage to 1, so page "1" is sent, and bumps clearCount, so
        // answers still in flight are dropped.
        removeAll();
        AppLogger.d(isRefresh + " isRefresh");
        // removeAll has just cleared isLoading, so it is set again for this request.
        isLoading = true;
        // On a refresh the full-screen loader is skipped; hideRefreshView in the answer ends the
        // refresh instead.
        if (!isRefresh)
            view.showLoadingIndicator();
        view.hideNodata();
        statusType = status.toLowerCase();
        try {
            jObj.put("userId", getUserId());
            jObj.put("type", statusType);
            jObj.put("limit", String.valueOf(LIMIT));
            jObj.put("page", String.valueOf(currentPage));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi(status);

    }

    //           vehicle status api

    @Override
    public void vehicleStatusApi() {

        // A local body, separate from the shared jObj, so the paging keys are neither sent here
        // nor changed.
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("userId", getUserId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jObj.toString());

        RequestPattern<VehicleStatusModel> requestPattern = new RequestPattern.RequestBuilder<VehicleStatusModel>().setRequestBody(requestBody).build();

        dataRepository.vehicleStatus(requestPattern, new ResponseCallback<VehicleStatusModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, VehicleStatusModel responseData) {
                // This answer also hides the refresh and loading indicators, so they go away when
                // either this call or the list call answers first.
                view.hideRefreshView();
                view.hideLoadingIndicator();
                if (responseData != null && responseData.getStatus() != null && responseData.getStatus().equals("1")) {
                    if (responseData.getData() != null)
                        view.setVehicleStatusData(responseData.getData());
                }

            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
                view.hideRefreshView();
                view.hideLoadingIndicator();
            }
        });
    }

    @Override
    public void removeAll() {
        // Any callback created before this increment now holds an older sentAt and returns without
        // touching the list.
        clearCount++;
        isLoading = false;
        isLastPage = false;
        isLoadingAdded = false;
        currentPage = 1;
        dashboardList.clear();
        // The adapter is told at once, so the old rows disappear before the new data arrives.
        view.notifyAdapter();
        AppLogger.d("in clear data");
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onLocateClickListener(DashboardViewHolder holder, int position) {
        AppLogger.d("vehId " + dashboardList.get(position).getVehicleId() + " vehNo " + dashboardList.get(position).getVehNo());

        view.onLocateClickListener(dashboardList.get(position).getVehNo(), dashboardList.get(position).getVehicleId());

    }


    @Override
    public void renameVehicle(final String vehiclename, final int position) {
        // position must be a valid index into the current list; the vehicle ID is read at call
        // time, not when the dialog opened.
        AppLogger.e("vehicle id  " + dashboardList.get(position).getVehicleId());

        view.showLoadingIndicator();
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("userId", getUserId());
            jObj.put("vehicleId", dashboardList.get(position).getVehicleId());
            jObj.put("vehicleNumber", vehiclename);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody regBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jObj.toString());
        RequestPattern<ErrorStatusModel> requestPattern = new RequestPattern.RequestBuilder<ErrorStatusModel>().setRequestBody(regBody).build();
        dataRepository.renameVehicle(requestPattern, new ResponseCallback<ErrorStatusModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, ErrorStatusModel responseData) {
                view.hideLoadingIndicator();
                if (responseData.getStatus() != null && responseData.getStatus().equals("1")) {
                    // On success only the local row is renamed and redrawn; the list is not
                    // reloaded from the server.
                    changename(vehiclename, position);
                } else
                    view.showError(R.string.some_error);


            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
                view.hideLoadingIndicator();
            }
        });
    }

    @Override
    public void editVehicle(String vehicleid, String vehicleIcon, File file) {

        view.showLoadingIndicator();

        // LinkedHashMap keeps the text parts in the order they are put.
        LinkedHashMap<String, RequestBody> reqMap = new LinkedHashMap<>();
        reqMap.put("vehicleId", RequestBody.create(MediaType.parse("text/plain"), vehicleid));
        reqMap.put("userId", RequestBody.create(MediaType.parse("text/plain"), dataRepository.getUserId()));
        reqMap.put("vehicleIcon", RequestBody.create(MediaType.parse("text/plain"), vehicleIcon));

        MultipartBody.Part body = null;


        // Without a file the part stays null and only the three text fields go out.
        if (file != null) {
            RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), file);
            body = MultipartBody.Part.createFormData("vehicleImage", file.getName(), reqFile);
        }

        RequestPattern<EditVehicle> requestPattern = new RequestPattern.RequestBuilder<EditVehicle>().setRequestBodyMap(reqMap).setPart(body).build();

        dataRepository.editProfile(requestPattern, new ResponseCallback<EditVehicle>(view) {


            @Override
            public void onSuccess(RequestInfo requestInfo, EditVehicle responseData) {
                view.hideLoadingIndicator();

                if (responseData.getStatus().equals("1")) {
                    view.dismissAlert();
                    view.showMessage("Added Successfully");
                    // Reloads with the last filter; dashboardApi clears the list and starts again
                    // from page 1.
                    dashboardApi(Type, false);
                } else
                    view.showError(R.string.some_error);

            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
                view.hideLoadingIndicator();
            }

        });

    }


    /**
     * The last element is dropped only when a placeholder was flagged; the adapter is notified in
     * either case.
     */
    private void removeLaoding() {
        if (isLoadingAdded) {
            AppLogger.e("working");
            dashboardList.remove(dashboardList.size() - 1);

        }
        isLoadingAdded = false;
        view.notifyAdapter();

    }

    /**
     * No notify here: callApi has already notified for the appended devices before calling this.
     */
    private void addLoading() {
        isLastPage = false;
        isLoadingAdded = true;
        dashboardList.add(new Device());
    }

    /**
     * position comes from the edit dialog and must still index the same device; the adapter is
     * refreshed after the change.
     */
    public void changename(String vehicleNumber, int position) {
        dashboardList.get(position).setVehNo(vehicleNumber);
        view.notifyAdapter();
    }


}
