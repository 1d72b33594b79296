/*
 * Holds the vehicle list that ViewAllModel's data field carries.
 */
package in.daldaza.transightcompasspro.data.model.viewall;

import java.util.List;

public class ViewAllData {
    private List<Vehicle> vehicles;

    public List<Vehicle> getVehicles() {
        return vehicles;
    }
}
