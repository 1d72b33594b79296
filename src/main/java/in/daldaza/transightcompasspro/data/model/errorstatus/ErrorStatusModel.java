/*
 * Holds a status string and an error message string, each possibly null.
 */
package in.daldaza.transightcompasspro.data.model.errorstatus;

public class ErrorStatusModel {
    private String status;
    private String error;

    public String getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }
}
