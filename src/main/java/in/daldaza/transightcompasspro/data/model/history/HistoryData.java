package in.daldaza.transightcompasspro.data.model.history;

/** One stretch of a vehicle's history: a trip, halt or idle ("status"). */
public class HistoryData {
    private String status;
    private String startTime;
    private String endTime;
    private String duration;
    private String distance;

    public String getStatus() {
        return status;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getDuration() {
        return duration;
    }

    public String getDistance() {
        return distance;
    }
}
