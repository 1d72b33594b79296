/*
 * Stand-in for the tracking server's API, which cannot be had: the over-speed, driving-behaviour,
 * fence and fence-trip reports of a date, computed from the vehicles' positions on that date
 * (the data's speed limit; fences as centre and radius).
 */
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BiFunction;

final class FenceAndSpeedEndpoints {

    private final StandInData data;
    private final VehicleEndpoints vehicles;

    FenceAndSpeedEndpoints(StandInData data) {
        this.data = data;
        vehicles = new VehicleEndpoints(data);
    }

    void register(StandInApi api) {
        api.route("/proApi/v1/overSpeedReport/", request -> rows(request, this::overSpeed));
        api.route("/proApi/v1/overSpeedLocations/", this::overSpeedLocations);
        api.route("/proApi/v1/drivngBehaviorReport/", request -> rows(request, this::behaviour));
        api.route("/proApi/v1/fenceList/", request -> answer(fences(request)));
        api.route("/proApi/v1/fenceReport/", request -> {
            JsonObject fence = fence(request);
            return rows(request, (positions, fences) -> fenceVisits(visits(positions, fences, fence)));
        });
        api.route("/proApi/v1/fenceReportVehicle/", this::visits);
        api.route("/proApi/v1/fenceTrip/", request -> rows(request, FenceAndSpeedEndpoints::fenceTrips));
        api.route("/proApi/v1/fenceTripVehicle/", request ->
                answer(trips(positions(request, vehicles.ownVehicle(request)), fences(request))));
    }

    /** "1" with the rows as data, or "2" when there are none. */
    private static JsonObject answer(JsonArray rows) {
        JsonObject answer = StandInApi.status(rows.size() == 0 ? "2" : "1");
        answer.add("data", rows);
        return answer;
    }

    private static String km(double km) {
        return String.format(Locale.US, "%.1f", km);
    }

    private List<JsonObject> positions(JsonObject request, JsonObject vehicle) {
        return data.positions(vehicle.get("id").getAsInt(), StandInApi.text(request, "date"));
    }

    /** The user's fences. */
    private JsonArray fences(JsonObject request) {
        JsonArray fences = new JsonArray();
        for (JsonObject fence : data.list("fences")) {
            if (fence.get("userId").getAsInt() == StandInApi.number(request, "userId")) {
                fences.add(fence);
            }
        }
        return fences;
    }

    /** The user's fence fenceId, or a 400. */
    private JsonObject fence(JsonObject request) {
        for (JsonElement fence : fences(request)) {
            if (fence.getAsJsonObject().get("id").getAsInt() == StandInApi.number(request, "fenceId")) {
                return fence.getAsJsonObject();
            }
        }
        throw new StandInApi.BadRequest("No such fence for this user");
    }

    /**
     * A row per vehicle of the user that row gives one for (from its positions on the date and
     * the user's fences), with the vehicle's id and number.
     */
    private JsonObject rows(JsonObject request, BiFunction<List<JsonObject>, JsonArray, JsonObject> row) {
        JsonArray rows = new JsonArray();
        for (JsonObject vehicle : data.vehiclesOf(StandInApi.number(request, "userId"))) {
            JsonObject item = row.apply(positions(request, vehicle), fences(request));
            if (item != null) {
                item.add("vehicleId", vehicle.get("id"));
                item.add("vehicleNumber", vehicle.get("vehicleNumber"));
                rows.add(item);
            }
        }
        return answer(rows);
    }

    private static int maxSpeed(List<JsonObject> positions) {
        int max = 0;
        for (JsonObject position : positions) {
            max = Math.max(max, position.get("speed").getAsInt());
        }
        return max;
    }

    private JsonObject overSpeed(List<JsonObject> positions, JsonArray fences) {
        List<JsonObject> fast = data.overSpeed(positions);
        JsonObject row = new JsonObject();
        row.addProperty("count", fast.size());
        row.addProperty("maxSpeed", maxSpeed(fast));
        return fast.isEmpty() ? null : row;
    }

    /** The vehicle's over-speed points on the date, paged by limit and page. */
    private JsonObject overSpeedLocations(JsonObject request) {
        JsonObject vehicle = data.vehicle(StandInApi.number(request, "vehicleId"));
        if (vehicle == null) {
            throw new StandInApi.BadRequest("No such vehicle");
        }
        List<JsonObject> fast = data.overSpeed(positions(request, vehicle));
        int limit = StandInApi.number(request, "limit");
        int from = Math.max(0, (StandInApi.number(request, "page") - 1) * limit);
        JsonArray points = new JsonArray();
        for (JsonObject position : fast.subList(Math.min(from, fast.size()), Math.min(from + limit, fast.size()))) {
            JsonObject point = new JsonObject();
            point.add("latitude", position.get("lat"));
            point.add("longitude", position.get("lng"));
            points.add(point);
        }
        return answer(points);
    }

