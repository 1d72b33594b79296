/*
 * Holds one point of a route: latitude, longitude, time and speed, all strings that need parsing
 * before numeric use.
 */
package in.daldaza.transightcompasspro.data.model.route;

public class RoutePoint {
    private String latitude;
    private String longitude;
    private String time;
    private String speed;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getTime() {
        return time;
    }

    public String getSpeed() {
        return speed;
    }
}
