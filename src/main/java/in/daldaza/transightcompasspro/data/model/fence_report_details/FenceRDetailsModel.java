/*
 * Wraps a status and a list of nested Data rows, each with an in time, an out time and a duration
 * as strings; nothing here ties the duration to the two times, so each is read exactly as
 * received.
 */
package in.daldaza.transightcompasspro.data.model.fence_report_details;

import java.util.List;

/** One vehicle's entries into and exits from a fence on a date. */
public class FenceRDetailsModel {
    private String status;
    private List<Data> data;

    public String getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String inTime;
        private String outTime;
        private String duration;

        public String getInTime() {
            return inTime;
        }

        public String getOutTime() {
            return outTime;
        }

        public String getDuration() {
            return duration;
        }
    }
}
