/*
 * Wraps a status string and a single VehicleDetailsData, not a list.
 */
package in.daldaza.transightcompasspro.data.model.vehicle_details;

public class VehicleDetailsModel {
    private String status;
    private VehicleDetailsData data;

    public String getStatus() {
        return status;
    }

    public VehicleDetailsData getData() {
        return data;
    }
}
