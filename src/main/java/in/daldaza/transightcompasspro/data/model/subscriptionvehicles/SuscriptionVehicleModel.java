/*
 * Wraps a status and a list of SubscriptionVehicleData with paging values; totalPages is an
 * Integer while currentPage is a String, so compare them only after parsing.
 */
package in.daldaza.transightcompasspro.data.model.subscriptionvehicles;

import java.util.List;

public class SuscriptionVehicleModel {
    private String status;
    private List<SubscriptionVehicleData> data;
    private Integer totalPages;
    private String currentPage;

    public String getStatus() {
        return status;
    }

    public List<SubscriptionVehicleData> getData() {
        return data;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public String getCurrentPage() {
        return currentPage;
    }
}
