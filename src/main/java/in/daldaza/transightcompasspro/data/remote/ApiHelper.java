/*
 * Lists every remote operation the app performs, each tied to the model type its reply is read
 * into. All but one take a RequestPattern carrying the outgoing data and hand the typed result to
 * a ResponseCallback. ApiManger implements it by sending each operation through ApiService and
 * Executer. Several operations share ErrorStatusModel as their reply type, and four use a raw
 * ResponseCallback with no fixed result type.
 */
package in.daldaza.transightcompasspro.data.remote;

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
import in.daldaza.transightcompasspro.data.RequestPattern;
import in.daldaza.transightcompasspro.data.ResponseCallback;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Remote calls of the app; each answers through its callback (spotVehicle returns an Observable).
 */
public interface ApiHelper {

    /**
     * Replies as LoginModel; like most methods here, the request data travels inside the
     * RequestPattern rather than as separate parameters.
     */
    void login(RequestPattern requestPattern, ResponseCallback<LoginModel> responseCallback);

    /**
     * Answers with VersionModel, whose status and version are both plain strings, so any version
     * comparison must parse them.
     */
    void getVersion(RequestPattern requestPattern, ResponseCallback<VersionModel> responseCallback);

    void getUserDevice(RequestPattern requestPattern, ResponseCallback<UserDeviceModel> responseCallback);

    /**
     * Spelled getvehicle in lower case; ApiManger maps it to ApiService.getVehicle.
     */
    void getvehicle(RequestPattern requestPattern, ResponseCallback<GetVehicleModel> responseCallback);

    /**
     * forceLogout, logout, forgot, renameVehicle, AddToCart, removeCart and reportGenaration all
     * reply with ErrorStatusModel, so one callback type can serve them.
     */
    void forceLogout(RequestPattern requestPattern, ResponseCallback<ErrorStatusModel> responseCallback);

    void dashboardVehicles(RequestPattern requestPattern, ResponseCallback<DashboardModel> responseCallback);

    void tripReports(RequestPattern requestPattern, ResponseCallback<TripReportModel> responseCallback);

    void overSpeedReports(RequestPattern requestPattern, ResponseCallback<OverSpeedReportModel> responseCallback);

    /**
     * overSpeedReports, overSpeedVehicles and getOverSpeedLocations reply with three distinct
     * models, so each needs its own callback type.
     */
    void overSpeedVehicles(RequestPattern requestPattern, ResponseCallback<OverSpeedVehicleListModel> responseCallback);

    void alertvehicle(RequestPattern requestPattern, ResponseCallback<AlertVehicleModel> responseCallback);

    /**
     * alertvehicle, alertDetails and alertType answer with separate models; a callback for one
     * cannot receive another's reply.
     */
    void alertDetails(RequestPattern requestPattern, ResponseCallback<AlertDetailsModel> responseCallback);

    void alertType(RequestPattern requestPattern, ResponseCallback<AlertTypeModel> responseCallback);

    void jobReports(RequestPattern requestPattern, ResponseCallback<JobReportModel> responseCallback);

    /**
     * Answers with VehicleStatusModel, which is a status string plus a VehicleStatusData payload.
     */
    void vehicleStatus(RequestPattern requestPattern, ResponseCallback<VehicleStatusModel> responseCallback);

    /**
     * The only operation outside the callback pattern: it takes a prepared RequestBody and returns
     * an Observable, so the caller subscribes, chooses threads and handles errors itself, with no
     * RequestPattern involved.
     */
    Observable<LocateModel> spotVehicle(RequestBody body);

    void vehicleHistory(RequestPattern requestPattern, ResponseCallback<HistoryModel> historyModelResponseCallback);

    /**
     * Answers with ViewAllModel, whose data wraps the full vehicle list; each Vehicle carries its
     * number, status, ignition, speed, time and coordinates.
     */
    void viewAll(RequestPattern requestPattern, ResponseCallback<ViewAllModel> responseCallback);

    void vehicleRoute(RequestPattern requestPattern, ResponseCallback<RouteModel> responseCallback);

    void logout(RequestPattern requestPattern, ResponseCallback<ErrorStatusModel> errorStatusModelResponseCallback);

