/*
 * Holds a status, a message and the cftoken string, all three reading null when unset.
 */
package in.daldaza.transightcompasspro.data.model.token;

public class CashFreeTokenModel {
    private String status;
    private String message;
    private String cftoken;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getCftoken() {
        return cftoken;
    }
}
