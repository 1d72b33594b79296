/*
 * Holds the list of Device entries, which reads null when unset.
 */
package in.daldaza.transightcompasspro.data.model.dashboard;

import java.util.List;

public class DashboardData {
    private List<Device> devices;

    public List<Device> getDevices() {
        return devices;
    }
}
