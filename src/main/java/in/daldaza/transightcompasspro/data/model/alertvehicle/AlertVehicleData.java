/*
 * Holds a vehicle number, count, notify date, read status and id for one row; readStatus is a
 * primitive boolean, so it reads false when never set, unlike the Integer id, which reads null.
 */
package in.daldaza.transightcompasspro.data.model.alertvehicle;

public class AlertVehicleData {
    private String vehicleNo;
    private String count;
    private String notifyDate;
    private boolean readStatus;
    private Integer id;

    public AlertVehicleData() {
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getCount() {
        return count;
    }

    public String getNotifyDate() {
        return notifyDate;
    }

    public boolean getReadStatus() {
        return readStatus;
    }

    public Integer getId() {
        return id;
    }
}
