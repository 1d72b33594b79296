/*
 * Declares the backend's POST endpoints as a Retrofit interface, so an instance from
 * ServiceGenerator.createService (or ServiceGeneratorCashFree for the token call) turns each
 * method into an HTTP request. Almost every method takes a prebuilt okhttp RequestBody; the
 * multipart edit and the header-carrying token call are the exceptions. Methods returning Call are
 * handed to Executer.execute, which enqueues them and routes the outcome to a ResponseCallback,
 * while the Single and Observable returns depend on the RxJava2 call adapter both generators
 * register. Gson decodes each response into the named model class, so a model's fields must match
 * the server's JSON keys.
 */
package in.daldaza.transightcompasspro.data.remote;

import in.daldaza.transightcompasspro.data.model.alertdetails.AlertDetailsModel;
import in.daldaza.transightcompasspro.data.model.alerttype.AlertTypeModel;
import in.daldaza.transightcompasspro.data.model.alertvehicle.AlertVehicleModel;
import in.daldaza.transightcompasspro.data.model.dashboard.DashboardModel;
import in.daldaza.transightcompasspro.data.model.driving_behavior.DrivingBehaviorModel;
import in.daldaza.transightcompasspro.data.model.editmodel.EditVehicle;
import in.daldaza.transightcompasspro.data.model.errorstatus.ErrorStatusModel;
import in.daldaza.transightcompasspro.data.model.fence_list.FenceListModel;
import in.daldaza.transightcompasspro.data.model.fence_report_details.FenceRDetailsModel;
import in.daldaza.transightcompasspro.data.model.fence_trip.FenceTripModel;
import in.daldaza.transightcompasspro.data.model.fence_trip_details.FenceTripDetailsModel;
import in.daldaza.transightcompasspro.data.model.fencereport.FenceReportModel;
import in.daldaza.transightcompasspro.data.model.getvehicle.GetVehicleModel;
import in.daldaza.transightcompasspro.data.model.halt_report_model.HaltReportModel;
import in.daldaza.transightcompasspro.data.model.halt_reportdetails_model.HaltReportDetailsModel;
import in.daldaza.transightcompasspro.data.model.history.HistoryModel;
import in.daldaza.transightcompasspro.data.model.idel_report.IdleReportModel;
import in.daldaza.transightcompasspro.data.model.idel_report_details.IdleReportDetailsModel;
import in.daldaza.transightcompasspro.data.model.jobreport.JobReportModel;
import in.daldaza.transightcompasspro.data.model.locate.LocateModel;
import in.daldaza.transightcompasspro.data.model.login.LoginModel;
import in.daldaza.transightcompasspro.data.model.orderid.OrderIdModel;
import in.daldaza.transightcompasspro.data.model.over_speed_location.OverSpeedLocationModel;
import in.daldaza.transightcompasspro.data.model.over_speed_vehiclelist.OverSpeedVehicleListModel;
import in.daldaza.transightcompasspro.data.model.overspeedmodel.OverSpeedReportModel;
import in.daldaza.transightcompasspro.data.model.route.RouteModel;
import in.daldaza.transightcompasspro.data.model.search.SearchModel;
import in.daldaza.transightcompasspro.data.model.subscription.SubscriptionCategoryModel;
import in.daldaza.transightcompasspro.data.model.subscriptionvehicledate.SuscriptionVehicleDateModel;
import in.daldaza.transightcompasspro.data.model.subscriptionvehicles.SuscriptionVehicleModel;
import in.daldaza.transightcompasspro.data.model.token.CashFreeTokenModel;
import in.daldaza.transightcompasspro.data.model.tripreport.TripReportModel;
import in.daldaza.transightcompasspro.data.model.userdevice.UserDeviceModel;
import in.daldaza.transightcompasspro.data.model.vehicle_details.VehicleDetailsModel;
import in.daldaza.transightcompasspro.data.model.vehicle_summary_details.DailySummaryDetailsModel;
import in.daldaza.transightcompasspro.data.model.vehiclestatus.VehicleStatusModel;
import in.daldaza.transightcompasspro.data.model.version.VersionModel;
import in.daldaza.transightcompasspro.data.model.viewall.ViewAllModel;
import in.daldaza.transightcompasspro.data.model.viewcart.CartListModel;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface ApiService {

    /**
     * A path that begins with a slash resolves against the host root of the base URL and drops any
     * path the base URL carries; every endpoint here does this except genarateToken.
     */
    @POST("/proApi/v1/login/")
    Call<LoginModel>login(@Body RequestBody body);

    /**
     * This endpoint sits under the apGWTTi prefix instead of proApi, on the same host as the
     * others.
     */
    @POST("/apGWTTi/v1/parent_vehicles/")
    Call<UserDeviceModel> getUserDevice(@Body RequestBody body);

    /**
     * This returns a Call for Executer, while searchVehicles below returns a Single, which sends
     * the request only when subscribed and then emits one value or one error.
     */
    @POST("/proApi/v1/getVehicles/")
    Call<GetVehicleModel> getVehicle(@Body RequestBody body);

    /** The same list as getVehicle, read as search results (SearchPresenter filters it). */
    @POST("/proApi/v1/getVehicles/")
    Single<SearchModel> searchVehicles(@Body RequestBody body);

    @POST("/proApi/v1/alertTypes/")
    Call<AlertTypeModel> getAlertType(@Body RequestBody body);

    @POST("/proApi/v1/getAppVersion/")
    Call<VersionModel> getVersion(@Body RequestBody body);

    @POST("/proApi/v1/getVehicleStatus/")
    Call<VehicleStatusModel> vehicleStatus(@Body RequestBody body);

    /**
     * Like the other methods typed with ErrorStatusModel, this decodes only a shared status shape,
     * so callers learn the outcome but get no domain data back.
     */
    @POST("/proApi/v1/forget/")
    Call<ErrorStatusModel> forgot(@Body RequestBody body);

    @POST("/proApi/v1/subscriptionCategory/")
    Call<SubscriptionCategoryModel> getSubscriptionCat(@Body RequestBody body);

    @POST("/proApi/v1/viewAll/")
    Call<ViewAllModel> viewAll(@Body RequestBody body);

    @POST("/proApi/v1/subscriptionVehicle/")
    Call<SuscriptionVehicleModel>subscriptionVehicle(@Body RequestBody body);

    /**
     * Despite the method name, this posts to the reminder path and decodes the reply as
     * SuscriptionVehicleDateModel.
     */
    @POST("/proApi/v1/reminder/")
    Call<SuscriptionVehicleDateModel>subscriptionVehicledate(@Body RequestBody body);

    @POST("/proApi/v1/addToCart/")
    Call<ErrorStatusModel> addToCart(@Body RequestBody body);

    /**
     * This posts to payment_buy_now and decodes the reply as OrderIdModel.
     */
    @POST("/proApi/v1/payment_buy_now/")
    Call<OrderIdModel> genarateOrderId(@Body RequestBody body);

    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's own path: with
     * ServiceGeneratorCashFree's base ending in api/v2/, the request goes to api/v2/cftoken/order/
     * on that host. Each HeaderMap entry is sent as a request header, so credentials travel in
     * headers here and not in the body.
     */
    @POST("cftoken/order/")
    Call<CashFreeTokenModel> genarateToken(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("/proApi/v1/viewCart/")
    Call<CartListModel> getcartlist(@Body RequestBody body);

    /**
     * The Observable is cold: it emits the decoded LocateModel and completes, or it emits an
     * error, and each new subscription sends the request again.
     */
    @POST("/proApi/v1/spotVehicle/")
    Observable<LocateModel> locateVehicle(@Body RequestBody body);

    @POST("/proApi/v1/appLogout/")
    Call<ErrorStatusModel>logout(@Body RequestBody body);

    @POST("/proApi/v1/forceLogout/")
    Call<ErrorStatusModel> forceLogout(@Body RequestBody body);

    @POST("/proApi/v1/remove_from_Cart/")
    Call<ErrorStatusModel>removeCart(@Body RequestBody body);

    @POST("/proApi/v1/payment_success_mobile_api/")
    Call<ErrorStatusModel>paymentSuccess(@Body RequestBody body);

    @POST("/proApi/v1/new_fast_fleet_report/")
    Call<JobReportModel> getJObReport(@Body RequestBody body);

    @POST("/proApi/v1/reportGeneration/")
    Call<ErrorStatusModel>reportGenaration(@Body RequestBody body);

    @POST("/proApi/v1/getRoutes/")
    Call<RouteModel> vehicleRoute(@Body RequestBody body);

    @POST("/proApi/v1/vehicleHistory/")
    Call<HistoryModel> vehicleHistory(@Body RequestBody body);

    /**
     * Each map entry becomes a form part named by its key, sent in the LinkedHashMap's insertion
     * order, followed by imageMain as a ready-built part that carries its own name and body.
     */
    @Multipart
    @POST("/proApi/v1/editVehicle/")
    Call<EditVehicle> editProfile(
            @PartMap LinkedHashMap<String, RequestBody> partMap,
            @Part MultipartBody.Part imageMain
    );

    @POST("/proApi/v1/drivngBehaviorReport/")
    Call<DrivingBehaviorModel> getDrivingBehavior(@Body RequestBody body);

    @POST("/proApi/v1/alertVehicles/")
    Call<AlertVehicleModel> alertvehicle(@Body RequestBody body);

    @POST("/proApi/v1/alertDetails/")
    Call<AlertDetailsModel> alertdetails(@Body RequestBody body);

    @POST("/proApi/v1/new_fast_trip_report/")
    Call<TripReportModel> getTripReport(@Body RequestBody body);

    @POST("/proApi/v1/new_fast_halt_report/")
    Call<HaltReportModel> getHaltReports(@Body RequestBody body);

    /**
     * The pairing is crossed: vehicle_daily_summary_details decodes into DailySummaryDetailsModel,
     * while getVehicleDetailsNew's dailysummary_details decodes into VehicleDetailsModel.
     */
    @POST("/proApi/v1/vehicle_daily_summary_details/")
    Call<DailySummaryDetailsModel> getVehicleDetails(@Body RequestBody body);

    @POST("/proApi/v1/dailysummary_details/")
    Call<VehicleDetailsModel> getVehicleDetailsNew(@Body RequestBody body);

    @POST("/proApi/v1/new_fast_halt_report_vehicle/")
    Call<HaltReportDetailsModel> getHaltReportDetails(@Body RequestBody body);

    @POST("/proApi/v1/idleReport/")
    Call<IdleReportModel> getIdleReport(@Body RequestBody body);

    @POST("/proApi/v1/idleReportVehicle/")
    Call<IdleReportDetailsModel> getIdleReportDetails(@Body RequestBody body);

    @POST("/proApi/v1/overSpeedReport/")
    Call<OverSpeedReportModel> getOverSpeedReport(@Body RequestBody body);

    @POST("/proApi/v1/changeVehicleNumber/")
    Call<ErrorStatusModel>renameVehicle(@Body RequestBody body);

    /**
     * Despite the overspeed name, this posts to total_vehicleList.
     */
    @POST("/proApi/v1/total_vehicleList/")
    Call<OverSpeedVehicleListModel> getOverspeedVehicles(@Body RequestBody body);

    @POST("/proApi/v1/overSpeedLocations/")
    Call<OverSpeedLocationModel> getOverSpeedLocation(@Body RequestBody body);

    @POST("/proApi/v1/fenceList/")
    Call<FenceListModel> getFenceList(@Body RequestBody body);

    /**
     * The fence methods pair up: a summary call (fenceReport, fenceTrip) and a per-vehicle detail
     * call (fenceReportVehicle, fenceTripVehicle), each with its own model.
     */
    @POST("/proApi/v1/fenceReport/")
    Call<FenceReportModel> getfenceReport(@Body RequestBody body);

    @POST("/proApi/v1/fenceReportVehicle/")
    Call<FenceRDetailsModel> getfenceReportDetails(@Body RequestBody body);

    @POST("/proApi/v1/fenceTrip/")
    Call<FenceTripModel> getfenceTripreport(@Body RequestBody body);

    @POST("/proApi/v1/fenceTripVehicle/")
    Call<FenceTripDetailsModel> getfenceTripDetails(@Body RequestBody body);


    /**
     * The dashboard list comes from allVehicleDatas as a DashboardModel.
     */
    @POST("/proApi/v1/allVehicleDatas/")
    Call<DashboardModel> getDashboardVehicles(@Body RequestBody body);

}
