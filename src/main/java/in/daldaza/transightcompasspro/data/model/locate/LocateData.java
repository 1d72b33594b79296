/*
 * Holds one position reading: speed, time, ignition, latitude and longitude. The coordinates are
 * strings and must be parsed to numbers before any arithmetic, and ignition is a Boolean that
 * reads null when unset.
 */
package in.daldaza.transightcompasspro.data.model.locate;

public class LocateData {
    private String speed;
    private String time;
    private Boolean ignition;
    private String latitude;
    private String longitude;

    public String getSpeed() {
        return speed;
    }

    public String getTime() {
        return time;
    }

    public Boolean getIgnition() {
        return ignition;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
