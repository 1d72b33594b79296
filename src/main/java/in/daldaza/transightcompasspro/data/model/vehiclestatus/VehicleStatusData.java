/*
 * Holds running, halted and idle values as strings; each needs parsing before they can be summed
 * or compared.
 */
package in.daldaza.transightcompasspro.data.model.vehiclestatus;

public class VehicleStatusData {
    private String running;
    private String halted;
    private String idle;

    public String getRunning() {
        return running;
    }

    public String getHalted() {
        return halted;
    }

    public String getIdle() {
        return idle;
    }
}
