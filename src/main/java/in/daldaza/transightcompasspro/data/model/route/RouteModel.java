/*
 * Wraps a status, an error string and a single RouteData; any of the three may be null.
 */
package in.daldaza.transightcompasspro.data.model.route;

public class RouteModel {
    private String status;
    private String error;
    private RouteData data;

    public String getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public RouteData getData() {
        return data;
    }
}
