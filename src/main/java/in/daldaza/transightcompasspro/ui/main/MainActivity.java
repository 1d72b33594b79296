/*
 * Hosts the app's main screens in one container, mainFragContainer, and swaps one fragment at a
 * time into it. Screens change on bottom-bar taps, on callbacks from the many fragment listener
 * interfaces it implements, and on back presses. changeFragment records the shown fragment in
 * currentFragment, and backPressed uses that record to pick the parent screen, so every swap must
 * go through changeFragment. The start screen comes from a push-notification extra, and the
 * presenter runs the version, user-limit, payment and logout work, calling back into the dialog
 * and navigation methods here.
 */
package in.daldaza.transightcompasspro.ui.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jaredrummler.materialspinner.MaterialSpinner;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.local.DbManager;
import in.daldaza.transightcompasspro.data.pref.PreferenceManager;
import in.daldaza.transightcompasspro.data.remote.ApiManger;
import in.daldaza.transightcompasspro.ui.base.BaseActivity;
import in.daldaza.transightcompasspro.ui.base.BasePresenter;
import in.daldaza.transightcompasspro.ui.login.LoginActivity;
import in.daldaza.transightcompasspro.ui.main.alerts.AlertTypes.AlertTypeFragment;
import in.daldaza.transightcompasspro.ui.main.alerts.alert_details.AlertDetailsFragment;
import in.daldaza.transightcompasspro.ui.main.alerts.alert_vehicle.AlertVehicleFragment;
import in.daldaza.transightcompasspro.ui.main.dashboard.DashboardFragment;
import in.daldaza.transightcompasspro.ui.main.dashboard.vehicleDetails.VehicleDetailsFragments;
import in.daldaza.transightcompasspro.ui.main.history.HistoryFragment;
import in.daldaza.transightcompasspro.ui.main.locate.LocateFragment;
import in.daldaza.transightcompasspro.ui.main.new_reports.NewReportFragment;
import in.daldaza.transightcompasspro.ui.main.new_reports.driving_behavior.DrivingBehaviorFragment;
import in.daldaza.transightcompasspro.ui.main.new_reports.fence_report.FenceReportDetails.FenceReportDetailsFragment;
import in.daldaza.transightcompasspro.ui.main.new_reports.fence_report.FenceReportFragment;
import in.daldaza.transightcompasspro.ui.main.new_reports.fence_trip.FenceTripFragment;
import in.daldaza.transightcompasspro.ui.main.new_reports.fence_trip.fence_trip_details.FenceTripDetailsFragment;
import in.daldaza.transightcompasspro.ui.main.new_reports.fleet_reports.Fleet_ReportFragment;
import in.daldaza.transightcompasspro.ui.main.new_reports.halt_report.HaltReportFragment;
import in.daldaza.transightcompasspro.ui.main.new_reports.halt_report.halt_report_details.HaltReportDetailsFragment;
import in.daldaza.transightcompasspro.ui.main.new_reports.idleReport.IdelReportDetails.IdleReportDetailsFragment;
import in.daldaza.transightcompasspro.ui.main.new_reports.idleReport.IdelRepotFragment;
import in.daldaza.transightcompasspro.ui.main.new_reports.over_speed_report.OverSpeedReportFragment;
import in.daldaza.transightcompasspro.ui.main.new_reports.over_speed_report.over_speed_route.OverSpeedRouteFragment;
import in.daldaza.transightcompasspro.ui.main.new_reports.route_play.RoutePlayFragment;
import in.daldaza.transightcompasspro.ui.main.reminders.RemindersFragment;
import in.daldaza.transightcompasspro.ui.main.reminders.subscription_vehicle.VehicleFragment;
import in.daldaza.transightcompasspro.ui.main.reminders.subscriptiondate.SubscriptionDateFragment;
import in.daldaza.transightcompasspro.ui.main.renewals.RenewelFragment;
import in.daldaza.transightcompasspro.ui.main.renewals.renewal_vehicle.RenewalVehicleFragment;
import in.daldaza.transightcompasspro.ui.main.renewals.renewel_cart.RenewelCartFragment;
import in.daldaza.transightcompasspro.ui.main.reports.ReportFragment;
import in.daldaza.transightcompasspro.ui.main.route.RouteFragment;
import in.daldaza.transightcompasspro.ui.main.viewall.ViewAllFragment;
import in.daldaza.transightcompasspro.utils.ActivityUtils;
import in.daldaza.transightcompasspro.utils.AppLogger;
import in.daldaza.transightcompasspro.utils.DisposableManager;
import in.daldaza.transightcompasspro.utils.SnackType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each OnFragmentInteractionListener it implements lets a fragment ask the activity to open the
 * next screen; the fragments never swap themselves. So a new screen that needs navigation must add
 * its interface here and route through changeFragment.
 */
