/*
 * Wraps a reply's status string around its VehicleStatusData; nothing here assigns either field.
 */
package in.daldaza.transightcompasspro.data.model.vehiclestatus;

public class VehicleStatusModel {
    private String status;
    private VehicleStatusData data;

    public String getStatus() {
        return status;
    }

    public VehicleStatusData getData() {
        return data;
    }
}
