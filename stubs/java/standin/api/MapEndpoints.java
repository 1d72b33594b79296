/*
 * Stand-in for the tracking server's API, which cannot be had: the map endpoints (a vehicle's
 * latest position, every vehicle's latest position and status, and a vehicle's history of trips,
 * halts and idles over a period), answered from the vehicles and positions of the data set.
 */
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Locale;

final class MapEndpoints {

    private final StandInData data;
    private final VehicleEndpoints vehicles;

    MapEndpoints(StandInData data) {
        this.data = data;
        this.vehicles = new VehicleEndpoints(data);
    }

    void register(StandInApi api) {
        api.route("/proApi/v1/spotVehicle/", this::spot);
        api.route("/proApi/v1/viewAll/", this::viewAll);
        api.route("/proApi/v1/vehicleHistory/", this::history);
    }

    /** A position as the app reads it: latitude/longitude and speed as text, time, ignition. */
    private static JsonObject fix(JsonObject position) {
        JsonObject fix = new JsonObject();
        fix.addProperty("latitude", position.get("lat").getAsString());
        fix.addProperty("longitude", position.get("lng").getAsString());
        fix.addProperty("speed", position.get("speed").getAsString());
        fix.addProperty("time", StandInData.format(position));
        fix.add("ignition", position.get("ignition"));
        return fix;
    }

    private JsonObject spot(JsonObject request) {
        JsonObject latest = data.latest(vehicles.ownVehicle(request).get("id").getAsInt());
        if (latest == null) {
            return StandInApi.status("2");
        }
        JsonObject answer = StandInApi.status("1");
        answer.add("data", fix(latest));
        return answer;
    }

    /** The user's vehicles that have a position, each at its latest one with its status. */
    private JsonObject viewAll(JsonObject request) {
        JsonArray list = new JsonArray();
        for (JsonObject vehicle : data.vehiclesOf(StandInApi.number(request, "userId"))) {
            int id = vehicle.get("id").getAsInt();
            JsonObject latest = data.latest(id);
            if (latest != null) {
                JsonObject item = fix(latest);
                item.add("vehicleNumber", vehicle.get("vehicleNumber"));
                item.addProperty("vehicleStatus", data.status(id));
                list.add(item);
            }
        }
        if (list.size() == 0) {
            return StandInApi.status("2");
        }
        JsonObject all = new JsonObject();
        all.add("vehicles", list);
        JsonObject answer = StandInApi.status("1");
        answer.add("data", all);
        return answer;
    }

    /** The vehicle's trips, halts and idles from fromDate to toDate ("yyyy-MM-dd"), oldest first. */
    private JsonObject history(JsonObject request) {
        int id = vehicles.ownVehicle(request).get("id").getAsInt();
        LocalDate from, to;
        try {
            from = LocalDate.parse(StandInApi.text(request, "fromDate"), StandInData.DATE);
            to = LocalDate.parse(StandInApi.text(request, "toDate"), StandInData.DATE);
        } catch (DateTimeParseException e) {
            throw new StandInApi.BadRequest("fromDate and toDate must be yyyy-MM-dd");
        }
        if (from.isAfter(to)) {
            throw new StandInApi.BadRequest("fromDate is after toDate");
        }
        JsonArray rows = new JsonArray();
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
            for (StandInData.Segment segment : StandInData.segments(data.positions(id, day.format(StandInData.DATE)))) {
                JsonObject row = new JsonObject();
                row.addProperty("status", segment.state);
                row.addProperty("startTime", StandInData.format(segment.start));
                row.addProperty("endTime", StandInData.format(segment.end));
                row.addProperty("duration", VehicleEndpoints.hoursMinutes(segment.seconds));
                row.addProperty("distance", String.format(Locale.US, "%.1f", segment.km));
                rows.add(row);
            }
        }
        if (rows.size() == 0) {
            return StandInApi.status("2");
        }
        JsonObject answer = StandInApi.status("1");
        answer.add("data", rows);
        return answer;
    }
}
