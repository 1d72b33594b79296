/*
 * Single shared implementation of DataManager that holds no data beyond its helper references:
 * each preference method forwards to the PreferenceHelper, and each server request forwards to the
 * ApiHelper with its RequestPattern and callback unchanged. The helpers are supplied once, through
 * getInstance, so they must exist before the first call. Request methods return void and report
 * results only through their callback, except spotVehicle, which hands back the ApiHelper's
 * Observable for the caller to subscribe to. No method here adds threading, caching, retries or
 * error handling of its own.
 */
package in.daldaza.transightcompasspro.data;

import in.daldaza.transightcompasspro.data.local.DbHelper;
import in.daldaza.transightcompasspro.data.model.alertdetails.AlertDetailsModel;
import in.daldaza.transightcompasspro.data.model.alerttype.AlertTypeModel;
import in.daldaza.transightcompasspro.data.model.alertvehicle.AlertVehicleModel;
import in.daldaza.transightcompasspro.data.model.dashboard.DashboardModel;
import in.daldaza.transightcompasspro.data.model.driving_behavior.DrivingBehaviorModel;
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
import in.daldaza.transightcompasspro.data.model.over_speed_location.OverSpeedLocationModel;
import in.daldaza.transightcompasspro.data.model.over_speed_vehiclelist.OverSpeedVehicleListModel;
import in.daldaza.transightcompasspro.data.model.overspeedmodel.OverSpeedReportModel;
import in.daldaza.transightcompasspro.data.model.route.RouteModel;
import in.daldaza.transightcompasspro.data.model.subscription.SubscriptionCategoryModel;
import in.daldaza.transightcompasspro.data.model.subscriptionvehicledate.SuscriptionVehicleDateModel;
import in.daldaza.transightcompasspro.data.model.subscriptionvehicles.SuscriptionVehicleModel;
import in.daldaza.transightcompasspro.data.model.tripreport.TripReportModel;
import in.daldaza.transightcompasspro.data.model.userdevice.UserDeviceModel;
import in.daldaza.transightcompasspro.data.model.vehicle_details.VehicleDetailsModel;
import in.daldaza.transightcompasspro.data.model.vehicle_summary_details.DailySummaryDetailsModel;
import in.daldaza.transightcompasspro.data.model.vehiclestatus.VehicleStatusModel;
import in.daldaza.transightcompasspro.data.model.version.VersionModel;
import in.daldaza.transightcompasspro.data.model.viewall.ViewAllModel;
import in.daldaza.transightcompasspro.data.model.viewcart.CartListModel;
import in.daldaza.transightcompasspro.data.pref.PreferenceHelper;
import in.daldaza.transightcompasspro.data.remote.ApiHelper;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class DataRepository implements DataManager {

    /**
     * Target of every server request below; assigned only in the constructor.
     */
    private ApiHelper apiHelper;
    /**
     * Assigned only in the constructor, like the other two helpers.
     */
    private DbHelper dbHelper;
    /**
     * Backs every login-state and profile getter and setter below.
     */
    private PreferenceHelper preferencesHelper;

    /**
     * Created lazily on the first getInstance call and never reset in this class.
     */
    private static DataRepository ourInstance;

    /**
     * Synchronized so two threads racing on the first call cannot build two repositories. Only the
     * first call's helpers are kept: later calls return the existing instance and ignore their
     * arguments, so passing different helpers afterwards has no effect. Null helpers are not
     * checked here and would show up later as a NullPointerException on the first delegated call.
     */
    public static synchronized DataRepository getInstance(ApiHelper apiHelper,DbHelper dbHelper, PreferenceHelper preferencesHelper) {
        if (ourInstance == null) {
            ourInstance = new DataRepository(apiHelper, dbHelper, preferencesHelper);
        }
        return ourInstance;
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private DataRepository(ApiHelper apiHelper, DbHelper dbHelper, PreferenceHelper preferencesHelper) {

        this.preferencesHelper = preferencesHelper;
        this.dbHelper = dbHelper;
        this.apiHelper = apiHelper;
    }

    /**
     * Read from the preference helper on each call; nothing is cached here.
     */
    @Override
    public boolean isLoggedIn() {
        return preferencesHelper.isLoggedIn();
    }

    @Override
    public void setLoggedIn(boolean loggedIn) {
        preferencesHelper.setLoggedIn(loggedIn);
    }

    /**
     * Preference-side logOut, separate from the logout request further down that goes through the
     * API helper; neither calls the other here.
     */
    @Override
    public void logOut() {
        preferencesHelper.logOut();
    }

    /**
     * Like every setter in this class, the value goes through as given, with no null check or
     * trimming.
     */
    @Override
    public void setEmail(String email) {
        preferencesHelper.setEmail(email);
    }

    @Override
    public void setImageThumbUrl(String imageThumbUrl) {
        preferencesHelper.setImageThumbUrl(imageThumbUrl);
    }

    @Override
    public void setImagelargeUrl(String imageLargeUrl) {
        preferencesHelper.setImagelargeUrl(imageLargeUrl);
    }

    @Override
    public void setName(String name) {
        preferencesHelper.setName(name);
    }

    @Override
    public void setUserId(String userId) {
        preferencesHelper.setUserId(userId);
    }

    @Override
    public void setPhone(String phone) {
        preferencesHelper.setPhone(phone);
    }

    /**
     * Token and user id are only stored here; no request method in this class reads them back to
     * add to a RequestPattern.
     */
    @Override
    public void setToken(String token) {
        preferencesHelper.setToken(token);
    }

    @Override
    public void setUuid(String uuid) {
        preferencesHelper.setUuid(uuid);
    }

    /**
     * Setter and getter use the same helper, so getVehicleIcon reads from wherever this value was
     * stored.
     */
    @Override
    public void setVehicleIcon(String vehicleIcon) {
        preferencesHelper.setVehicleIcon(vehicleIcon);
    }

    @Override
    public String getVehicleIcon() {
        return preferencesHelper.getVehicleIcon();
    }

    @Override
    public String getName() {
        return preferencesHelper.getName();
    }

    @Override
    public String getPhone() {
        return preferencesHelper.getPhone();
    }

    @Override
    public String getEmail() {
        return preferencesHelper.getEmail();
    }

    @Override
    public String getToken() {
        return preferencesHelper.getToken();
    }

    /**
     * Whatever the helper holds is returned, even before login; no default is applied here.
     */
    @Override
    public String getUserId() {
        return preferencesHelper.getUserId();
    }

    @Override
    public String getUuid() {
        return preferencesHelper.getUuid();
    }

    /**
     * clearPref and logOut are distinct calls on the helper; this class does not make one imply
     * the other.
     */
    @Override
    public void clearPref() {
        preferencesHelper.clearPref();
    }

    @Override
    public void setCompany(String company) {
        preferencesHelper.setCompany(company);
    }

    /**
     * No matching getter is declared in this class.
     */
    @Override
    public void setRememberUser(boolean rememberUser) {
        preferencesHelper.setRememberUser(rememberUser);
    }

    /**
     * From here on request methods return void: the outcome arrives only through responseCallback,
     * and the same RequestPattern object is handed to the API helper.
     */
    @Override
    public void login(RequestPattern requestPattern, ResponseCallback<LoginModel> responseCallback) {
        apiHelper.login(requestPattern, responseCallback);
    }

    @Override
    public void getVersion(RequestPattern requestPattern, ResponseCallback<VersionModel> responseCallback) {
        apiHelper.getVersion(requestPattern, responseCallback);
    }

    @Override
    public void getUserDevice(RequestPattern requestPattern, ResponseCallback<UserDeviceModel> responseCallback) {
        apiHelper.getUserDevice(requestPattern, responseCallback);
    }

    /**
     * Lower-case getvehicle is a separate request from getUserDevice above, with its own response
     * model.
     */
    @Override
    public void getvehicle(RequestPattern requestPattern, ResponseCallback<GetVehicleModel> responseCallback) {
        apiHelper.getvehicle(requestPattern, responseCallback);
    }

    /**
     * Like logout, forgot, renameVehicle, AddToCart, removeCart and reportGenaration, this answers
     * with ErrorStatusModel rather than a data model.
     */
    @Override
    public void forceLogout(RequestPattern requestPattern, ResponseCallback<ErrorStatusModel> responseCallback) {
        apiHelper.forceLogout(requestPattern, responseCallback);
    }

    @Override
    public void dashboardVehicles(RequestPattern requestPattern, ResponseCallback<DashboardModel> responseCallback) {
        apiHelper.dashboardVehicles(requestPattern, responseCallback);
    }

    @Override
    public void tripReports(RequestPattern requestPattern, ResponseCallback<TripReportModel> responseCallback) {
        apiHelper.tripReports(requestPattern, responseCallback);
    }

    /**
     * overSpeedReports and overSpeedVehicles use different models, and getOverSpeedLocations
     * further down is a third.
     */
    @Override
    public void overSpeedReports(RequestPattern requestPattern, ResponseCallback<OverSpeedReportModel> responseCallback) {
        apiHelper.overSpeedReports(requestPattern, responseCallback);
    }

    @Override
    public void overSpeedVehicles(RequestPattern requestPattern, ResponseCallback<OverSpeedVehicleListModel> responseCallback) {
        apiHelper.overSpeedVehicles(requestPattern, responseCallback);
    }

    /**
     * The three alert requests, vehicle list, details and type, each return their own model.
     */
    @Override
    public void alertvehicle(RequestPattern requestPattern, ResponseCallback<AlertVehicleModel> responseCallback) {
        apiHelper.alertvehicle(requestPattern, responseCallback);
    }

    @Override
    public void alertDetails(RequestPattern requestPattern, ResponseCallback<AlertDetailsModel> responseCallback) {
        apiHelper.alertDetails(requestPattern, responseCallback);
    }

    @Override
    public void alertType(RequestPattern requestPattern, ResponseCallback<AlertTypeModel> responseCallback) {
        apiHelper.alertType(requestPattern, responseCallback);
    }

    @Override
    public void jobReports(RequestPattern requestPattern, ResponseCallback<JobReportModel> responseCallback) {
        apiHelper.jobReports(requestPattern, responseCallback);
    }

    @Override
    public void vehicleStatus(RequestPattern requestPattern, ResponseCallback<VehicleStatusModel> responseCallback) {
        apiHelper.vehicleStatus(requestPattern, responseCallback);
    }

    /**
     * The only request that returns a value: it takes an OkHttp RequestBody instead of a
     * RequestPattern and returns the helper's Observable unchanged, so the caller subscribes and
     * receives errors through the stream rather than a ResponseCallback.
     */
    @Override
    public Observable<LocateModel> spotVehicle(RequestBody body) {
        return apiHelper.spotVehicle(body);
    }

    @Override
    public void vehicleHistory(RequestPattern requestPattern, ResponseCallback<HistoryModel> historyModelResponseCallback) {
        apiHelper.vehicleHistory(requestPattern, historyModelResponseCallback);
    }

    @Override
    public void viewAll(RequestPattern requestPattern, ResponseCallback<ViewAllModel> responseCallback) {

        apiHelper.viewAll(requestPattern, responseCallback);
    }

    /**
     * Route and history are separate requests with different models, RouteModel and HistoryModel.
     */
    @Override
    public void vehicleRoute(RequestPattern requestPattern, ResponseCallback<RouteModel> responseCallback) {
        apiHelper.vehicleRoute(requestPattern, responseCallback);
    }

    /**
     * API-side logout, distinct from the preference-side logOut above; calling it does not touch
     * stored preferences here.
     */
    @Override
    public void logout(RequestPattern requestPattern, ResponseCallback<ErrorStatusModel> errorStatusModelResponseCallback) {
        apiHelper.logout(requestPattern, errorStatusModelResponseCallback);
    }

    @Override
    public void forgot(RequestPattern requestPattern, ResponseCallback<ErrorStatusModel> errorStatusModelResponseCallback) {
        apiHelper.forgot(requestPattern, errorStatusModelResponseCallback);
    }

    @Override
    public void renameVehicle(RequestPattern requestPattern, ResponseCallback<ErrorStatusModel> errorStatusModelResponseCallback) {
        apiHelper.renameVehicle(requestPattern, errorStatusModelResponseCallback);
    }

    /**
     * subscriptionVehicledate answers with a different model from subscriptionVehicle; both keep
     * the Suscription spelling in their model names.
     */
    @Override
    public void subscriptionVehicle(RequestPattern requestPattern, ResponseCallback<SuscriptionVehicleModel> responseCallback) {
        apiHelper.subscriptionVehicle(requestPattern, responseCallback);
    }

    @Override
    public void subscriptionVehicledate(RequestPattern requestPattern, ResponseCallback<SuscriptionVehicleDateModel> responseCallback) {
        apiHelper.subscriptionVehicledate(requestPattern, responseCallback);
    }

    @Override
    public void getFenceList(RequestPattern requestPattern, ResponseCallback<FenceListModel> responseCallback) {
        apiHelper.getFenceList(requestPattern, responseCallback);
    }

    /**
     * The Fence and Halt methods start with capitals as declared in ApiHelper; renaming them here
     * alone would break the override.
     */
    @Override
    public void FenceReports(RequestPattern requestPattern, ResponseCallback<FenceReportModel> responseCallback) {
        apiHelper.FenceReports(requestPattern, responseCallback);
    }

    @Override
    public void FenceReportDetails(RequestPattern requestPattern, ResponseCallback<FenceRDetailsModel> responseCallback) {
        apiHelper.FenceReportDetails(requestPattern, responseCallback);
    }

    @Override
    public void FenceTripReport(RequestPattern requestPattern, ResponseCallback<FenceTripModel> responseCallback) {
        apiHelper.FenceTripReport(requestPattern, responseCallback);
    }

    @Override
    public void FenceTripDetails(RequestPattern requestPattern, ResponseCallback<FenceTripDetailsModel> responseCallback) {
        apiHelper.FenceTripDetails(requestPattern, responseCallback);
    }

    @Override
    public void HaltReports(RequestPattern requestPattern, ResponseCallback<HaltReportModel> responseCallback) {
        apiHelper.HaltReports(requestPattern, responseCallback);
    }

    @Override
    public void HaltReportDetails(RequestPattern requestPattern, ResponseCallback<HaltReportDetailsModel> responseCallback) {
        apiHelper.HaltReportDetails(requestPattern, responseCallback);
    }

    /**
     * Despite the name, vehicleDetails answers with DailySummaryDetailsModel; VehicleDetailsModel
     * comes from vehicleDetailsNew below.
     */
    @Override
    public void vehicleDetails(RequestPattern requestPattern, ResponseCallback<DailySummaryDetailsModel> responseCallback) {
        apiHelper.vehicleDetails(requestPattern, responseCallback);
    }

    @Override
    public void vehicleDetailsNew(RequestPattern requestPattern, ResponseCallback<VehicleDetailsModel> responseCallback) {
        apiHelper.vehicleDetailsNew(requestPattern, responseCallback);
    }

    /**
     * Idle reports come as a list model, with idleReportDetails fetching the detail model
     * separately.
     */
    @Override
    public void idleReports(RequestPattern requestPattern, ResponseCallback<IdleReportModel> responseCallback) {
        apiHelper.idleReports(requestPattern, responseCallback);
    }

    @Override
    public void idleReportDetails(RequestPattern requestPattern, ResponseCallback<IdleReportDetailsModel> responseCallback) {
        apiHelper.idleReportDetails(requestPattern, responseCallback);
    }

    @Override
    public void getOverSpeedLocations(RequestPattern requestPattern, ResponseCallback<OverSpeedLocationModel> responseCallback) {
        apiHelper.getOverSpeedLocations(requestPattern, responseCallback);
    }

    @Override
    public void drivingBehavior(RequestPattern requestPattern, ResponseCallback<DrivingBehaviorModel> responseCallback) {
        apiHelper.drivingBehavior(requestPattern, responseCallback);
    }

    /**
     * Subscription categories first, then the cart: AddToCart and removeCart reply with
     * ErrorStatusModel, viewCart with CartListModel.
     */
    @Override
    public void getSubscriptionCat(RequestPattern requestPattern, ResponseCallback<SubscriptionCategoryModel> responseCallback) {
            apiHelper.getSubscriptionCat(requestPattern,responseCallback);
    }

    @Override
    public void AddToCart(RequestPattern requestPattern, ResponseCallback<ErrorStatusModel> responseCallback) {
        apiHelper.AddToCart(requestPattern,responseCallback);
    }

    @Override
    public void removeCart(RequestPattern requestPattern, ResponseCallback<ErrorStatusModel> responseCallback) {
        apiHelper.removeCart(requestPattern,responseCallback);
    }

    @Override
    public void viewCart(RequestPattern requestPattern, ResponseCallback<CartListModel> responseCallback) {
        apiHelper.viewCart(requestPattern,responseCallback);
    }

    @Override
    public void reportGenaration(RequestPattern requestPattern, ResponseCallback<ErrorStatusModel> responseCallback) {
        apiHelper.reportGenaration(requestPattern,responseCallback);
    }

    /**
     * genarateToken, genarateOrderId, paymentSuccess and editProfile take ResponseCallback without
     * a type argument, so any callback compiles here and the response type is whatever the API
     * helper delivers.
     */
    @Override
    public void genarateToken(RequestPattern requestPattern, ResponseCallback requestBodyResponseCallback) {
        apiHelper.genarateToken(requestPattern,requestBodyResponseCallback);
    }

    @Override
    public void genarateOrderId(RequestPattern requestPattern, ResponseCallback requestBodyResponseCallback) {
        apiHelper.genarateOrderId(requestPattern,requestBodyResponseCallback);
    }

    /**
     * This class enforces no order between the token, order id and payment calls; callers decide
     * the sequence.
     */
    @Override
    public void paymentSuccess(RequestPattern requestPattern, ResponseCallback requestBodyResponseCallback) {
        apiHelper.paymentSuccess(requestPattern,requestBodyResponseCallback);
    }

    /**
     * editProfile does not update the stored name, email or phone here; callers must use the
     * setters above if they want them changed.
     */
    @Override
    public void editProfile(RequestPattern requestPattern, ResponseCallback requestBodyResponseCallback) {
        apiHelper.editProfile(requestPattern,requestBodyResponseCallback);
    }


}
