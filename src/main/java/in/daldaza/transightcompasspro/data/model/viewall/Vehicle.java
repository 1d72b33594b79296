/*
 * One vehicle's last reported state, with every value a string except ignition.
 */
package in.daldaza.transightcompasspro.data.model.viewall;

public class Vehicle {
    private String vehicleNumber;
    private String vehicleStatus;
    /**
     * A Boolean, so getIgnition can return null, and unboxing that into a boolean throws
     * NullPointerException.
     */
    private Boolean ignition;
    /**
     * Speed and the coordinates are strings, so callers must parse them before any arithmetic.
     */
    private String speed;
    private String time;
    private String latitude;
    private String longitude;

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public Boolean getIgnition() {
        return ignition;
    }

    public String getSpeed() {
        return speed;
    }

    public String getTime() {
        return time;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
