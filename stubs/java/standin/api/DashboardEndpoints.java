/*
 * Stand-in for the tracking server's API, which cannot be had: the dashboard endpoints (the
 * user's vehicles with their latest state, filtered by status and paged; the count of vehicles per
 * status; renaming a vehicle; a vehicle's summary of one day), computed from the vehicles and
 * their positions.
 */
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

final class DashboardEndpoints {

    private static final List<String> TYPES = Arrays.asList("all", "running", "halted", "idle");

    private final StandInData data;
    private final VehicleEndpoints vehicles;

    DashboardEndpoints(StandInData data) {
        this.data = data;
        this.vehicles = new VehicleEndpoints(data);
    }

    void register(StandInApi api) {
        api.route("/proApi/v1/allVehicleDatas/", this::devices);
        api.route("/proApi/v1/getVehicleStatus/", this::statusCounts);
        api.route("/proApi/v1/changeVehicleNumber/", this::rename);
        api.route("/proApi/v1/dailysummary_details/", this::daySummary);
    }

    /** Kilometres the vehicle covered on a "yyyy-MM-dd" date. */
    private double km(int vehicleId, String date) {
        double km = 0;
        for (StandInData.Segment segment : StandInData.segments(data.positions(vehicleId, date))) {
            km += segment.km;
        }
        return km;
    }

    /** The user's vehicles whose status is the type ("all" for every one), paged. */
    private JsonObject devices(JsonObject request) {
        String type = StandInApi.text(request, "type");
        int limit = StandInApi.number(request, "limit");
        int page = StandInApi.number(request, "page");
        if (!TYPES.contains(type) || limit < 1 || page < 1) {
            throw new StandInApi.BadRequest("Bad type, limit or page");
        }
        String today = LocalDate.now().format(StandInData.DATE);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject vehicle : data.vehiclesOf(StandInApi.number(request, "userId"))) {
            int id = vehicle.get("id").getAsInt();
            String status = data.status(id);
            if (!"all".equals(type) && !status.toLowerCase(Locale.US).equals(type)) {
                continue;
            }
            JsonObject device = new JsonObject();
            device.addProperty("vehicleId", String.valueOf(id));
            device.add("vehNo", vehicle.get("vehicleNumber"));
            device.addProperty("vehicleStatus", status);
            device.addProperty("dailyDistance", String.format(Locale.US, "%.1f", km(id, today)));
            JsonObject latest = data.latest(id);
            if (latest != null) {
                device.addProperty("speed", latest.get("speed").getAsString());
                device.addProperty("updatedTime", StandInData.format(latest));
            }
            device.add("address", vehicle.get("address"));
            device.add("vehicleImage", vehicle.get("image"));
            rows.add(device);
        }
        int from = (page - 1) * limit;
        if (from >= rows.size()) {
            return StandInApi.status("2");
        }
        JsonArray devices = new JsonArray();
        rows.subList(from, Math.min(from + limit, rows.size())).forEach(devices::add);
        JsonObject list = new JsonObject();
        list.add("devices", devices);
        JsonObject answer = StandInApi.status("1");
        answer.add("data", list);
        answer.addProperty("totalPages", (rows.size() + limit - 1) / limit);
        answer.addProperty("currentPage", String.valueOf(page));
        return answer;
    }

    /** How many of the user's vehicles are running, halted and idle now. */
    private JsonObject statusCounts(JsonObject request) {
        List<JsonObject> own = data.vehiclesOf(StandInApi.number(request, "userId"));
        if (own.isEmpty()) {
            return StandInApi.status("2");
        }
        int running = 0, halted = 0, idle = 0;
        for (JsonObject vehicle : own) {
            String status = data.status(vehicle.get("id").getAsInt());
            running += StandInData.RUNNING.equals(status) ? 1 : 0;
            halted += StandInData.HALTED.equals(status) ? 1 : 0;
            idle += StandInData.IDLE.equals(status) ? 1 : 0;
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("running", String.valueOf(running));
        counts.addProperty("halted", String.valueOf(halted));
        counts.addProperty("idle", String.valueOf(idle));
        JsonObject answer = StandInApi.status("1");
        answer.add("data", counts);
        return answer;
    }

    private JsonObject rename(JsonObject request) {
        JsonObject vehicle = vehicles.ownVehicle(request);
        String number = StandInApi.text(request, "vehicleNumber").trim();
        if (number.isEmpty()) {
            throw new StandInApi.BadRequest("Empty vehicleNumber");
        }
        vehicle.addProperty("vehicleNumber", number);
        return StandInApi.status("1");
    }

    /** Time running, idle and halted and the top speed of the vehicle on the date. */
    private JsonObject daySummary(JsonObject request) {
        JsonObject vehicle = vehicles.ownVehicle(request);
        List<JsonObject> positions = data.positions(vehicle.get("id").getAsInt(), StandInApi.text(request, "date"));
        if (positions.isEmpty()) {
            return StandInApi.status("2");
        }
        long running = 0, idle = 0, halted = 0;
        for (StandInData.Segment segment : StandInData.segments(positions)) {
            if (StandInData.RUNNING.equals(segment.state)) {
                running += segment.seconds;
            } else if (StandInData.IDLE.equals(segment.state)) {
                idle += segment.seconds;
            } else {
                halted += segment.seconds;
            }
        }
        double maxSpeed = 0;
        for (JsonObject position : positions) {
            maxSpeed = Math.max(maxSpeed, position.get("speed").getAsDouble());
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("runningTime", VehicleEndpoints.hoursMinutes(running));
        summary.addProperty("idleTime", VehicleEndpoints.hoursMinutes(idle));
        summary.addProperty("haltTime", VehicleEndpoints.hoursMinutes(halted));
        summary.addProperty("maxSpeed", String.format(Locale.US, "%.0f", maxSpeed));
        JsonObject answer = StandInApi.status("1");
        answer.add("data", summary);
        return answer;
    }
}
