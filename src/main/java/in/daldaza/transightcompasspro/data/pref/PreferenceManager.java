/*
 * Stores the session in one private SharedPreferences file through a lazily created singleton.
 * Each setter writes one key through its own editor and apply(), so the in-memory value changes at
 * once while the disk write happens later. Several setters called in a row are separate commits,
 * not one atomic update. Getters fall back to defaults when a key is missing: false for the login
 * flag, "0" for the vehicle icon, an empty string for the user id, and null for the rest.
 */
package in.daldaza.transightcompasspro.data.pref;

import android.content.Context;
import android.content.SharedPreferences;

import in.daldaza.transightcompasspro.app.DaldazaApp;

public class PreferenceManager implements PreferenceHelper {

    /**
     * Every key below lives in this one file, so renaming the file or a key strands values written
     * under the old name.
     */
    private static final String FILE = "daldaza_pref";
    private static final String IS_LOGGED_IN = "is_logged_in";
    private static final String EMAIL = "email";
    private static final String PHONE = "phone";
    private static final String UUID = "uuid";
    private static final String TOKEN = "token";
    private static final String USER_ID = "user_id";
    private static final String VEHICLE_ICON = "vehicle_icon";
    private static final String NAME = "name";
    private static final String IMAGE_THUMB_URL = "image_thumb_url";
    private static final String IMAGE_LARGE_URL = "image_large_url";
    private static final String COMPANY = "company";
    private static final String REMEMBER_USER = "remember_user";

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static PreferenceManager instance;

    private final SharedPreferences preferences;

    private PreferenceManager() {
        // DaldazaApp.getContext() must already return a usable Context on the first getInstance
        // call; the SharedPreferences handle is fetched once here and reused.
        preferences = DaldazaApp.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * synchronized, so two threads racing on the first call cannot build two instances.
     */
    public static synchronized PreferenceManager getInstance() {
        if (instance == null) {
            instance = new PreferenceManager();
        }
        return instance;
    }

    /**
     * A null value removes the key, so the matching getter returns its default afterwards.
     */
    private void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public boolean isLoggedIn() {
        return preferences.getBoolean(IS_LOGGED_IN, false);
    }

    @Override
    public void setLoggedIn(boolean loggedIn) {
        preferences.edit().putBoolean(IS_LOGGED_IN, loggedIn).apply();
    }

    // Ends the session: the user's keys go, the remember-me choice stays.
    @Override
    public void logOut() {
        // isLoggedIn reads false afterwards because its key is among those removed.
        preferences.edit().remove(IS_LOGGED_IN).remove(EMAIL).remove(PHONE).remove(UUID).remove(TOKEN)
                .remove(USER_ID).remove(VEHICLE_ICON).remove(NAME).remove(IMAGE_THUMB_URL)
                .remove(IMAGE_LARGE_URL).remove(COMPANY).apply();
    }

    @Override
    public void setEmail(String email) {
        put(EMAIL, email);
    }

    @Override
    public void setImageThumbUrl(String imageThumbUrl) {
        put(IMAGE_THUMB_URL, imageThumbUrl);
    }

    @Override
    public void setImagelargeUrl(String imageLargeUrl) {
        put(IMAGE_LARGE_URL, imageLargeUrl);
    }

    @Override
    public void setName(String name) {
        put(NAME, name);
    }

    @Override
    public void setUserId(String userId) {
        put(USER_ID, userId);
    }

    @Override
    public void setPhone(String phone) {
        put(PHONE, phone);
    }

    @Override
    public void setToken(String token) {
        put(TOKEN, token);
    }

    @Override
    public void setUuid(String uuid) {
        put(UUID, uuid);
    }

    @Override
    public void setVehicleIcon(String vehicleIcon) {
        put(VEHICLE_ICON, vehicleIcon);
    }

    @Override
    public String getVehicleIcon() {
        return preferences.getString(VEHICLE_ICON, "0");
    }

    @Override
    public String getName() {
        return preferences.getString(NAME, null);
    }

    @Override
    public String getPhone() {
        return preferences.getString(PHONE, null);
    }

    @Override
    public String getEmail() {
        return preferences.getString(EMAIL, null);
    }

    @Override
    public String getToken() {
        return preferences.getString(TOKEN, null);
    }

    @Override
    public String getUserId() {
        return preferences.getString(USER_ID, "");
    }

    @Override
    public String getUuid() {
        return preferences.getString(UUID, null);
    }

    @Override
    public void clearPref() {
        // Unlike logOut, this also drops the remember-user flag, leaving the file empty.
        preferences.edit().clear().apply();
    }

    @Override
    public void setCompany(String company) {
        put(COMPANY, company);
    }

    @Override
    public void setRememberUser(boolean rememberUser) {
        preferences.edit().putBoolean(REMEMBER_USER, rememberUser).apply();
    }
}
