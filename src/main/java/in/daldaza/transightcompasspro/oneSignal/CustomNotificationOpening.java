/*
 * Turns a tapped OneSignal notification into a MainActivity launch: the opened result is logged,
 * then passed whole as a JSON string extra named "onesignaldata".
 */
package in.daldaza.transightcompasspro.oneSignal;

import android.content.Context;
import android.content.Intent;

import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import in.daldaza.transightcompasspro.ui.main.MainActivity;
import in.daldaza.transightcompasspro.utils.AppLogger;

import org.json.JSONObject;

public class CustomNotificationOpening implements OneSignal.OSNotificationOpenedHandler {
    Context context;

    public CustomNotificationOpening(Context context) {
        this.context = context;
    }

    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {
        AppLogger.d("notification"+result.toJSONObject().toString());
        JSONObject data = result.toJSONObject();

        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK lets the stored Context start an activity even when it is not an Activity;
        // REORDER_TO_FRONT brings an existing MainActivity forward instead of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("onesignaldata", data.toString());
        context.startActivity(intent);
    }
}
