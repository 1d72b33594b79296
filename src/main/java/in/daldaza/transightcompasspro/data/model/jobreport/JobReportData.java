/*
 * Holds one vehicle's totals: distance, running, idle and halt times and maximum speed, each as a
 * string; nothing here checks that the three times add up, and each needs parsing before
 * arithmetic.
 */
package in.daldaza.transightcompasspro.data.model.jobreport;

public class JobReportData {
    private String vehicleNumber;
    private String distance;
    private String runningTime;
    private String idleTime;
    private String haltTime;
    private String maxSpeed;

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getDistance() {
        return distance;
    }

    public String getRunningTime() {
        return runningTime;
    }

    public String getIdleTime() {
        return idleTime;
    }

    public String getHaltTime() {
        return haltTime;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }
}
