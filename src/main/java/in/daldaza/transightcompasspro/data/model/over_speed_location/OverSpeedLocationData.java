package in.daldaza.transightcompasspro.data.model.over_speed_location;

/** A point where the vehicle went over the speed limit. */
public class OverSpeedLocationData {
    private String latitude;
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
