/*
 * Wraps a status and a list of AlertVehicleData with paging values; totalPages is an Integer and
 * currentPage a String, so the two need converting before they can be compared.
 */
package in.daldaza.transightcompasspro.data.model.alertvehicle;

import java.util.List;

public class AlertVehicleModel {
    private String status;
    private List<AlertVehicleData> data;
    private Integer totalPages;
    private String currentPage;

    public String getStatus() {
        return status;
    }

    public List<AlertVehicleData> getData() {
        return data;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public String getCurrentPage() {
        return currentPage;
    }
}
