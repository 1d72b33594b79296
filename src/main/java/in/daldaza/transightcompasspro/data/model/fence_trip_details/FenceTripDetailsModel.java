/*
 * Wraps a status and a list of nested Data rows; each row names a from fence and a to fence and
 * gives a start time, end time and distance, all as strings, with no order or format enforced
 * here.
 */
package in.daldaza.transightcompasspro.data.model.fence_trip_details;

import java.util.List;

/** One vehicle's trips between fences on a date. */
public class FenceTripDetailsModel {
    private String status;
    private List<Data> data;

    public String getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * Static nested, so it is written FenceTripDetailsModel.Data from other packages.
     */
    public static class Data {
        private String fromFence;
        private String toFence;
        private String startTime;
        private String endTime;
        private String distance;

        public String getFromFence() {
            return fromFence;
        }

        public String getToFence() {
            return toFence;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getDistance() {
            return distance;
        }
    }
}
