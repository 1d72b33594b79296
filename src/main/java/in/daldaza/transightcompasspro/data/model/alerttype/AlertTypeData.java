/*
 * Pairs an alert type with its count, both kept as strings.
 */
package in.daldaza.transightcompasspro.data.model.alerttype;

public class AlertTypeData {
    private String type;
    private String count;

    public String getType() {
        return type;
    }

    public String getCount() {
        return count;
    }
}
