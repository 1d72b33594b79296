/*
 * Wraps a status and a list of nested Data rows; each row gives a vehicle number with distance,
 * max speed, over speed and idle time, all kept as strings.
 */
package in.daldaza.transightcompasspro.data.model.driving_behavior;

import java.util.List;

/** Each vehicle's driving on a date. */
public class DrivingBehaviorModel {
    private String status;
    private List<Data> data;

    public String getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * Static, and written DrivingBehaviorModel.Data outside this file, since several models here
     * declare their own nested Data.
     */
    public static class Data {
        private String vehicleNumber;
        private String distance;
        private String maxSpeed;
        private String overSpeed;
        private String idleTime;

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public String getDistance() {
            return distance;
        }

        public String getMaxSpeed() {
            return maxSpeed;
        }

        public String getOverSpeed() {
            return overSpeed;
        }

        public String getIdleTime() {
            return idleTime;
        }
    }
}
