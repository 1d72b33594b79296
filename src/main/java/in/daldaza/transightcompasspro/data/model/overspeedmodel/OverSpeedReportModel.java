/*
 * Wraps a status and a list of nested Data rows, each a vehicle's id and number with a count and a
 * maximum speed, all kept as strings. Ranking by speed needs each maxSpeed parsed first, since
 * string order puts "9" after "80".
 */
package in.daldaza.transightcompasspro.data.model.overspeedmodel;

import java.util.List;

/** The vehicles that went over the speed limit on a date. */
public class OverSpeedReportModel {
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
        private String count;
        private String maxSpeed;

        public String getVehicleId() {
            return vehicleId;
        }

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public String getCount() {
            return count;
        }

        public String getMaxSpeed() {
            return maxSpeed;
        }
    }
}
