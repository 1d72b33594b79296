/*
 * Wraps a status string and a list of GetVehicleData rows, null when unset.
 */
package in.daldaza.transightcompasspro.data.model.getvehicle;

import java.util.List;

public class GetVehicleModel {
    private String status;
    private List<GetVehicleData> data;

    public String getStatus() {
        return status;
    }

    public List<GetVehicleData> getData() {
        return data;
    }
}
