/*
 * Wraps a status string and a list of JobReportData rows; either reads null when unset.
 */
package in.daldaza.transightcompasspro.data.model.jobreport;

import java.util.List;

public class JobReportModel {
    private String status;
    private List<JobReportData> data;

    public String getStatus() {
        return status;
    }

    public List<JobReportData> getData() {
        return data;
    }
}
