/*
 * Wraps a status string and a list of IdleReportData rows; either reads null when unset.
 */
package in.daldaza.transightcompasspro.data.model.idel_report;

import java.util.List;

public class IdleReportModel {
    private String status;
    private List<IdleReportData> data;

    public String getStatus() {
        return status;
    }

    public List<IdleReportData> getData() {
        return data;
    }
}
