/*
 * Application subclass run once at process start: it publishes itself through a static accessor,
 * then sets up the logger, push notifications with a custom open handler, and calls
 * PicassoUtil.get() for image loading.
 */
package in.daldaza.transightcompasspro.app;

import android.app.Application;

import com.onesignal.OneSignal;

import in.daldaza.transightcompasspro.oneSignal.CustomNotificationOpening;
import in.daldaza.transightcompasspro.utils.AppLogger;
import in.daldaza.transightcompasspro.utils.PicassoUtil;

public class DaldazaApp extends Application {

    private static DaldazaApp context;

    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so getContext works for everything set up below; before onCreate runs it
        // returns null.
        context = this;
        AppLogger.init();

        // Verbose log output, with no on-screen alerts.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId(ONESIGNAL_APP_ID);
        OneSignal.setNotificationOpenedHandler(new CustomNotificationOpening(this));

        setPicassoInstance();
    }

    public DaldazaApp() {
        super();

    }

    public static DaldazaApp getContext() {
        return context;
    }


    private void setPicassoInstance() {
        PicassoUtil.get();
    }
}
