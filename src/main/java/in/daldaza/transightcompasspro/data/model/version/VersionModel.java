/*
 * Holds a reply's status and version strings; unassigned fields read as null.
 */
package in.daldaza.transightcompasspro.data.model.version;

public class VersionModel {
    private String status;
    private String version;

    public String getStatus() {
        return status;
    }

    public String getVersion() {
        return version;
    }
}
