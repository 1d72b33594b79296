/*
 * Pairs a name with a date, both plain strings that this class never parses.
 */
package in.daldaza.transightcompasspro.data.model.subscriptionvehicledate;

public class SubscriptionVehicleDateData {
    private String name;
    private String date;

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }
}
