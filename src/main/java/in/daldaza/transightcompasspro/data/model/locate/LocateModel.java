/*
 * Wraps a status string and a single LocateData, not a list.
 */
package in.daldaza.transightcompasspro.data.model.locate;

public class LocateModel {
    private String status;
    private LocateData data;

    public String getStatus() {
        return status;
    }

    public LocateData getData() {
        return data;
    }
}
