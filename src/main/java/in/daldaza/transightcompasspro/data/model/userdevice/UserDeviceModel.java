/*
 * Wraps a status, an Integer deviceLimit and a list of UserDevice entries; comparing the list size
 * with deviceLimit needs a null check on both.
 */
package in.daldaza.transightcompasspro.data.model.userdevice;

import java.util.List;

public class UserDeviceModel {
    private String status;
    private Integer deviceLimit;
    private List<UserDevice> data;

    public String getStatus() {
        return status;
    }

    public Integer getDeviceLimit() {
        return deviceLimit;
    }

    public List<UserDevice> getData() {
        return data;
    }
}
