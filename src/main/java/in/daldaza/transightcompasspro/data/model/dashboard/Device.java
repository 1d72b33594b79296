/*
 * Holds one vehicle's id, number, status, daily distance, speed, fuel, fuel status, update time,
 * address and image value. All are strings except fuelStatus, a Boolean that reads null when
 * unset, so numbers such as speed and dailyDistance must be parsed before any arithmetic.
 */
package in.daldaza.transightcompasspro.data.model.dashboard;

public class Device {
    private String vehicleId;
    private String vehNo;
    private String vehicleStatus;
    private String dailyDistance;
    private String speed;
    private Boolean fuelStatus;
    private String fuel;
    private String updatedTime;
    private String address;
    private String vehicleImage;

    public Device() {
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehNo() {
        return vehNo;
    }

    /**
     * vehNo is the only field with a setter, so it alone can change after the object is made.
     */
    public void setVehNo(String vehNo) {
        this.vehNo = vehNo;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public String getDailyDistance() {
        return dailyDistance;
    }

    public String getSpeed() {
        return speed;
    }

    public Boolean getFuelStatus() {
        return fuelStatus;
    }

    public String getFuel() {
        return fuel;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public String getAddress() {
        return address;
    }

    public String getVehicleImage() {
        return vehicleImage;
    }
}
