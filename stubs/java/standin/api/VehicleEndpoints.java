/*
 * Stand-in for the tracking server's API, which cannot be had: the vehicle endpoints several
 * screens share (a vehicle's route on a date, the vehicles with renewals or subscriptions due, and
 * the vehicle edit that stores or reads the vehicle's icon).
 */
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class VehicleEndpoints {

    private final StandInData data;

    VehicleEndpoints(StandInData data) {
        this.data = data;
    }

    void register(StandInApi api) {
        api.route("/proApi/v1/getRoutes/", this::route);
        api.route("/proApi/v1/subscriptionVehicle/", this::dueVehicles);
        api.route("/proApi/v1/editVehicle/", this::editVehicle);
    }

    /** The user's vehicle, or a 400 when the vehicle is not the user's. */
    JsonObject ownVehicle(JsonObject request) {
        JsonObject vehicle = data.vehicle(StandInApi.number(request, "vehicleId"));
        if (vehicle == null || vehicle.get("userId").getAsInt() != StandInApi.number(request, "userId")) {
            throw new StandInApi.BadRequest("No such vehicle for this user");
        }
        return vehicle;
    }

    /** Seconds as "HH:mm". */
    static String hoursMinutes(long seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 3600, seconds / 60 % 60);
    }

    private JsonObject route(JsonObject request) {
        JsonObject vehicle = ownVehicle(request);
        List<JsonObject> positions = data.positions(vehicle.get("id").getAsInt(), StandInApi.text(request, "date"));
        if (positions.isEmpty()) {
            return StandInApi.status("2");
        }
        JsonArray route = new JsonArray();
        for (JsonObject position : positions) {
            JsonObject point = new JsonObject();
            point.addProperty("latitude", position.get("lat").getAsString());
            point.addProperty("longitude", position.get("lng").getAsString());
            point.addProperty("time", StandInData.format(position));
            point.addProperty("speed", position.get("speed").getAsString());
            route.add(point);
        }
        double km = 0;
        long running = 0, halted = 0;
        for (StandInData.Segment segment : StandInData.segments(positions)) {
            km += segment.km;
            if (StandInData.RUNNING.equals(segment.state)) {
                running += segment.seconds;
            } else if (StandInData.HALTED.equals(segment.state)) {
                halted += segment.seconds;
            }
        }
        JsonObject routeData = new JsonObject();
        routeData.add("route", route);
        routeData.addProperty("distance", String.format(Locale.US, "%.1f", km));
        routeData.addProperty("runningTime", hoursMinutes(running));
        routeData.addProperty("haltTime", hoursMinutes(halted));
        JsonObject answer = StandInApi.status("1");
        answer.add("data", routeData);
        return answer;
    }

    /**
     * The user's vehicles with something due, soonest first, paged: for type "renewals" their
     * documents, for "subscription" their subscription. notifyDate is the first due date and
     * notificationCount how many are due.
     */
    private JsonObject dueVehicles(JsonObject request) {
        String type = StandInApi.text(request, "type");
        String list = "renewals".equals(type) ? "documents" : "subscription".equals(type) ? "subscriptions" : null;
        int limit = StandInApi.number(request, "limit");
        int page = StandInApi.number(request, "page");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject vehicle : data.vehiclesOf(StandInApi.number(request, "userId"))) {
            int count = 0, first = Integer.MAX_VALUE;
            for (JsonObject due : list == null ? new ArrayList<JsonObject>() : data.list(list)) {
                if (due.get("vehicleId").getAsInt() == vehicle.get("id").getAsInt()) {
                    count++;
                    first = Math.min(first, due.get("dueInDays").getAsInt());
                }
            }
            if (count > 0) {
                JsonObject row = new JsonObject();
                row.add("id", vehicle.get("id"));
                row.add("vehicleNumber", vehicle.get("vehicleNumber"));
                row.addProperty("notifyDate", LocalDate.now().plusDays(first).format(StandInData.DATE));
                row.addProperty("notificationCount", count);
                rows.add(row);
            }
        }
        rows.sort((a, b) -> a.get("notifyDate").getAsString().compareTo(b.get("notifyDate").getAsString()));
        int from = (page - 1) * limit;
        if (limit < 1 || page < 1 || from >= rows.size()) {
            return StandInApi.status("2");
        }
        JsonArray pageRows = new JsonArray();
        rows.subList(from, Math.min(from + limit, rows.size())).forEach(pageRows::add);
        JsonObject answer = StandInApi.status("1");
        answer.add("data", pageRows);
        answer.addProperty("totalPages", (rows.size() + limit - 1) / limit);
        answer.addProperty("currentPage", String.valueOf(page));
        return answer;
    }

    /** Stores a new icon ("vehicleIcon") or image ("vehicleImage") when sent; answers the icon. */
    private JsonObject editVehicle(JsonObject request) {
        JsonObject vehicle = ownVehicle(request);
        if (request.has("vehicleIcon")) {
            vehicle.addProperty("icon", StandInApi.text(request, "vehicleIcon"));
        }
        if (request.has("vehicleImage")) {
            vehicle.addProperty("image", StandInApi.text(request, "vehicleImage"));
        }
        JsonObject answer = StandInApi.status("1");
        answer.add("icon", vehicle.get("icon"));
        return answer;
    }
}
