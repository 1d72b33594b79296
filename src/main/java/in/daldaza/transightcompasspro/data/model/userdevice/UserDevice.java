/*
 * Holds a single uuid string for one device.
 */
package in.daldaza.transightcompasspro.data.model.userdevice;

public class UserDevice {
    private String uuid;

    public String getUuid() {
        return uuid;
    }
}
