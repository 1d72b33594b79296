/*
 * Wraps a status, one vehicle number and a list of SubscriptionVehicleDateData rows; the vehicle
 * number sits at the top level rather than in each row.
 */
package in.daldaza.transightcompasspro.data.model.subscriptionvehicledate;

import java.util.List;

public class SuscriptionVehicleDateModel {
    private String status;
    private String vehicleNumber;
    private List<SubscriptionVehicleDateData> data;

    public String getStatus() {
        return status;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public List<SubscriptionVehicleDateData> getData() {
        return data;
    }
}
