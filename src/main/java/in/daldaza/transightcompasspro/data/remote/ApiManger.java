/*
 * Implements every ApiHelper operation on one shared ApiService built at construction. Each
 * callback-style method asks apiService for the call matching its endpoint and feeds it the
 * pattern's request body. It then gives Executer the whole RequestPattern, that call and the
 * caller's callback, and the call object is built before Executer sees anything. spotVehicle skips
 * Executer and returns apiService's Observable directly. genarateToken builds a separate service
 * on each call and also forwards headers, and editProfile sends a body map and a part instead of
 * one body.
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
 * Sends each ApiHelper call through ApiService with Executer; genarateToken goes to the CashFree
 * base URL.
 */
public class ApiManger implements ApiHelper {

    /**
     * Lazily created by getInstance and then reused, so every caller shares one apiService.
     */
    private static ApiManger instance;

    /**
     * Built once in the constructor; every method except genarateToken sends through it.
     */
    private final ApiService apiService;

    private ApiManger() {
        // ServiceGenerator.createService runs only here, so its configuration is fixed for the
        // life of the singleton.
        apiService = ServiceGenerator.createService(ApiService.class);
    }

    /**
     * synchronized makes the null check and creation atomic, so concurrent first calls still yield
     * a single ApiManger.
     */
    public static synchronized ApiManger getInstance() {
        if (instance == null) {
            instance = new ApiManger();
        }
        return instance;
    }

    @Override
    public void login(RequestPattern requestPattern, ResponseCallback<LoginModel> responseCallback) {
        // The body is read from requestPattern before Executer runs, and the same requestPattern
        // is passed along so Executer receives all of it, not only the body.
        Executer.execute(requestPattern, apiService.login(requestPattern.getRequestBody()), responseCallback);
    }

    @Override
    public void getVersion(RequestPattern requestPattern, ResponseCallback<VersionModel> responseCallback) {
        // Same shape as login; replies as VersionModel with status and version strings.
        Executer.execute(requestPattern, apiService.getVersion(requestPattern.getRequestBody()), responseCallback);
    }

    @Override
    public void getUserDevice(RequestPattern requestPattern, ResponseCallback<UserDeviceModel> responseCallback) {
        Executer.execute(requestPattern, apiService.getUserDevice(requestPattern.getRequestBody()), responseCallback);
    }

    @Override
    public void getvehicle(RequestPattern requestPattern, ResponseCallback<GetVehicleModel> responseCallback) {
        // The interface method getvehicle maps to ApiService.getVehicle, so the case differs
        // between the two names.
        Executer.execute(requestPattern, apiService.getVehicle(requestPattern.getRequestBody()), responseCallback);
    }

    @Override
    public void forceLogout(RequestPattern requestPattern, ResponseCallback<ErrorStatusModel> responseCallback) {
        // forceLogout and logout reach different ApiService methods, but both reply as
        // ErrorStatusModel.
        Executer.execute(requestPattern, apiService.forceLogout(requestPattern.getRequestBody()), responseCallback);
    }

    @Override
    public void dashboardVehicles(RequestPattern requestPattern, ResponseCallback<DashboardModel> responseCallback) {
        // When tracing an endpoint, search ApiService for the get-prefixed name, since several
        // service methods add that prefix to the ApiHelper name.
        Executer.execute(requestPattern, apiService.getDashboardVehicles(requestPattern.getRequestBody()), responseCallback);
    }

    @Override
    public void tripReports(RequestPattern requestPattern, ResponseCallback<TripReportModel> responseCallback) {
        // tripReports and overSpeedReports call get-prefixed service methods whose names are in
        // the singular.
        Executer.execute(requestPattern, apiService.getTripReport(requestPattern.getRequestBody()), responseCallback);
    }

    @Override
    public void overSpeedReports(RequestPattern requestPattern, ResponseCallback<OverSpeedReportModel> responseCallback) {
        Executer.execute(requestPattern, apiService.getOverSpeedReport(requestPattern.getRequestBody()), responseCallback);
    }

