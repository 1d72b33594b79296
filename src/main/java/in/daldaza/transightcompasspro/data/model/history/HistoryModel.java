/*
 * Wraps a status string and the list of HistoryData stretches; either reads null when unset.
 */
package in.daldaza.transightcompasspro.data.model.history;

import java.util.List;

public class HistoryModel {
    private String status;
    private List<HistoryData> data;

    public String getStatus() {
        return status;
    }

    public List<HistoryData> getData() {
        return data;
    }
}
