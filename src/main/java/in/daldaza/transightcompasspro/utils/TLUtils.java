/*
 * Eagerly created singleton of stateless helpers: one email check and three launches of other apps
 * by implicit intent from the caller's context.
 */
package in.daldaza.transightcompasspro.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

public class TLUtils {

    private static final TLUtils utils = new TLUtils();

    private TLUtils() {
    }

    public static TLUtils getUtils() {
        return utils;
    }

    public boolean isValidEmail(CharSequence target) {
        // Null or empty input returns false before any matching, and matches requires the whole
        // text to fit the pattern, not just a part of it.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public void shareData(Context context, String subject, String msg) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, msg);
        // The chooser asks each time which app should share the text, and the subject doubles as
        // its title.
        context.startActivity(Intent.createChooser(intent, subject));
    }

    public void openWebPage(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void openDialPad(Context context, String number) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }
}
