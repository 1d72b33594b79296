/*
 * Wraps a status string and a list of IdleReportDetailsData rows; either reads null when unset.
 */
package in.daldaza.transightcompasspro.data.model.idel_report_details;

import java.util.List;

public class IdleReportDetailsModel {
    private String status;
    private List<IdleReportDetailsData> data;

    public String getStatus() {
        return status;
    }

    public List<IdleReportDetailsData> getData() {
        return data;
    }
}