    @Override
    public void overSpeedVehicles(RequestPattern requestPattern, ResponseCallback<OverSpeedVehicleListModel> responseCallback) {
        // Note the lower-case s in ApiService.getOverspeedVehicles compared with overSpeedVehicles
        // here.
        Executer.execute(requestPattern, apiService.getOverspeedVehicles(requestPattern.getRequestBody()), responseCallback);
    }

    @Override
    public void alertvehicle(RequestPattern requestPattern, ResponseCallback<AlertVehicleModel> responseCallback) {
        Executer.execute(requestPattern, apiService.alertvehicle(requestPattern.getRequestBody()), responseCallback);
    }

    @Override
    public void alertDetails(RequestPattern requestPattern, ResponseCallback<AlertDetailsModel> responseCallback) {
        // ApiService's method is all lower case, alertdetails, unlike alertDetails here.
        Executer.execute(requestPattern, apiService.alertdetails(requestPattern.getRequestBody()), responseCallback);
    }

    @Override
    public void alertType(RequestPattern requestPattern, ResponseCallback<AlertTypeModel> responseCallback) {
        // alertvehicle keeps the same lower-case name on both sides, while alertType gains a get
        // prefix.
        Executer.execute(requestPattern, apiService.getAlertType(requestPattern.getRequestBody()), responseCallback);
    }

    @Override
    public void jobReports(RequestPattern requestPattern, ResponseCallback<JobReportModel> responseCallback) {
        // The service method is spelled getJObReport with a capital O, so match it exactly when
        // renaming.
        Executer.execute(requestPattern, apiService.getJObReport(requestPattern.getRequestBody()), responseCallback);
    }

    @Override
    public void vehicleStatus(RequestPattern requestPattern, ResponseCallback<VehicleStatusModel> responseCallback) {
        // Replies as VehicleStatusModel, a status string wrapping VehicleStatusData.
        Executer.execute(requestPattern, apiService.vehicleStatus(requestPattern.getRequestBody()), responseCallback);
    }

    @Override
    public Observable<LocateModel> spotVehicle(RequestBody body) {
        // Returns apiService's Observable unchanged, with no Executer, RequestPattern or callback,
        // so the subscriber alone handles threading and failures.
        return apiService.locateVehicle(body);
    }

    @Override
    public void vehicleHistory(RequestPattern requestPattern, ResponseCallback<HistoryModel> historyModelResponseCallback) {
        Executer.execute(requestPattern, apiService.vehicleHistory(requestPattern.getRequestBody()), historyModelResponseCallback);
    }

    @Override
    public void viewAll(RequestPattern requestPattern, ResponseCallback<ViewAllModel> responseCallback) {
        // Replies as ViewAllModel, whose data holds the list of Vehicle entries.
        Executer.execute(requestPattern, apiService.viewAll(requestPattern.getRequestBody()), responseCallback);
    }

    @Override
    public void vehicleRoute(RequestPattern requestPattern, ResponseCallback<RouteModel> responseCallback) {
        // Replies as RouteModel; the route request data travels in requestPattern's body like the
        // others.
        Executer.execute(requestPattern, apiService.vehicleRoute(requestPattern.getRequestBody()), responseCallback);
    }

    @Override
    public void logout(RequestPattern requestPattern, ResponseCallback<ErrorStatusModel> errorStatusModelResponseCallback) {
        // This method itself touches no stored preferences; PreferenceManager.logOut is what
        // removes the session keys.
        Executer.execute(requestPattern, apiService.logout(requestPattern.getRequestBody()), errorStatusModelResponseCallback);
    }

    @Override
    public void forgot(RequestPattern requestPattern, ResponseCallback<ErrorStatusModel> errorStatusModelResponseCallback) {
        // forgot uses the same ErrorStatusModel reply type as logout and renameVehicle.
        Executer.execute(requestPattern, apiService.forgot(requestPattern.getRequestBody()), errorStatusModelResponseCallback);
    }

    @Override
    public void renameVehicle(RequestPattern requestPattern, ResponseCallback<ErrorStatusModel> errorStatusModelResponseCallback) {
        // Only the ErrorStatusModel reply comes back, and nothing here updates vehicle data the
        // app already holds.
        Executer.execute(requestPattern, apiService.renameVehicle(requestPattern.getRequestBody()), errorStatusModelResponseCallback);
    }

