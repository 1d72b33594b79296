/*
 * Wraps a page of AlertDetailsData with a status string; totalPages is an Integer but currentPage
 * a String, so comparing them needs a parse, and either may be null.
 */
package in.daldaza.transightcompasspro.data.model.alertdetails;

import java.util.List;

public class AlertDetailsModel {
    private String status;
    private List<AlertDetailsData> data;
    private Integer totalPages;
    private String currentPage;

    public String getStatus() {
        return status;
    }

    public List<AlertDetailsData> getData() {
        return data;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public String getCurrentPage() {
        return currentPage;
    }
}
