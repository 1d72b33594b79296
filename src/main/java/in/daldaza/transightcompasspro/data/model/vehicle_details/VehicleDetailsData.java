/*
 * Holds running, idle and halt times and maximum speed as strings; each must be parsed before
 * arithmetic, and all read null when unset.
 */
package in.daldaza.transightcompasspro.data.model.vehicle_details;

public class VehicleDetailsData {
    private String runningTime;
    private String idleTime;
    private String haltTime;
    private String maxSpeed;

    public String getRunningTime() {
        return runningTime;
    }

    public String getIdleTime() {
        return idleTime;
    }

    public String getHaltTime() {
        return haltTime;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }
}
