/*
 * Pairs a vehicle's Integer id, null when unset, with its number string.
 */
package in.daldaza.transightcompasspro.data.model.getvehicle;

public class GetVehicleData {
    private Integer id;
    private String vehicleNumber;

    public Integer getId() {
        return id;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }
}
