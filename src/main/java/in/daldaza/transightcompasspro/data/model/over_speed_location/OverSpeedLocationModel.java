/*
 * Wraps a status string and a list of OverSpeedLocationData points; either reads null when unset.
 */
package in.daldaza.transightcompasspro.data.model.over_speed_location;

import java.util.List;

public class OverSpeedLocationModel {
    private String status;
    private List<OverSpeedLocationData> data;

    public String getStatus() {
        return status;
    }

    public List<OverSpeedLocationData> getData() {
        return data;
    }
}
