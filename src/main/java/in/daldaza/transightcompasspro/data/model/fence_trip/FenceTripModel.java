/*
 * Wraps a status and a list of nested Data rows giving, per vehicle, its id, number, trip count
 * and distance; trips and distance are strings, so totals across rows need each value parsed
 * first.
 */
package in.daldaza.transightcompasspro.data.model.fence_trip;

import java.util.List;

/** The vehicles that drove from one fence to another on a date. */
public class FenceTripModel {
    private String status;
    private List<Data> data;

    public String getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * Static nested, written FenceTripModel.Data outside this file.
     */
    public static class Data {
        private String vehicleId;
        private String vehicleNumber;
        private String trips;
        private String distance;

        public String getVehicleId() {
            return vehicleId;
        }

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public String getTrips() {
            return trips;
        }

        public String getDistance() {
            return distance;
        }
    }
}
