/*
 * Wraps a status string and a single LoginData object.
 */
package in.daldaza.transightcompasspro.data.model.login;

public class LoginModel {
    private String status;
    private LoginData data;

    public String getStatus() {
        return status;
    }

    public LoginData getData() {
        return data;
    }
}
