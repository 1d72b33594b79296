/*
 * Holds a status string and an icon string, both null until set.
 */
package in.daldaza.transightcompasspro.data.model.editmodel;

public class EditVehicle {
    private String status;
    private String icon;

    public String getStatus() {
        return status;
    }

    public String getIcon() {
        return icon;
    }
}
