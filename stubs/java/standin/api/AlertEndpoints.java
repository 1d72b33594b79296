/*
 * Stand-in for the tracking server's API, which cannot be had: the alert and reminder endpoints
 * (how many alerts of each type the user's vehicles have, the vehicles with alerts of a type, one
 * vehicle's alerts of a type with their read status, and one vehicle's document or subscription
 * dates).
 */
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class AlertEndpoints {

    private final StandInData data;

    AlertEndpoints(StandInData data) {
        this.data = data;
    }

    void register(StandInApi api) {
        api.route("/proApi/v1/alertTypes/", this::alertTypes);
        api.route("/proApi/v1/alertVehicles/", this::alertVehicles);
        api.route("/proApi/v1/alertDetails/", this::alertDetails);
        api.route("/proApi/v1/reminder/", this::reminder);
    }

    /** The vehicle's alerts of a type, newest first. */
    private List<JsonObject> alerts(int vehicleId, String type) {
        List<JsonObject> alerts = new ArrayList<>();
        for (JsonObject alert : data.list("alerts")) {
            if (alert.get("vehicleId").getAsInt() == vehicleId && alert.get("type").getAsString().equals(type)) {
                alerts.add(alert);
            }
        }
        alerts.sort((a, b) -> StandInData.dateTime(b).compareTo(StandInData.dateTime(a)));
        return alerts;
    }

    /** Each alert type the server knows with how many alerts the user's vehicles have of it. */
    private JsonObject alertTypes(JsonObject request) {
        List<JsonObject> vehicles = data.vehiclesOf(StandInApi.number(request, "userId"));
        if (vehicles.isEmpty()) {
            return StandInApi.status("2");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement type : data.root().getAsJsonArray("alertTypes")) {
            int count = 0;
            for (JsonObject vehicle : vehicles) {
                count += alerts(vehicle.get("id").getAsInt(), type.getAsString()).size();
            }
            JsonObject row = new JsonObject();
            row.add("type", type);
            row.addProperty("count", String.valueOf(count));
            rows.add(row);
        }
        JsonObject answer = StandInApi.status("1");
        answer.add("data", rows);
        return answer;
    }

    /**
     * The user's vehicles with alerts of the type, latest alert first, paged: how many alerts,
     * when the latest came and whether all of them are read.
     */
    private JsonObject alertVehicles(JsonObject request) {
        String type = StandInApi.text(request, "type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject vehicle : data.vehiclesOf(StandInApi.number(request, "userId"))) {
            List<JsonObject> alerts = alerts(vehicle.get("id").getAsInt(), type);
            if (!alerts.isEmpty()) {
                boolean read = true;
                for (JsonObject alert : alerts) {
                    read &= alert.get("read").getAsBoolean();
                }
                JsonObject row = new JsonObject();
                row.add("id", vehicle.get("id"));
                row.add("vehicleNo", vehicle.get("vehicleNumber"));
                row.addProperty("count", String.valueOf(alerts.size()));
                row.addProperty("notifyDate", StandInData.format(alerts.get(0)));
                row.addProperty("readStatus", read);
                rows.add(row);
            }
        }
        rows.sort((a, b) -> b.get("notifyDate").getAsString().compareTo(a.get("notifyDate").getAsString()));
        return page(rows, request);
    }

    /** The vehicle's alerts of the type, newest first, paged, each with its read status. */
    private JsonObject alertDetails(JsonObject request) {
        int vehicleId = StandInApi.number(request, "vehicleId");
        if (data.vehicle(vehicleId) == null) {
            throw new StandInApi.BadRequest("No such vehicle");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject alert : alerts(vehicleId, StandInApi.text(request, "type"))) {
            JsonObject row = new JsonObject();
            row.add("alertMessage", alert.get("message"));
            row.addProperty("notifyDate", StandInData.format(alert));
            row.add("readStatus", alert.get("read"));
            rows.add(row);
        }
        return page(rows, request);
    }

    /** Rows of the requested page ("limit" rows a page, pages from 1), or status "2". */
    private static JsonObject page(List<JsonObject> rows, JsonObject request) {
        int limit = StandInApi.number(request, "limit");
        int page = StandInApi.number(request, "page");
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

    /**
     * One of the user's vehicles with its due dates, soonest first: for type "renewals" each
     * document's, for "subscription" the subscription's.
     */
    private JsonObject reminder(JsonObject request) {
        JsonObject vehicle = new VehicleEndpoints(data).ownVehicle(request);
        String type = StandInApi.text(request, "type");
        String list = "renewals".equals(type) ? "documents" : "subscription".equals(type) ? "subscriptions" : null;
        List<JsonObject> dues = new ArrayList<>();
        for (JsonObject due : list == null ? new ArrayList<JsonObject>() : data.list(list)) {
            if (due.get("vehicleId").getAsInt() == vehicle.get("id").getAsInt()) {
                dues.add(due);
            }
        }
        if (dues.isEmpty()) {
            return StandInApi.status("2");
        }
        dues.sort((a, b) -> a.get("dueInDays").getAsInt() - b.get("dueInDays").getAsInt());
        JsonArray rows = new JsonArray();
        for (JsonObject due : dues) {
            JsonObject row = new JsonObject();
            row.addProperty("name", due.has("type") ? due.get("type").getAsString() : "Subscription");
            row.addProperty("date", LocalDate.now().plusDays(due.get("dueInDays").getAsInt()).format(StandInData.DATE));
            rows.add(row);
        }
        JsonObject answer = StandInApi.status("1");
        answer.add("vehicleNumber", vehicle.get("vehicleNumber"));
        answer.add("data", rows);
        return answer;
    }
}