    void forgot(RequestPattern requestPattern, ResponseCallback<ErrorStatusModel> errorStatusModelResponseCallback);

    void renameVehicle(RequestPattern requestPattern, ResponseCallback<ErrorStatusModel> errorStatusModelResponseCallback);

    /**
     * subscriptionVehicle and subscriptionVehicledate reply with different types,
     * SuscriptionVehicleModel and SuscriptionVehicleDateModel, spelled as they stand.
     */
    void subscriptionVehicle(RequestPattern requestPattern, ResponseCallback<SuscriptionVehicleModel> responseCallback);

    void subscriptionVehicledate(RequestPattern requestPattern, ResponseCallback<SuscriptionVehicleDateModel> responseCallback);

    void getFenceList(RequestPattern requestPattern, ResponseCallback<FenceListModel> responseCallback);

    /**
     * The Fence and Halt operations start with a capital letter, unlike most others, so callers
     * must use the names exactly as declared.
     */
    void FenceReports(RequestPattern requestPattern, ResponseCallback<FenceReportModel> responseCallback);

    void FenceReportDetails(RequestPattern requestPattern, ResponseCallback<FenceRDetailsModel> responseCallback);

    void FenceTripReport(RequestPattern requestPattern, ResponseCallback<FenceTripModel> responseCallback);

    void FenceTripDetails(RequestPattern requestPattern, ResponseCallback<FenceTripDetailsModel> responseCallback);

    void HaltReports(RequestPattern requestPattern, ResponseCallback<HaltReportModel> responseCallback);

    void HaltReportDetails(RequestPattern requestPattern, ResponseCallback<HaltReportDetailsModel> responseCallback);

    /**
     * vehicleDetails answers with DailySummaryDetailsModel, while vehicleDetailsNew below answers
     * with VehicleDetailsModel; the two are not interchangeable.
     */
    void vehicleDetails(RequestPattern requestPattern, ResponseCallback<DailySummaryDetailsModel> responseCallback);

    void vehicleDetailsNew(RequestPattern requestPattern, ResponseCallback<VehicleDetailsModel> responseCallback);

    void idleReports(RequestPattern requestPattern, ResponseCallback<IdleReportModel> responseCallback);

    void idleReportDetails(RequestPattern requestPattern, ResponseCallback<IdleReportDetailsModel> responseCallback);

    void getOverSpeedLocations(RequestPattern requestPattern, ResponseCallback<OverSpeedLocationModel> responseCallback);

    void drivingBehavior(RequestPattern requestPattern, ResponseCallback<DrivingBehaviorModel> responseCallback);

    void getSubscriptionCat(RequestPattern requestPattern, ResponseCallback<SubscriptionCategoryModel> responseCallback);

    /**
     * AddToCart and removeCart change the cart and reply only with ErrorStatusModel; reading the
     * cart's new contents takes a separate viewCart call.
     */
    void AddToCart(RequestPattern requestPattern, ResponseCallback<ErrorStatusModel> responseCallback);

    void removeCart(RequestPattern requestPattern, ResponseCallback<ErrorStatusModel> responseCallback);

    /**
     * Answers with CartListModel: the CartData entries plus a total string that nothing here
     * recomputes from them.
     */
    void viewCart(RequestPattern requestPattern, ResponseCallback<CartListModel> responseCallback);

    void reportGenaration(RequestPattern requestPattern, ResponseCallback<ErrorStatusModel> responseCallback);

    /**
     * This and the next three take a raw ResponseCallback, so the result type is unchecked at
     * compile time and the receiving callback must cast it.
     */
    void genarateToken(RequestPattern requestPattern, ResponseCallback requestBodyResponseCallback);

    void genarateOrderId(RequestPattern requestPattern, ResponseCallback requestBodyResponseCallback);

    void paymentSuccess(RequestPattern requestPattern, ResponseCallback requestBodyResponseCallback);

    /**
     * Unlike the others, ApiManger sends a body map and a part from the RequestPattern here rather
     * than a single request body.
     */
    void editProfile(RequestPattern requestPattern, ResponseCallback requestBodyResponseCallback);
}