    private JsonObject behaviour(List<JsonObject> positions, JsonArray fences) {
        double km = 0;
        long idle = 0;
        for (StandInData.Segment segment : StandInData.segments(positions)) {
            km += segment.km;
            idle += StandInData.IDLE.equals(segment.state) ? segment.seconds : 0;
        }
        JsonObject row = new JsonObject();
        row.addProperty("distance", km(km));
        row.addProperty("maxSpeed", maxSpeed(positions));
        row.addProperty("overSpeed", data.overSpeed(positions).size());
        row.addProperty("idleTime", VehicleEndpoints.hoursMinutes(idle));
        return positions.isEmpty() ? null : row;
    }

    /** The fence a position lies in, or null. */
    private static JsonObject fenceAt(JsonArray fences, JsonObject position) {
        for (JsonElement fence : fences) {
            if (StandInData.inFence(fence.getAsJsonObject(), position)) {
                return fence.getAsJsonObject();
            }
        }
        return null;
    }

    /** Each stay in a fence as {first, last}: the indexes of a run of positions in one fence. */
    private static List<int[]> stays(List<JsonObject> positions, JsonArray fences) {
        List<int[]> stays = new ArrayList<>();
        for (int i = 0; i < positions.size(); i++) {
            JsonObject fence = fenceAt(fences, positions.get(i));
            if (fence != null && i > 0 && fence == fenceAt(fences, positions.get(i - 1))) {
                stays.get(stays.size() - 1)[1] = i;
            } else if (fence != null) {
                stays.add(new int[] {i, i});
            }
        }
        return stays;
    }

    /** Each visit of the fence as {in, out}: its first position inside, the first one outside. */
    private static List<JsonObject[]> visits(List<JsonObject> positions, JsonArray fences, JsonObject fence) {
        List<JsonObject[]> visits = new ArrayList<>();
        for (int[] stay : stays(positions, fences)) {
            if (fenceAt(fences, positions.get(stay[0])) == fence) {
                visits.add(new JsonObject[] {positions.get(stay[0]),
                        positions.get(Math.min(stay[1] + 1, positions.size() - 1))});
            }
        }
        return visits;
    }

    private static long seconds(JsonObject[] visit) {
        return ChronoUnit.SECONDS.between(StandInData.dateTime(visit[0]), StandInData.dateTime(visit[1]));
    }

    private JsonObject visits(JsonObject request) {
        JsonArray rows = new JsonArray();
        for (JsonObject[] visit : visits(positions(request, vehicles.ownVehicle(request)), fences(request), fence(request))) {
            JsonObject row = new JsonObject();
            row.addProperty("inTime", StandInData.format(visit[0]));
            row.addProperty("outTime", StandInData.format(visit[1]));
            row.addProperty("duration", VehicleEndpoints.hoursMinutes(seconds(visit)));
            rows.add(row);
        }
        return answer(rows);
    }

    private static JsonObject fenceVisits(List<JsonObject[]> visits) {
        long seconds = 0;
        for (JsonObject[] visit : visits) {
            seconds += seconds(visit);
        }
        JsonObject row = new JsonObject();
        row.addProperty("visits", visits.size());
        row.addProperty("duration", VehicleEndpoints.hoursMinutes(seconds));
        return visits.isEmpty() ? null : row;
    }

    /** Each drive from one stay in a fence (its last position) to the next (its first). */
    private static JsonArray trips(List<JsonObject> positions, JsonArray fences) {
        List<int[]> stays = stays(positions, fences);
        JsonArray trips = new JsonArray();
        for (int s = 1; s < stays.size(); s++) {
            int from = stays.get(s - 1)[1], to = stays.get(s)[0];
            double km = 0;
            for (int i = from; i < to; i++) {
                km += StandInData.km(positions.get(i), positions.get(i + 1));
            }
            JsonObject trip = new JsonObject();
            trip.add("fromFence", fenceAt(fences, positions.get(from)).get("name"));
            trip.add("toFence", fenceAt(fences, positions.get(to)).get("name"));
            trip.addProperty("startTime", StandInData.format(positions.get(from)));
            trip.addProperty("endTime", StandInData.format(positions.get(to)));
            trip.addProperty("distance", km(km));
            trips.add(trip);
        }
        return trips;
    }

    private static JsonObject fenceTrips(List<JsonObject> positions, JsonArray fences) {
        JsonArray trips = trips(positions, fences);
        double km = 0;
        for (JsonElement trip : trips) {
            km += trip.getAsJsonObject().get("distance").getAsDouble();
        }
        JsonObject row = new JsonObject();
        row.addProperty("trips", trips.size());
        row.addProperty("distance", km(km));
        return trips.size() == 0 ? null : row;
    }
}
