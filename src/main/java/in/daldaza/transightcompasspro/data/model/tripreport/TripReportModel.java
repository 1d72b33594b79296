/*
 * Wraps a status string and a list of TripReportData rows; either reads null when unset.
 */
package in.daldaza.transightcompasspro.data.model.tripreport;

import java.util.List;

public class TripReportModel {
    private String status;
    private List<TripReportData> data;

    public String getStatus() {
        return status;
    }

    public List<TripReportData> getData() {
        return data;
    }
}
