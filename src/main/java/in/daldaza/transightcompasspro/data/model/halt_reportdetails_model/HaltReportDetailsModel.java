/*
 * Wraps a status string and a list of HaltReportDetailsData rows; either reads null when unset.
 */
package in.daldaza.transightcompasspro.data.model.halt_reportdetails_model;

import java.util.List;

public class HaltReportDetailsModel {
    private String status;
    private List<HaltReportDetailsData> data;

    public String getStatus() {
        return status;
    }

    public List<HaltReportDetailsData> getData() {
        return data;
    }
}
