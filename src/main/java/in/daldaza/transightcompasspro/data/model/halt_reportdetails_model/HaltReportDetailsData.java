/*
 * Holds one halt's start time, end time and duration as strings; the duration is kept as given,
 * not worked out from the times.
 */
package in.daldaza.transightcompasspro.data.model.halt_reportdetails_model;

public class HaltReportDetailsData {
    private String startTime;
    private String endTime;
    private String duration;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getDuration() {
        return duration;
    }
}
