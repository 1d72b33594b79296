/*
 * Pairs a reply's status string with the ViewAllData holding its vehicles.
 */
package in.daldaza.transightcompasspro.data.model.viewall;

public class ViewAllModel {
    private String status;
    private ViewAllData data;

    public String getStatus() {
        return status;
    }

    public ViewAllData getData() {
        return data;
    }
}
