/*
 * Wraps a status string and a list of AlertTypeData; the list reads null when unset.
 */
package in.daldaza.transightcompasspro.data.model.alerttype;

import java.util.List;

public class AlertTypeModel {
    private String status;
    private List<AlertTypeData> data;

    public String getStatus() {
        return status;
    }

    public List<AlertTypeData> getData() {
        return data;
    }
}
