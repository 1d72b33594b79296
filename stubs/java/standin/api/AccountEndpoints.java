/*
 * Stand-in for the tracking server's API, which cannot be had: the account endpoints (login,
 * forgot password, app version, logout, force logout, the user's logged-in devices, the user's
 * vehicles), answered from the users and vehicles of the data set.
 */
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

final class AccountEndpoints {

    private final StandInData data;

    AccountEndpoints(StandInData data) {
        this.data = data;
    }

    void register(StandInApi api) {
        api.route("/proApi/v1/login/", this::login);
        api.route("/proApi/v1/forget/", this::forget);
        api.route("/proApi/v1/getAppVersion/", this::appVersion);
        api.route("/proApi/v1/appLogout/", this::logout);
        api.route("/proApi/v1/forceLogout/", this::forceLogout);
        api.route("/apGWTTi/v1/parent_vehicles/", this::devices);
        api.route("/proApi/v1/getVehicles/", this::vehicles);
    }

    private JsonObject login(JsonObject request) {
        String uuid = StandInApi.text(request, "uuid");
        String password = StandInApi.text(request, "password");
        JsonObject user = data.userByName(StandInApi.text(request, "username"));
        if (user == null) {
            return StandInApi.status("2");
        }
        if (!user.get("password").getAsString().equals(password)) {
            return StandInApi.status("3");
        }
        if (!user.get("active").getAsBoolean()) {
            return StandInApi.status("4");
        }
        if (deviceIndex(user, uuid) < 0) {
            JsonObject device = new JsonObject();
            device.addProperty("uuid", uuid);
            user.getAsJsonArray("devices").add(device);
        }
        int userId = user.get("userId").getAsInt();
        JsonObject login = new JsonObject();
        login.addProperty("userId", userId);
        login.add("email", user.get("email"));
        login.add("mobileNumber", user.get("mobileNumber"));
        login.addProperty("uuid", uuid);
        login.addProperty("token",
                UUID.nameUUIDFromBytes((userId + ":" + uuid).getBytes(StandardCharsets.UTF_8)).toString());
        JsonObject answer = StandInApi.status("1");
        answer.add("data", login);
        return answer;
    }

    private JsonObject forget(JsonObject request) {
        if (data.userByName(StandInApi.text(request, "userName")) == null) {
            return notFound();
        }
        JsonObject answer = StandInApi.status("1");
        answer.addProperty("error", "");
        return answer;
    }

    private JsonObject appVersion(JsonObject request) {
        JsonObject answer = StandInApi.status("1");
        answer.add("version", data.root().get("appVersion"));
        return answer;
    }

    private JsonObject logout(JsonObject request) {
        String uuid = StandInApi.text(request, "uuid");
        JsonObject user = data.user(StandInApi.number(request, "userId"));
        if (user == null) {
            return notFound();
        }
        int index = deviceIndex(user, uuid);
        if (index >= 0) {
            user.getAsJsonArray("devices").remove(index);
        }
        return StandInApi.status("1");
    }

    private JsonObject forceLogout(JsonObject request) {
        JsonObject user = data.user(StandInApi.number(request, "userId"));
        if (user == null) {
            return notFound();
        }
        user.add("devices", new JsonArray());
        return StandInApi.status("1");
    }

    private JsonObject devices(JsonObject request) {
        JsonObject user = data.user(StandInApi.number(request, "userId"));
        if (user == null) {
            return notFound();
        }
        JsonObject answer = StandInApi.status("1");
        answer.add("deviceLimit", user.get("deviceLimit"));
        answer.add("data", user.getAsJsonArray("devices").deepCopy());
        return answer;
    }

    private JsonObject vehicles(JsonObject request) {
        JsonArray list = new JsonArray();
        for (JsonObject vehicle : data.vehiclesOf(StandInApi.number(request, "userId"))) {
            JsonObject item = new JsonObject();
            item.add("id", vehicle.get("id"));
            item.add("vehicleNumber", vehicle.get("vehicleNumber"));
            list.add(item);
        }
        if (list.size() == 0) {
            return StandInApi.status("2");
        }
        JsonObject answer = StandInApi.status("1");
        answer.add("data", list);
        return answer;
    }

    private static int deviceIndex(JsonObject user, String uuid) {
        JsonArray devices = user.getAsJsonArray("devices");
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).getAsJsonObject().get("uuid").getAsString().equals(uuid)) {
                return i;
            }
        }
        return -1;
    }

    private static JsonObject notFound() {
        JsonObject answer = StandInApi.status("2");
        answer.addProperty("error", "User not found");
        return answer;
    }
}
