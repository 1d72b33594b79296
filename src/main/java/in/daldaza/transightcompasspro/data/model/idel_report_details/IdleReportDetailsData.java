/*
 * Holds one idle stretch's start time, end time and duration as strings; the duration is stored as
 * given, not derived from the times.
 */
package in.daldaza.transightcompasspro.data.model.idel_report_details;

public class IdleReportDetailsData {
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