    @Override
    public void subscriptionVehicle(RequestPattern requestPattern, ResponseCallback<SuscriptionVehicleModel> responseCallback) {
        // subscriptionVehicle and subscriptionVehicledate share their names with ApiService but
        // reply as different models.
        Executer.execute(requestPattern, apiService.subscriptionVehicle(requestPattern.getRequestBody()), responseCallback);
    }

    @Override
    public void subscriptionVehicledate(RequestPattern requestPattern, ResponseCallback<SuscriptionVehicleDateModel> responseCallback) {
        Executer.execute(requestPattern, apiService.subscriptionVehicledate(requestPattern.getRequestBody()), responseCallback);
    }

    @Override
    public void getFenceList(RequestPattern requestPattern, ResponseCallback<FenceListModel> responseCallback) {
        // getFenceList keeps its capital F on the service side, unlike the four Fence report
        // methods below.
        Executer.execute(requestPattern, apiService.getFenceList(requestPattern.getRequestBody()), responseCallback);
    }

    @Override
    public void FenceReports(RequestPattern requestPattern, ResponseCallback<FenceReportModel> responseCallback) {
        // The four Fence report methods map to ApiService names that start with getfence in lower
        // case.
        Executer.execute(requestPattern, apiService.getfenceReport(requestPattern.getRequestBody()), responseCallback);
    }

    @Override
    public void FenceReportDetails(RequestPattern requestPattern, ResponseCallback<FenceRDetailsModel> responseCallback) {
        Executer.execute(requestPattern, apiService.getfenceReportDetails(requestPattern.getRequestBody()), responseCallback);
    }

    @Override
    public void FenceTripReport(RequestPattern requestPattern, ResponseCallback<FenceTripModel> responseCallback) {
        // The service side is getfenceTripreport with a lower-case r, unlike FenceTripReport here.
        Executer.execute(requestPattern, apiService.getfenceTripreport(requestPattern.getRequestBody()), responseCallback);
    }

    @Override
    public void FenceTripDetails(RequestPattern requestPattern, ResponseCallback<FenceTripDetailsModel> responseCallback) {
        Executer.execute(requestPattern, apiService.getfenceTripDetails(requestPattern.getRequestBody()), responseCallback);
    }

    @Override
    public void HaltReports(RequestPattern requestPattern, ResponseCallback<HaltReportModel> responseCallback) {
        // Both Halt methods gain a get prefix on ApiService while keeping their capital H.
        Executer.execute(requestPattern, apiService.getHaltReports(requestPattern.getRequestBody()), responseCallback);
    }

    @Override
    public void HaltReportDetails(RequestPattern requestPattern, ResponseCallback<HaltReportDetailsModel> responseCallback) {
        Executer.execute(requestPattern, apiService.getHaltReportDetails(requestPattern.getRequestBody()), responseCallback);
    }

    @Override
    public void vehicleDetails(RequestPattern requestPattern, ResponseCallback<DailySummaryDetailsModel> responseCallback) {
        // vehicleDetails replies as DailySummaryDetailsModel, while vehicleDetailsNew uses
        // getVehicleDetailsNew and VehicleDetailsModel.
        Executer.execute(requestPattern, apiService.getVehicleDetails(requestPattern.getRequestBody()), responseCallback);
    }

    @Override
    public void vehicleDetailsNew(RequestPattern requestPattern, ResponseCallback<VehicleDetailsModel> responseCallback) {
        Executer.execute(requestPattern, apiService.getVehicleDetailsNew(requestPattern.getRequestBody()), responseCallback);
    }

    @Override
    public void idleReports(RequestPattern requestPattern, ResponseCallback<IdleReportModel> responseCallback) {
        // The idle report methods take their reply models from packages spelled idel_report.
        Executer.execute(requestPattern, apiService.getIdleReport(requestPattern.getRequestBody()), responseCallback);
    }

    @Override
    public void idleReportDetails(RequestPattern requestPattern, ResponseCallback<IdleReportDetailsModel> responseCallback) {
        Executer.execute(requestPattern, apiService.getIdleReportDetails(requestPattern.getRequestBody()), responseCallback);
    }

