/*
 * Declares the reads and writes of the stored user session; PreferenceManager keeps each value
 * under its own SharedPreferences key.
 */
package in.daldaza.transightcompasspro.data.pref;

/**
 * The stored session of the logged-in user.
 */
public interface PreferenceHelper {

    boolean isLoggedIn();

    void setLoggedIn(boolean loggedIn);

    void logOut();

    void setEmail(String email);

    void setImageThumbUrl(String imageThumbUrl);

    void setImagelargeUrl(String imageLargeUrl);

    void setName(String name);

    void setUserId(String userId);

    void setPhone(String phone);

    void setToken(String token);

    void setUuid(String uuid);

    void setVehicleIcon(String vehicleIcon);

    String getVehicleIcon();

    String getName();

    String getPhone();

    String getEmail();

    String getToken();

    String getUserId();

    String getUuid();

    /**
     * clearPref removes every key, including the remember-user flag that logOut leaves in place.
     */
    void clearPref();

    void setCompany(String company);

    void setRememberUser(boolean rememberUser);
}
