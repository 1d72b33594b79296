/*
 * Holds a user's Integer userId, email, mobile number, uuid and token; userId reads null when
 * unset, so unboxing it to int would throw.
 */
package in.daldaza.transightcompasspro.data.model.login;

public class LoginData {
    private Integer userId;
    private String email;
    private String mobileNumber;
    private String uuid;
    private String token;

    public Integer getUserId() {
        return userId;
    }

    public String getEmail() {
        return email;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getUuid() {
        return uuid;
    }

    public String getToken() {
        return token;
    }
}
