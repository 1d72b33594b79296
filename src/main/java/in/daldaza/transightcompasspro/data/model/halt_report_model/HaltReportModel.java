/*
 * Wraps a status string and a list of HaltReportData rows; either reads null when unset.
 */
package in.daldaza.transightcompasspro.data.model.halt_report_model;

import java.util.List;

public class HaltReportModel {
    private String status;
    private List<HaltReportData> data;

    public String getStatus() {
        return status;
    }

    public List<HaltReportData> getData() {
        return data;
    }
}
