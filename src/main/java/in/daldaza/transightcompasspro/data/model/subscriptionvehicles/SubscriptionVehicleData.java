/*
 * Holds a vehicle's Integer id, number, notify date and Integer notification count; both Integer
 * fields read null when unset, so unboxing them to int throws NullPointerException.
 */
package in.daldaza.transightcompasspro.data.model.subscriptionvehicles;

public class SubscriptionVehicleData {
    private Integer id;
    private String vehicleNumber;
    private String notifyDate;
    private Integer notificationCount;

    public SubscriptionVehicleData() {
    }

    public Integer getId() {
        return id;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getNotifyDate() {
        return notifyDate;
    }

    public Integer getNotificationCount() {
        return notificationCount;
    }
}
