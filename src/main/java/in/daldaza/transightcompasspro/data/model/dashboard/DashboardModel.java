/*
 * Wraps a status, one DashboardData and paging values; the devices sit one level down, at
 * getData().getDevices(), so both levels may be null.
 */
package in.daldaza.transightcompasspro.data.model.dashboard;

public class DashboardModel {
    private String status;
    private DashboardData data;
    private Integer totalPages;
    private String currentPage;

    public String getStatus() {
        return status;
    }

    public DashboardData getData() {
        return data;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public String getCurrentPage() {
        return currentPage;
    }
}
