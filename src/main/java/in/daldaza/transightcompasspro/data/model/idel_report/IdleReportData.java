/*
 * Holds one vehicle's idle summary: id, number, idle count and duration, all strings, so numbers
 * must be parsed before any arithmetic.
 */
package in.daldaza.transightcompasspro.data.model.idel_report;

public class IdleReportData {
    private String vehicleId;
    private String vehicleNumber;
    private String count;
    private String duration;

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getCount() {
        return count;
    }

    public String getDuration() {
        return duration;
    }
}
