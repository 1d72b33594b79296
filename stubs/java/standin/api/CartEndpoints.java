/*
 * Stand-in for the tracking server's API, which cannot be had, and for the payment gateway's token
 * API: the renewal categories, the user's cart (add, view with total, remove), the order a purchase
 * makes of the cart, a gateway token for that order (cftoken/order, which checks the app's
 * credential headers and the order's amount), and the payment result, which renews the cart's
 * items (pushes each vehicle's subscription due date by the category's days) and empties it.
 */
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class CartEndpoints {

    private final StandInApi api;
    private final StandInData data;
    private final VehicleEndpoints vehicles;
    /** Orders by id: userId, orderAmount, the cart item ids bought, paid. */
    private final Map<String, JsonObject> orders = new HashMap<>();

    CartEndpoints(StandInApi api) {
        this.api = api;
        this.data = api.data();
        this.vehicles = new VehicleEndpoints(data);
    }

    void register(StandInApi api) {
        api.route("/proApi/v1/subscriptionCategory/", this::categories);
        api.route("/proApi/v1/addToCart/", this::add);
        api.route("/proApi/v1/viewCart/", this::view);
        api.route("/proApi/v1/remove_from_Cart/", this::remove);
        api.route("/proApi/v1/payment_buy_now/", this::buyNow);
        api.route("/api/v2/cftoken/order/", this::token);
        api.route("/proApi/v1/payment_success_mobile_api/", this::paid);
    }

    private JsonObject category(int id) {
        for (JsonObject category : data.list("categories")) {
            if (category.get("id").getAsInt() == id) {
                return category;
            }
        }
        throw new StandInApi.BadRequest("No such category");
    }

    private List<JsonObject> cartOf(int userId) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : data.list("cart")) {
            if (item.get("userId").getAsInt() == userId) {
                items.add(item);
            }
        }
        return items;
    }

    private int total(List<JsonObject> items) {
        int total = 0;
        for (JsonObject item : items) {
            total += category(item.get("categoryId").getAsInt()).get("price").getAsInt();
        }
        return total;
    }

    private static JsonObject error(String status, String message) {
        JsonObject answer = StandInApi.status(status);
        answer.addProperty("error", message);
        return answer;
    }

    /** The categories a vehicle of the user can be renewed with, with their prices. */
    private JsonObject categories(JsonObject request) {
        vehicles.ownVehicle(request);
        JsonObject answer = StandInApi.status(data.list("categories").isEmpty() ? "2" : "1");
        answer.add("data", data.root().get("categories"));
        return answer;
    }

    /** Puts a category for a vehicle of the user in the cart, once. */
    private JsonObject add(JsonObject request) {
        int userId = StandInApi.number(request, "userId");
        int vehicleId = vehicles.ownVehicle(request).get("id").getAsInt();
        int categoryId = category(StandInApi.number(request, "categoryId")).get("id").getAsInt();
        int next = 1;
        for (JsonObject item : data.list("cart")) {
            if (item.get("userId").getAsInt() == userId && item.get("vehicleId").getAsInt() == vehicleId
                    && item.get("categoryId").getAsInt() == categoryId) {
                return error("0", "Already in the cart");
            }
            next = Math.max(next, item.get("id").getAsInt() + 1);
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", next);
        item.addProperty("userId", userId);
        item.addProperty("vehicleId", vehicleId);
        item.addProperty("categoryId", categoryId);
        data.add("cart", item);
        return StandInApi.status("1");
    }

    /** The user's cart: each item's vehicle, category and price, and the total. */
    private JsonObject view(JsonObject request) {
        List<JsonObject> items = cartOf(StandInApi.number(request, "userId"));
        if (items.isEmpty()) {
            return StandInApi.status("2");
        }
        JsonArray rows = new JsonArray();
        for (JsonObject item : items) {
            JsonObject category = category(item.get("categoryId").getAsInt());
            JsonObject row = new JsonObject();
            row.addProperty("cartId", item.get("id").getAsString());
            row.addProperty("vehicleNumber", data.vehicle(item.get("vehicleId").getAsInt()).get("vehicleNumber").getAsString());
            row.addProperty("name", category.get("name").getAsString());
            row.addProperty("price", category.get("price").getAsString());
            rows.add(row);
        }
        JsonObject answer = StandInApi.status("1");
        answer.add("data", rows);
        answer.addProperty("total", String.valueOf(total(items)));
        return answer;
    }

    private JsonObject remove(JsonObject request) {
        int cartId = StandInApi.number(request, "cartId");
        for (JsonObject item : cartOf(StandInApi.number(request, "userId"))) {
            if (item.get("id").getAsInt() == cartId) {
                data.remove("cart", item);
                return StandInApi.status("1");
            }
        }
        return error("0", "Not in the cart");
    }

    /** An order for everything in the user's cart, for the cart's total. */
    private JsonObject buyNow(JsonObject request) {
        int userId = StandInApi.number(request, "userId");
        List<JsonObject> items = cartOf(userId);
        if (items.isEmpty()) {
            return error("2", "The cart is empty");
        }
        JsonArray ids = new JsonArray();
        items.forEach(item -> ids.add(item.get("id")));
        String orderId = "ORDER" + (orders.size() + 1);
        JsonObject order = new JsonObject();
        order.addProperty("userId", userId);
        order.addProperty("orderAmount", String.valueOf(total(items)));
        order.add("items", ids);
        orders.put(orderId, order);
        JsonObject answer = StandInApi.status("1");
        answer.addProperty("orderId", orderId);
        answer.add("orderAmount", order.get("orderAmount"));
        return answer;
    }

    /** The gateway's token for an order, given the app's credentials and the order's amount. */
    private JsonObject token(JsonObject request) {
        JsonObject answer = StandInApi.status("ERROR");
        JsonObject order = orders.get(StandInApi.text(request, "orderId"));
        if (isEmpty(api.header("x-client-id")) || isEmpty(api.header("x-client-secret"))) {
            answer.addProperty("message", "Missing app credentials");
        } else if (order == null || order.has("paid")) {
            answer.addProperty("message", "Order not found or already paid");
        } else if (StandInApi.number(request, "orderAmount") != order.get("orderAmount").getAsInt()
                || !"INR".equals(StandInApi.text(request, "orderCurrency"))) {
            answer.addProperty("message", "Order amount or currency does not match");
        } else {
            answer = StandInApi.status("OK");
            answer.addProperty("message", "Token generated");
            answer.addProperty("cftoken", UUID.randomUUID().toString());
        }
        return answer;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** A paid order: renews its items still in the cart and takes them out of it. */
    private JsonObject paid(JsonObject request) {
        JsonObject order = orders.get(StandInApi.text(request, "orderId"));
        if (order == null || order.get("userId").getAsInt() != StandInApi.number(request, "userId")) {
            return error("0", "No such order");
        }
        if (order.has("paid") || isEmpty(StandInApi.text(request, "referenceId", ""))) {
            return error("0", "Order already paid or no payment reference");
        }
        order.addProperty("paid", StandInApi.text(request, "referenceId"));
        for (JsonObject item : cartOf(order.get("userId").getAsInt())) {
            if (!order.getAsJsonArray("items").contains(item.get("id"))) {
                continue;
            }
            int days = category(item.get("categoryId").getAsInt()).get("days").getAsInt();
            for (JsonObject due : data.list("subscriptions")) {
                if (due.get("vehicleId").getAsInt() == item.get("vehicleId").getAsInt()) {
                    due.addProperty("dueInDays", Math.max(due.get("dueInDays").getAsInt(), 0) + days);
                }
            }
            data.remove("cart", item);
        }
        return StandInApi.status("1");
    }
}