public class MainActivity extends BaseActivity implements MainContract.View,
        DashboardFragment.OnFragmentInteractionListener,
        RemindersFragment.OnFragmentInteractionListener,
        ReportFragment.OnFragmentInteractionListener,
        SubscriptionDateFragment.OnFragmentInteractionListener,
        VehicleFragment.OnFragmentInteractionListener,
        AlertVehicleFragment.OnFragmentInteractionListener,
        VehicleDetailsFragments.OnFragmentInteractionListener,
        AlertTypeFragment.OnFragmentInteractionListener,
        AlertDetailsFragment.OnFragmentInteractionListener,
        OverSpeedReportFragment.OnFragmentInteractionListener,
        FenceReportFragment.OnFragmentInteractionListener,
        NewReportFragment.OnFragmentInteractionListener,
        FenceReportDetailsFragment.OnFragmentInteractionListener,
        HaltReportFragment.OnFragmentInteractionListener,
        HaltReportDetailsFragment.OnFragmentInteractionListener,
        IdelRepotFragment.OnFragmentInteractionListener,
        IdleReportDetailsFragment.OnFragmentInteractionListener,
        DrivingBehaviorFragment.OnFragmentInteractionListener,
        FenceTripFragment.OnFragmentInteractionListener,
        FenceTripDetailsFragment.OnFragmentInteractionListener,
        Fleet_ReportFragment.OnFragmentInteractionListener,
        RenewelFragment.OnFragmentInteractionListener,
        RenewalVehicleFragment.OnFragmentInteractionListener,
        RoutePlayFragment.OnFragmentInteractionListener,
        RenewelCartFragment.OnFragmentInteractionListener {
    
    @BindView(R.id.bReports)
    LinearLayout bReports;
    
    @BindView(R.id.reportlayout)
    LinearLayout reportlayout;
    
    
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    
    
    @BindView(R.id.navigation)
    BottomNavigationView navigation;
    
    
    @BindView(R.id.calender)
    ImageView calender;
    
    @BindView(R.id.toolbarhead)
    TextView toolbarhead;
    
    @BindView(R.id.bAlerts)
    LinearLayout bAlerts;
    
    
    @BindView(R.id.imageAlerts)
    AppCompatImageView imageAlerts;
    
    // Built in onCreate and returned by getPresenter; the click handlers, dialogs and
    // onActivityResult all call it.
    private MainPresenter presenter;
    
    // Holds the payment progress dialog so that dismissPaymentProgressDialog can close the one
    // paymentProgressDialog opened.
    AlertDialog alertDialog;
    
    
    private boolean isDashboard ;
    @BindView(R.id.spinnervehiclenumber)
    MaterialSpinner spinnervehiclenumber;
    
    @BindView(R.id.bottomConstraint)
    ConstraintLayout bottomConstraint;
    
    // The last fragment passed to changeFragment. backPressed decides the parent screen from this
    // value alone, not from the fragment manager.
    private Fragment currentFragment;
    
    // Raw JSON text of the "onesignaldata" launch extra, written by getIntentData on each call.
    String onesignalData = "";
    
    String vehicleId = "";
    
    // Type string of the current alert or reminder flow, set by setFragment and the subscription
    // and alert click callbacks. backPressed passes it back so the list screens reopen for the
    // same type.
    String AlertType = "";
    
    // Date of the halt or idle row last opened, so backing out of a details screen reopens that
    // report for the same date.
    String selectedDate = "";
    
    @BindView(R.id.backbutton)
    ImageView backbutton;
    
    @BindView(R.id.notification)
    ImageView notification;
    
    @BindView(R.id.notificationcount)
    TextView notificationcount;
    
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    
    @BindView(R.id.topIv)
    ImageView topIv;
    
    @BindView(R.id.mainFragContainer)
    FrameLayout mainFragContainer;
    
    @BindView(R.id.bHome)
    LinearLayout bHome;
    
    @BindView(R.id.imageHome)
    AppCompatImageView imageHome;
    
    @BindView(R.id.bMap)
    LinearLayout bMap;
    
    @BindView(R.id.imageMap)
    AppCompatImageView imageMap;
    
    @BindView(R.id.bReminder)
    LinearLayout bReminder;
    
    @BindView(R.id.imageReminder)
    AppCompatImageView imageReminder;
    
    @BindView(R.id.imageReports)
    AppCompatImageView imageReports;
    
    @BindView(R.id.logout)
    ImageView logout;
    
    // Views are bound before the presenter and toolbar setup because setToolbBar and setActions
    // use the bound views. The version and user-limit requests start before the first fragment is
    // shown.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        presenter = new MainPresenter(DataRepository.getInstance(ApiManger.getInstance(), DbManager.getInstance(this), PreferenceManager.getInstance()), this);
        setToolbBar();
        setActions();
        presenter.getVersionApi();
        presenter.isUserLimitExceedApi();
        // The return value is not used here; setFragment reads the extra again on its own.
        getIntentData();
        setFragment();
    }
    
    private String getPreviousDate(int minus) {
        SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar cal = Calendar.getInstance();
        cal.setTime(cal.getTime());
        cal.add(Calendar.DATE, -minus);
        
        Date date = cal.getTime();
        return targetFormat.format(date);
    }
    
    // Opens the screen that matches the notification the activity was launched from
    private void setFragment() {
        if (getIntentData().equals("Overspeed Alert")) {
            changeFragment(AlertVehicleFragment.newInstance("Over Speed", ""));
            AlertType = "Over Speed";
        } else if (getIntentData().equals("Fence Alert")) {
            changeFragment(AlertVehicleFragment.newInstance("Fence", ""));
            AlertType = "Fence";
        } else if (getIntentData().equals("Power Disconnected Alert")) {
            changeFragment(AlertVehicleFragment.newInstance("Power Disconnected", ""));
            AlertType = "Power Disconnected";
        } else if (getIntentData().equals("Subscription Renewal")) {
            changeFragment(VehicleFragment.newInstance("subscription", ""));
            AlertType = "subscription";
        } else if (getIntentData().equals("RC Renewal") || getIntentData().equals("TAX Renewal") || getIntentData().equals("Permit Renewal") || getIntentData().equals("Insurance Renewal") || getIntentData().equals("Pollution Renewal")) {
            changeFragment(RenewalVehicleFragment.newInstance("renewals", ""));
            AlertType = "renewals";
        } else {
            changeFragment(DashboardFragment.newInstance("", ""));
        }
    }
    
    // Reads the "onesignaldata" extra as JSON and returns notification.body. A missing extra reads
    // as "". Any JSONException is logged and yields "", which setFragment treats as "open the dashboard".
    // Each call parses again and overwrites onesignalData.
    private String getIntentData() {
        String redirection = "";
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            onesignalData = extras.getString("onesignaldata", "");
            try {
                JSONObject notification = (new JSONObject(onesignalData)).getJSONObject("notification");
                // The result is discarded, but getString throws when "title" is absent. A
                // notification with a body and no title therefore still yields "".
                notification.getString("title");
                redirection = notification.getString("body");
                AppLogger.d("redirection test :" + redirection);
                
            } catch (JSONException e) {
                e.printStackTrace();
                AppLogger.e("json error " + e.getMessage());
            }
        }
        return redirection;
    }
    
    
    // Turns off the action bar's own up and home buttons and sends the custom backbutton to
    // backPressed. The toolbar arrow and the system back key then follow the same route.
    private void setToolbBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
            getSupportActionBar().setTitle(R.string.app_name);
        }
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backPressed();
            }
        });
    }
    
    private void setActions() {
        // The listener returns false for every item, so the navigation view's own selection is not
        // used. Screen changes come from the @OnClick handlers on the bottom LinearLayouts.
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                return false;
            }
        });
        
        // Highlights the home icon at start, to match the default screen. When a notification
        // opens another screen, the home icon still stays highlighted.
        changeIconTint(R.id.imageHome);
        
    }
    
    
    // Greys every bottom-bar icon except the map icon, then colours the icon whose id matches
    // imageId in the primary colour. Example: changeIconTint(R.id.imageReports) leaves only the
    // reports icon coloured. Passing R.id.imageMap greys the rest and colours none, because the
    // map icon is never tinted.
    private void changeIconTint(int imageId) {
        
        for (int i = 0; i < bottomConstraint.getChildCount(); i++) {
            // Assumes each direct child of bottomConstraint is a LinearLayout whose first child is
            // an AppCompatImageView. Any other child type makes these casts throw
            // ClassCastException.
            LinearLayout linearLayout = (LinearLayout) bottomConstraint.getChildAt(i);
            AppCompatImageView imageView = (AppCompatImageView) linearLayout.getChildAt(0);
            if (imageView.getId() != R.id.imageMap) {
                imageView.setColorFilter(ContextCompat.getColor(this, R.color.colorSecondaryText));
                
            }
            
            if (imageView.getId() == imageId && imageView.getId() != R.id.imageMap) {
                imageView.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));
            }
            
        }
        
    }
    
    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }
    
    @Override
    public String getVersion() {
        return getVersionName();
    }
    
    @Override
    public String getUuid() {
        // Appends "pro" to the device's ANDROID_ID, so this value differs from the bare ANDROID_ID
        // for the same device.
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) + "pro";
    }
    
    @Override
    public void changeFragment(Fragment fragment) {
        // currentFragment is set before the replace, so backPressed sees the new screen even if
        // the transaction has not run yet. Every transaction uses the same container and the tag
        // "main".
        currentFragment = fragment;
        ActivityUtils.replaceFragmentToActivity(getSupportFragmentManager(), fragment, R.id.mainFragContainer, "main");
    }
    
    
    // Walks an instanceof chain, and the first matching branch wins. Each screen maps to a fixed
    // parent: detail screens go to their list, lists go to the reports hub or reminders, and the
    // hub goes to the dashboard. Only DashboardFragment reaches super.onBackPressed and leaves the
    // activity. A fragment that matches no branch returns to the dashboard with the home icon
    // highlighted.
    private void backPressed() {
        hideLoadingIndicator();
        
        if (currentFragment instanceof AlertDetailsFragment) {
            // Uses the stored AlertType, so returning from details reopens the vehicle list for
            // the same alert type, for example "Over Speed".
            changeFragment(AlertVehicleFragment.newInstance(AlertType, ""));
        } else if (currentFragment instanceof SubscriptionDateFragment) {
            changeFragment(VehicleFragment.newInstance(AlertType, ""));
        }  else if (currentFragment instanceof RenewalVehicleFragment) {
            // The renewals list is a bottom-bar destination, so backing out resets the highlight
            // to home before showing the dashboard.
            changeIconTint(R.id.imageHome);
            changeFragment(DashboardFragment.newInstance("", ""));
        }  else if (currentFragment instanceof VehicleFragment) {
            changeFragment(RemindersFragment.newInstance("", ""));
        } else if (currentFragment instanceof AlertTypeFragment) {
            changeFragment(RemindersFragment.newInstance("", ""));
        } else if (currentFragment instanceof AlertVehicleFragment) {
            changeFragment(AlertTypeFragment.newInstance("", ""));
        } else if (currentFragment instanceof NewReportFragment) {
            changeIconTint(R.id.imageHome);
            changeFragment(DashboardFragment.newInstance("", ""));
        } else if (currentFragment instanceof ReportFragment) {
            // ReportFragment's parent is the reports hub, so the reports icon is highlighted
            // rather than home.
            changeIconTint(R.id.imageReports);
            changeFragment(NewReportFragment.newInstance("", ""));
        } else if (currentFragment instanceof DrivingBehaviorFragment) {
            changeFragment(NewReportFragment.newInstance("", ""));
        } else if (currentFragment instanceof FenceReportFragment) {
            changeFragment(NewReportFragment.newInstance("", ""));
        } else if (currentFragment instanceof RoutePlayFragment) {
            changeFragment(NewReportFragment.newInstance("", ""));
        } else if (currentFragment instanceof FenceTripFragment) {
            changeFragment(NewReportFragment.newInstance("", ""));
        } else if (currentFragment instanceof HaltReportFragment) {
            changeFragment(NewReportFragment.newInstance("", ""));
        } else if (currentFragment instanceof IdelRepotFragment) {
            changeFragment(NewReportFragment.newInstance("", ""));
        } else if (currentFragment instanceof RemindersFragment) {
            changeFragment(NewReportFragment.newInstance("", ""));
        } else if (currentFragment instanceof OverSpeedReportFragment) {
            changeFragment(NewReportFragment.newInstance("", ""));
        } else if (currentFragment instanceof Fleet_ReportFragment) {
            changeFragment(NewReportFragment.newInstance("", ""));
        } else if (currentFragment instanceof FenceReportDetailsFragment) {
            changeFragment(FenceReportFragment.newInstance("", ""));
        } else if (currentFragment instanceof FenceTripDetailsFragment) {
            changeFragment(FenceTripFragment.newInstance("", ""));
        } else if (currentFragment instanceof HaltReportDetailsFragment) {
            // Example: after onHaltVehicleClickListener stored date D, going back rebuilds
            // HaltReportFragment with D as its first argument.
            changeFragment(HaltReportFragment.newInstance(selectedDate, ""));
        } else if (currentFragment instanceof IdleReportDetailsFragment) {
            changeFragment(IdelRepotFragment.newInstance(selectedDate, ""));
        } else if (currentFragment instanceof RenewelCartFragment) {
            changeFragment(RenewalVehicleFragment.newInstance("", ""));
        } else if (currentFragment instanceof RenewelFragment) {
            changeFragment(RenewalVehicleFragment.newInstance("", ""));
        } else if (currentFragment instanceof DashboardFragment) {
            super.onBackPressed();
        } else {
            changeIconTint(R.id.imageHome);
            changeFragment(DashboardFragment.newInstance("", ""));
        }
        
    }
    
    @Override
    public void onBackPressed() {
        backPressed();
        hideLoadingIndicator();
    }
    
    @Override
    public void showVersionAlert() {
        try {
            MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title(getString(R.string.update_available))
                    .content(getString(R.string.update_message))
                    .contentColor(getResources().getColor(R.color.colorBlack))
                    .backgroundColor(Color.WHITE)
                    .autoDismiss(false)
                    .negativeText(R.string.cancel)
                    .positiveText(R.string.ok)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                    
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                                        .parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                                startActivity(intent);
                            } catch (Exception e) {
                                // The store intent is wrapped because startActivity throws when no
                                // app can handle the URL. In that case the failure is shown as a
                                // snackbar.
                                showSnackBar("Unable to Connect. ry Again...", SnackType.SNACKTYPE_FAILED);
                                e.printStackTrace();
                            }
                    
                        }
                
                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .build();
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().getAttributes().windowAnimations = R.style.MD_WindowAnimationRotate;
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void paymentProgressDialog() {
        
        // get the Dialog Box
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        
        // get the Custom Dialog view
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.alert_payment_progress, null);
        builder.setView(dialogView);
    
        TextView warning = dialogView.findViewById(R.id.warning);
        
        warning.setVisibility(View.VISIBLE);
        // show the dialog Box
        alertDialog = builder.create();
        alertDialog.show();
    }
    
    @Override
    public void dismissPaymentProgressDialog() {
        // The null check lets this run before any payment dialog has been created.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
    
    
    // bAlerts opens the renewals list.
    @OnClick({R.id.bHome, R.id.bMap, R.id.bAlerts, R.id.bReports, R.id.bReminder, R.id.logout})
    public void onViewClicked(View view) {
        // Each tab highlights its icon, hides any loading bar left by the previous screen, then
        // swaps the fragment. The logout tab only opens a confirmation, with no screen change.
        switch (view.getId()) {
            case R.id.bHome:
                changeIconTint(R.id.imageHome);
                hideLoadingIndicator();
                changeFragment(DashboardFragment.newInstance("", ""));
                break;
            case R.id.bMap:
                changeIconTint(R.id.imageMap);
                hideLoadingIndicator();
                changeFragment(ViewAllFragment.newInstance("", ""));
                break;
            case R.id.bAlerts:
                changeIconTint(R.id.imageAlerts);
                hideLoadingIndicator();
                changeFragment(RenewalVehicleFragment.newInstance("renewals", ""));
                break;
            case R.id.bReports:
                changeIconTint(R.id.imageReports);
                hideLoadingIndicator();
                changeFragment(NewReportFragment.newInstance("", ""));
                break;
            case R.id.bReminder:
                changeIconTint(R.id.imageReminder);
                hideLoadingIndicator();
                changeFragment(RemindersFragment.newInstance("", ""));
                break;
            case R.id.logout:
                showLogouAlert();
                break;
        }
    }
    
    // OK hands logout to the presenter and does not close the dialog itself, because autoDismiss
    // is false. Cancel only dismisses it, and outside touches are ignored.
    private void showLogouAlert() {
        try {
            MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title(getString(R.string.logout_message))
                    .contentColor(getResources().getColor(R.color.colorBlack))
                    .backgroundColor(Color.WHITE)
                    .autoDismiss(false)
                    .negativeText(R.string.cancel)
                    .positiveText(R.string.ok)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            presenter.logout();
                        }
                
                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .build();
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().getAttributes().windowAnimations = R.style.MD_WindowAnimationRotate;
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void startLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        presenter.clearPref();
        startActivity(intent);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // DisposableManager.dispose runs once the base teardown has finished.
        DisposableManager.dispose();
    }
    
    
    @Override
    public void onFragmentInteraction(Uri uri) {
        
    }
    
    @Override
    public void onVehicleSubscriptionClickListener(String vehicleId, String type) {
        AlertType = type;
        changeFragment(SubscriptionDateFragment.newInstance(vehicleId, type));
    }
    
    @Override
    public void onFenceTripVehicleClickListener(String vehicleId, String vehicleName) {
        changeFragment(FenceTripDetailsFragment.newInstance(vehicleId, vehicleName));
    }
    
    @Override
    public void onOverSpeedVehicleClickListener(String vehicleId, String vehicleName) {
        changeFragment(OverSpeedRouteFragment.newInstance(vehicleId, vehicleName));
    }
    
    @Override
    public void onIdelVehicleClickListener(String date, String vid) {
        // The date is stored before the swap for backPressed, which reopens IdelRepotFragment with
        // it.
        selectedDate = date;
        changeFragment(IdleReportDetailsFragment.newInstance(date, vid));
    }
    
    @Override
    public void onVehicleDetailsRouteClickListener(String vehicleName, String vehicleId, String date) {
        changeFragment(RouteFragment.newInstance(vehicleName, vehicleId, date));
    }
    
    @Override
    public void onVehicleDetailsHistoryClickListener(String vehicleName, String vehicleId) {
        changeFragment(HistoryFragment.newInstance(vehicleName, vehicleId));
    }
    
    @Override
    public void onVehicleDetailsLocateClickListener(String vehicleName, String vehicleId) {
        changeFragment(LocateFragment.newInstance(vehicleName, vehicleId));
    }
    
    @Override
    public void onHaltVehicleClickListener(String date, String vid) {
        // Same pattern as the idle report: the date is kept so back returns to the halt list for
        // that date.
        selectedDate = date;
        changeFragment(HaltReportDetailsFragment.newInstance(date, vid));
    }
    
    @Override
    public void onFenceVehicleClickListener(String vehicleId, String vehicleName, String fenceId) {
        changeFragment(FenceReportDetailsFragment.newInstance(vehicleId, vehicleName, fenceId));
    }
    
    @Override
    public void onTripClickListener() {
        changeFragment(ReportFragment.newInstance("", ""));
    }
    
    @Override
    public void onFleetClickListener() {
        changeFragment(Fleet_ReportFragment.newInstance("", ""));
    }
    
    @Override
    public void onHaltClickListener() {
        changeFragment(HaltReportFragment.newInstance("", ""));
    }
    
    @Override
    public void onIdleClickListener() {
        changeFragment(IdelRepotFragment.newInstance("", ""));
    }
    
    @Override
    public void onOverSpeedClickListener() {
        changeFragment(OverSpeedReportFragment.newInstance("", ""));
    }
    
    @Override
    public void onBehaviorClickListener() {
        changeFragment(DrivingBehaviorFragment.newInstance("", ""));
    }
    
    @Override
    public void onFenceClickListener() {
        // Passes "0" as the first argument, where the other report openers pass an empty string.
        changeFragment(FenceReportFragment.newInstance("0", ""));
    }
    
    @Override
    public void onFenceTripClickListener() {
        changeFragment(FenceTripFragment.newInstance("", ""));
    }
    
    @Override
    public void onRootplayClickListener() {
        changeFragment(RoutePlayFragment.newInstance("", ""));
    }
    
    @Override
    public void onSubscriptionClickListener() {
        changeFragment(RemindersFragment.newInstance("", ""));
    }
    
    @Override
    public void onVehicleRenewalsClickListener(String vehicleId, String vehicleName) {
        changeFragment(RenewelFragment.newInstance(vehicleId, vehicleName));
    }
    
    @Override
    public void onCartClickListener() {
        changeFragment(RenewelCartFragment.newInstance("", ""));
    }
    
    @Override
    public void viewCart() {
        changeFragment(RenewelCartFragment.newInstance("", ""));
    }
    
    @Override
    public void onTypeClickListener(String type) {
        changeFragment(AlertVehicleFragment.newInstance(type, ""));
    }
    
    @Override
    public void onAlertVehicleSubscriptionClickListener(String type, String vehicleId) {
        AlertType = type;
        changeFragment(AlertDetailsFragment.newInstance(type, vehicleId));
    }
    
    @Override
    public void onVehicleSubscriptionClickListener(String type) {
        if (type.equals("renewals")) {
            changeFragment(VehicleFragment.newInstance(type, ""));
        } else {
            changeFragment(AlertTypeFragment.newInstance("", ""));
        }
        
    }
    
    @Override
    public void onHistoryClickListener(String vehicleName, String vehicleId) {
        changeFragment(HistoryFragment.newInstance(vehicleName, vehicleId));
    }
    
    @Override
    public void onRouteClickListener(String vehicleName, String vehicleId) {
        // Opens the route screen with an empty date, unlike the vehicle-details route callback,
        // which passes one through.
        changeFragment(RouteFragment.newInstance(vehicleName, vehicleId, ""));
    }
    
    @Override
    public void onLocateClickListener(String vehicleName, String vehicleId) {
        changeFragment(LocateFragment.newInstance(vehicleName, vehicleId));
    }
    
    @Override
    public void onVehicleDetailsClickListener(String vehicleId, String vehicleNumber, String distance) {
        changeFragment(VehicleDetailsFragments.newInstance(vehicleId, vehicleNumber, distance));
    }
    
    @Override
    public void showLoadingIndicator() {
        // Has no null check, unlike hideLoadingIndicator, so it relies on the views being bound
        // already.
        progressBar.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void hideLoadingIndicator() {
        // The null check lets this run from back handling or tab taps even when progressBar is not
        // bound.
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }
    
    @Override
    public void onBuynow() {
    
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("onactivityresult", "called");
        if (data != null) {
            Log.e("datanotnull", "called");
            Bundle bundle = data.getExtras();
            Log.e("dataaa", "called  " + data.getExtras());
            if (bundle != null) {
              
                // The null check comes before equals, so a missing txStatus takes the else branch
                // and passes null to showError.
                if (bundle.getString("txStatus") != null && bundle.getString("txStatus").equals("SUCCESS")) {
                    presenter.paymentSuccessApi(bundle.getString("orderId"), bundle.getString("referenceId"));
                    
                } else {
                    showError(bundle.getString("txStatus"));
                }
            }
        }
        
    }
}
