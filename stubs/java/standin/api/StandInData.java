/*
 * Stand-in for the tracking server's API, which cannot be had: its data set (one JSON file) and
 * the rules its endpoints compute with. Times in the data are kept relative to today: "day" 0 is
 * today, 1 yesterday, ..., with "time" as HH:mm:ss, so that today always has positions.
 */
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class StandInData {

    public static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    public static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    public static final String RUNNING = "Running";
    public static final String IDLE = "Idle";
    public static final String HALTED = "Halted";
    public static final String DISCONNECTED = "Disconnected";

    private static final Comparator<JsonObject> BY_TIME = Comparator.comparing(StandInData::dateTime);

    private final JsonObject root;

    private StandInData(JsonObject root) {
        this.root = root;
    }

    static StandInData load(String path) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            return new StandInData(new JsonParser().parse(reader).getAsJsonObject());
        }
    }

    /** The whole data set, for single values such as appVersion. */
    public JsonObject root() {
        return root;
    }

    /** One entity list of the data set (users, vehicles, positions, fences, alerts, cart, ...). */
    public List<JsonObject> list(String name) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement item : root.getAsJsonArray(name)) {
            items.add(item.getAsJsonObject());
        }
        return items;
    }

    /** Adds an item to an entity list (the list lives in this instance only). */
    public void add(String name, JsonObject item) {
        root.getAsJsonArray(name).add(item);
    }

    /** Removes an item of an entity list; true when it was there. */
    public boolean remove(String name, JsonObject item) {
        return root.getAsJsonArray(name).remove(item);
    }

    public int speedLimit() {
        return root.get("speedLimit").getAsInt();
    }

    /** The user with this id, or null. */
    public JsonObject user(int userId) {
        return find("users", "userId", userId);
    }

    /** The user with this user name, or null. */
    public JsonObject userByName(String username) {
        for (JsonObject user : list("users")) {
            if (user.get("username").getAsString().equals(username)) {
                return user;
            }
        }
        return null;
    }

    /** The vehicle with this id, or null. */
    public JsonObject vehicle(int vehicleId) {
        return find("vehicles", "id", vehicleId);
    }

    /** The user's vehicles in data order. */
    public List<JsonObject> vehiclesOf(int userId) {
        List<JsonObject> vehicles = new ArrayList<>();
        for (JsonObject vehicle : list("vehicles")) {
            if (vehicle.get("userId").getAsInt() == userId) {
                vehicles.add(vehicle);
            }
        }
        return vehicles;
    }

    private JsonObject find(String name, String key, int id) {
        for (JsonObject item : list(name)) {
            if (item.get(key).getAsInt() == id) {
                return item;
            }
        }
        return null;
    }

    /** When an item with "day" and "time" happened, on the JVM's local calendar. */
    public static LocalDateTime dateTime(JsonObject item) {
        return LocalDate.now().minusDays(item.get("day").getAsInt())
                .atTime(LocalTime.parse(item.get("time").getAsString()));
    }

    /** That moment as "yyyy-MM-dd HH:mm:ss". */
    public static String format(JsonObject item) {
        return dateTime(item).format(DATE_TIME);
    }

    /** The vehicle's positions on a "yyyy-MM-dd" date, oldest first. */
    public List<JsonObject> positions(int vehicleId, String date) {
        long day;
        try {
            day = ChronoUnit.DAYS.between(LocalDate.parse(date, DATE), LocalDate.now());
        } catch (DateTimeParseException e) {
            throw new StandInApi.BadRequest("date is not yyyy-MM-dd: " + date);
        }
        List<JsonObject> positions = new ArrayList<>();
        for (JsonObject position : list("positions")) {
            if (position.get("vehicleId").getAsInt() == vehicleId && position.get("day").getAsLong() == day) {
                positions.add(position);
            }
        }
        positions.sort(BY_TIME);
        return positions;
    }

    /** The vehicle's latest position, or null when it has none. */
    public JsonObject latest(int vehicleId) {
        JsonObject latest = null;
        for (JsonObject position : list("positions")) {
            if (position.get("vehicleId").getAsInt() == vehicleId
                    && (latest == null || BY_TIME.compare(position, latest) > 0)) {
                latest = position;
            }
        }
        return latest;
    }

    /** What a position shows the vehicle doing: Running (moving), Idle (engine on) or Halted. */
    public static String state(JsonObject position) {
        if (position.get("speed").getAsDouble() > 0) {
            return RUNNING;
        }
        return position.get("ignition").getAsBoolean() ? IDLE : HALTED;
    }

    /** The state of the latest position, or Disconnected when none came in the last 24 hours. */
    public String status(int vehicleId) {
        JsonObject latest = latest(vehicleId);
        if (latest == null || dateTime(latest).isBefore(LocalDateTime.now().minusHours(24))) {
            return DISCONNECTED;
        }
        return state(latest);
    }

    /** Great-circle distance in km between two items with "lat" and "lng". */
    public static double km(JsonObject a, JsonObject b) {
        return km(a.get("lat").getAsDouble(), a.get("lng").getAsDouble(),
                b.get("lat").getAsDouble(), b.get("lng").getAsDouble());
    }

    public static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.sqrt(h));
    }

    /**
     * A stretch of one state: a trip (Running), a halt (Halted) or an idle (Idle). It lasts from
     * its first position to the first position of the next stretch (the last one to its own last
     * position), and its distance is the path over those positions.
     */
    public static final class Segment {
        public final String state;
        public final JsonObject start;
        public final JsonObject end;
        public final long seconds;
        public final double km;

        Segment(String state, JsonObject start, JsonObject end, double km) {
            this.state = state;
            this.start = start;
            this.end = end;
            this.seconds = ChronoUnit.SECONDS.between(dateTime(start), dateTime(end));
            this.km = km;
        }
    }

    /** Splits positions (one day's, oldest first) into stretches of one state each. */
    public static List<Segment> segments(List<JsonObject> positions) {
        List<Segment> segments = new ArrayList<>();
        int first = 0;
        double km = 0;
        for (int i = 1; i <= positions.size(); i++) {
            if (i < positions.size()) {
                km += km(positions.get(i - 1), positions.get(i));
            }
            if (i == positions.size() || !state(positions.get(i)).equals(state(positions.get(first)))) {
                JsonObject end = positions.get(Math.min(i, positions.size() - 1));
                segments.add(new Segment(state(positions.get(first)), positions.get(first), end, km));
                first = i;
                km = 0;
            }
        }
        return segments;
    }

    /** The positions above the data's speed limit. */
    public List<JsonObject> overSpeed(List<JsonObject> positions) {
        List<JsonObject> fast = new ArrayList<>();
        for (JsonObject position : positions) {
            if (position.get("speed").getAsDouble() > speedLimit()) {
                fast.add(position);
            }
        }
        return fast;
    }

    /** Whether a position lies inside a fence (centre lat/lng, radius in metres). */
    public static boolean inFence(JsonObject fence, JsonObject position) {
        return km(fence, position) * 1000 <= fence.get("radius").getAsDouble();
    }
}
