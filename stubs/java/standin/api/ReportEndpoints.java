/*
 * Stand-in for the tracking server's API, which cannot be had: the day reports of a user's
 * vehicles (trips, fleet totals, halts and idles per vehicle, one vehicle's halts or idles),
 * computed from the vehicles' positions on the requested date with StandInData.segments().
 * Each answers status "2" when the date has nothing to report.
 */
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

final class ReportEndpoints {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");

    private final StandInData data;
    private final VehicleEndpoints vehicles;

    ReportEndpoints(StandInData data) {
        this.data = data;
        this.vehicles = new VehicleEndpoints(data);
    }

    void register(StandInApi api) {
        api.route("/proApi/v1/new_fast_trip_report/", this::trips);
        api.route("/proApi/v1/new_fast_fleet_report/", this::fleet);
        api.route("/proApi/v1/new_fast_halt_report/", request -> stops(request, StandInData.HALTED));
        api.route("/proApi/v1/idleReport/", request -> stops(request, StandInData.IDLE));
        api.route("/proApi/v1/new_fast_halt_report_vehicle/", request -> vehicleStops(request, StandInData.HALTED));
        api.route("/proApi/v1/idleReportVehicle/", request -> vehicleStops(request, StandInData.IDLE));
    }

    private List<JsonObject> positions(JsonObject vehicle, JsonObject request) {
        return data.positions(vehicle.get("id").getAsInt(), StandInApi.text(request, "date"));
    }

    /** startTime and endTime ("HH:mm") and duration ("HH:mm") of a segment. */
    private static JsonObject span(StandInData.Segment segment) {
        JsonObject row = new JsonObject();
        row.addProperty("startTime", StandInData.dateTime(segment.start).format(TIME));
        row.addProperty("endTime", StandInData.dateTime(segment.end).format(TIME));
        row.addProperty("duration", VehicleEndpoints.hoursMinutes(segment.seconds));
        return row;
    }

    private static String km(double km) {
        return String.format(Locale.US, "%.1f", km);
    }

    private static JsonObject answer(JsonArray rows) {
        if (rows.size() == 0) {
            return StandInApi.status("2");
        }
        JsonObject answer = StandInApi.status("1");
        answer.add("data", rows);
        return answer;
    }

    /** Each trip (Running segment) of each of the user's vehicles. */
    private JsonObject trips(JsonObject request) {
        JsonArray rows = new JsonArray();
        for (JsonObject vehicle : data.vehiclesOf(StandInApi.number(request, "userId"))) {
            for (StandInData.Segment segment : StandInData.segments(positions(vehicle, request))) {
                if (StandInData.RUNNING.equals(segment.state)) {
                    JsonObject row = span(segment);
                    row.add("vehicleNumber", vehicle.get("vehicleNumber"));
                    row.addProperty("distance", km(segment.km));
                    rows.add(row);
                }
            }
        }
        return answer(rows);
    }

    /** Per vehicle with positions on the date: distance, time in each state, top speed. */
    private JsonObject fleet(JsonObject request) {
        JsonArray rows = new JsonArray();
        for (JsonObject vehicle : data.vehiclesOf(StandInApi.number(request, "userId"))) {
            List<JsonObject> positions = positions(vehicle, request);
            if (positions.isEmpty()) {
                continue;
            }
            double km = 0, maxSpeed = 0;
            long running = 0, idle = 0, halted = 0;
            for (StandInData.Segment segment : StandInData.segments(positions)) {
                km += segment.km;
                if (StandInData.RUNNING.equals(segment.state)) {
                    running += segment.seconds;
                } else if (StandInData.IDLE.equals(segment.state)) {
                    idle += segment.seconds;
                } else {
                    halted += segment.seconds;
                }
            }
            for (JsonObject position : positions) {
                maxSpeed = Math.max(maxSpeed, position.get("speed").getAsDouble());
            }
            JsonObject row = new JsonObject();
            row.add("vehicleNumber", vehicle.get("vehicleNumber"));
            row.addProperty("distance", km(km));
            row.addProperty("runningTime", VehicleEndpoints.hoursMinutes(running));
            row.addProperty("idleTime", VehicleEndpoints.hoursMinutes(idle));
            row.addProperty("haltTime", VehicleEndpoints.hoursMinutes(halted));
            row.addProperty("maxSpeed", String.format(Locale.US, "%.0f", maxSpeed));
            rows.add(row);
        }
        return answer(rows);
    }

    /** Per vehicle with segments of the state (Halted or Idle): how many and how long in all. */
    private JsonObject stops(JsonObject request, String state) {
        JsonArray rows = new JsonArray();
        for (JsonObject vehicle : data.vehiclesOf(StandInApi.number(request, "userId"))) {
            int count = 0;
            long seconds = 0;
            for (StandInData.Segment segment : StandInData.segments(positions(vehicle, request))) {
                if (state.equals(segment.state)) {
                    count++;
                    seconds += segment.seconds;
                }
            }
            if (count > 0) {
                JsonObject row = new JsonObject();
                row.addProperty("vehicleId", vehicle.get("id").getAsString());
                row.add("vehicleNumber", vehicle.get("vehicleNumber"));
                row.addProperty("count", String.valueOf(count));
                row.addProperty("duration", VehicleEndpoints.hoursMinutes(seconds));
                rows.add(row);
            }
        }
        return answer(rows);
    }

    /** The segments of the state of one of the user's vehicles. */
    private JsonObject vehicleStops(JsonObject request, String state) {
        JsonArray rows = new JsonArray();
        for (StandInData.Segment segment : StandInData.segments(positions(vehicles.ownVehicle(request), request))) {
            if (state.equals(segment.state)) {
                rows.add(span(segment));
            }
        }
        return answer(rows);
    }
}