    @Override
    public void getOverSpeedLocations(RequestPattern requestPattern, ResponseCallback<OverSpeedLocationModel> responseCallback) {
        // The singular getOverSpeedLocation on the service side answers the plural
        // getOverSpeedLocations here.
        Executer.execute(requestPattern, apiService.getOverSpeedLocation(requestPattern.getRequestBody()), responseCallback);
    }

    @Override
    public void drivingBehavior(RequestPattern requestPattern, ResponseCallback<DrivingBehaviorModel> responseCallback) {
        Executer.execute(requestPattern, apiService.getDrivingBehavior(requestPattern.getRequestBody()), responseCallback);
    }

    @Override
    public void getSubscriptionCat(RequestPattern requestPattern, ResponseCallback<SubscriptionCategoryModel> responseCallback) {
        // getSubscriptionCat keeps the same name on both sides and replies as
        // SubscriptionCategoryModel.
        Executer.execute(requestPattern, apiService.getSubscriptionCat(requestPattern.getRequestBody()), responseCallback);
    }

    @Override
    public void AddToCart(RequestPattern requestPattern, ResponseCallback<ErrorStatusModel> responseCallback) {
        // The capitalised AddToCart maps to addToCart on ApiService; both cart changes reply as
        // ErrorStatusModel.
        Executer.execute(requestPattern, apiService.addToCart(requestPattern.getRequestBody()), responseCallback);
    }

    @Override
    public void removeCart(RequestPattern requestPattern, ResponseCallback<ErrorStatusModel> responseCallback) {
        // removeCart replies only with a status, so seeing the changed cart needs a fresh viewCart
        // call.
        Executer.execute(requestPattern, apiService.removeCart(requestPattern.getRequestBody()), responseCallback);
    }

    @Override
    public void viewCart(RequestPattern requestPattern, ResponseCallback<CartListModel> responseCallback) {
        // viewCart goes to ApiService.getcartlist and replies as CartListModel, which holds the
        // entries and a total.
        Executer.execute(requestPattern, apiService.getcartlist(requestPattern.getRequestBody()), responseCallback);
    }

    @Override
    public void reportGenaration(RequestPattern requestPattern, ResponseCallback<ErrorStatusModel> responseCallback) {
        // reportGenaration keeps the same spelling on both sides and replies as ErrorStatusModel.
        Executer.execute(requestPattern, apiService.reportGenaration(requestPattern.getRequestBody()), responseCallback);
    }

    @Override
    public void genarateToken(RequestPattern requestPattern, ResponseCallback requestBodyResponseCallback) {
        // Unlike every other method, this creates a new service from ServiceGeneratorCashFree on
        // each call instead of using apiService, and it sends requestPattern's headers alongside
        // the body; getHeaders is read by no other method here.
        Executer.execute(requestPattern, ServiceGeneratorCashFree.createService(ApiService.class)
                .genarateToken(requestPattern.getHeaders(), requestPattern.getRequestBody()), requestBodyResponseCallback);
    }

    @Override
    public void genarateOrderId(RequestPattern requestPattern, ResponseCallback requestBodyResponseCallback) {
        // genarateOrderId and paymentSuccess use the shared apiService like the rest; only token
        // generation goes elsewhere.
        Executer.execute(requestPattern, apiService.genarateOrderId(requestPattern.getRequestBody()), requestBodyResponseCallback);
    }

    @Override
    public void paymentSuccess(RequestPattern requestPattern, ResponseCallback requestBodyResponseCallback) {
        // The raw ResponseCallback passes through to Executer unchanged, so the reply's type is
        // whatever Executer delivers.
        Executer.execute(requestPattern, apiService.paymentSuccess(requestPattern.getRequestBody()), requestBodyResponseCallback);
    }

    @Override
    public void editProfile(RequestPattern requestPattern, ResponseCallback requestBodyResponseCallback) {
        // Reads getRequestBodyMap and getPart instead of getRequestBody, so a pattern prepared for
        // this call must carry those two values.
        Executer.execute(requestPattern, apiService.editProfile(requestPattern.getRequestBodyMap(), requestPattern.getPart()), requestBodyResponseCallback);
    }
}
