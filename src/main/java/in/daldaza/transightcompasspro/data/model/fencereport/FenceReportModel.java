/*
 * Wraps a status and a list of nested Data rows, each a vehicle's id and number with its visit
 * count and duration; visits and duration are strings and need parsing for any sum or sort.
 */
package in.daldaza.transightcompasspro.data.model.fencereport;

import java.util.List;

/** The vehicles that were inside a fence on a date. */
public class FenceReportModel {
    private String status;
    private List<Data> data;

    public String getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String vehicleId;
        private String vehicleNumber;
        private String visits;
        private String duration;

        public String getVehicleId() {
            return vehicleId;
        }

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public String getVisits() {
            return visits;
        }

        public String getDuration() {
            return duration;
        }
    }
}
