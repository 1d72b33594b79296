/*
 * Holds one trip row: vehicle number, start and end time, distance and duration, all strings; the
 * duration is stored as given, not derived from the two times.
 */
package in.daldaza.transightcompasspro.data.model.tripreport;

public class TripReportData {
    private String vehicleNumber;
    private String startTime;
    private String endTime;
    private String distance;
    private String duration;

    public String getVehicleNumber() {
        return vehicleNumber;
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

    public String getDuration() {
        return duration;
    }
}
