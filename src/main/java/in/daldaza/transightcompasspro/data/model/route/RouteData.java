/*
 * Holds a route's list of RoutePoint entries plus its distance, running time and halt time as
 * strings; the totals are stored as given, not computed from the points.
 */
package in.daldaza.transightcompasspro.data.model.route;

import java.util.List;

public class RouteData {
    private List<RoutePoint> route;
    private String distance;
    private String runningTime;
    private String haltTime;

    public List<RoutePoint> getRoute() {
        return route;
    }

    public String getDistance() {
        return distance;
    }

    public String getRunningTime() {
        return runningTime;
    }

    public String getHaltTime() {
        return haltTime;
    }
}
