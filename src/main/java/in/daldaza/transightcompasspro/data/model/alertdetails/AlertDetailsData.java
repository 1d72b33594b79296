/*
 * Holds one alert's message, notify date and read status, with getters only; readStatus is a
 * Boolean, so it reads null when absent rather than false.
 */
package in.daldaza.transightcompasspro.data.model.alertdetails;

public class AlertDetailsData {
    private String alertMessage;
    private String notifyDate;
    private Boolean readStatus;

    public AlertDetailsData() {
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public String getNotifyDate() {
        return notifyDate;
    }

    public Boolean getReadStatus() {
        return readStatus;
    }
}
