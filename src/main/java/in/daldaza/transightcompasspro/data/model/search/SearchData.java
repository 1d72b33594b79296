/*
 * Holds one vehicle number; being Serializable, instances can go through Java serialization.
 */
package in.daldaza.transightcompasspro.data.model.search;

import java.io.Serializable;

public class SearchData implements Serializable {
    private String vehicleNumber;

    public String getVehicleNumber() {
        return vehicleNumber;
    }
}
