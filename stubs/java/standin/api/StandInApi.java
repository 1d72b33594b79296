/*
 * Stand-in for the tracking server's API, which cannot be had: a small HTTP server on 127.0.0.1
 * that answers the app's POST paths from one JSON data file (system property standin.data,
 * default stubs/data/api-data.json), computing each answer from the data and the request.
 * Each instance loads its own copy of the data, so what a request changes lives only in it.
 * Endpoint groups (AccountEndpoints, ...) register their paths in register() below.
 */
package standin.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInApi implements AutoCloseable {

    /** Answers one endpoint: gets the request body, returns the JSON answer. */
    public interface Handler {
        JsonObject handle(JsonObject request);
    }

    /** Thrown by handlers for a request the endpoint cannot take; answered with HTTP 400. */
    public static final class BadRequest extends RuntimeException {
        public BadRequest(String message) {
            super(message);
        }
    }

    private final HttpServer server;
    private final StandInData data;
    private final Map<String, Handler> routes = new HashMap<>();
    private Headers headers;

    private StandInApi(HttpServer server, StandInData data) {
        this.server = server;
        this.data = data;
    }

    /** Starts a server on 127.0.0.1 and the given port (0 takes a free one) with fresh data. */
    public static StandInApi start(int port) throws IOException {
        StandInData data = StandInData.load(System.getProperty("standin.data", "stubs/data/api-data.json"));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StandInApi api = new StandInApi(server, data);
        api.register();
        server.createContext("/", api::serve);
        server.start();
        return api;
    }

    private void register() {
        new AccountEndpoints(data).register(this);
        new VehicleEndpoints(data).register(this);
        new CartEndpoints(this).register(this);
        new ReportEndpoints(data).register(this);
        new DashboardEndpoints(data).register(this);
        new AlertEndpoints(data).register(this);
        new MapEndpoints(data).register(this);
        new FenceAndSpeedEndpoints(data).register(this);
    }

    /** The base URL, with a trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public StandInData data() {
        return data;
    }

    /** Answers POST requests to exactly this path with the handler. */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StandInApi api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(api.url());
    }

    private void serve(HttpExchange exchange) throws IOException {
        try (exchange) {
            Handler handler = routes.get(exchange.getRequestURI().getPath());
            if (handler == null || !"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            int code = 200;
            JsonObject answer;
            try {
                JsonObject request = type != null && type.startsWith("multipart/form-data")
                        ? multipart(body, type) : json(body);
                synchronized (data) {
                    headers = exchange.getRequestHeaders();
                    answer = handler.handle(request);
                }
            } catch (BadRequest e) {
                code = 400;
                answer = new JsonObject();
                answer.addProperty("errorMsg", e.getMessage());
            }
            byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(code, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        }
    }

    private static JsonObject json(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement element = new JsonParser().parse(text);
            if (element.isJsonObject()) {
                return element.getAsJsonObject();
            }
        } catch (RuntimeException e) {
            // falls through to the 400 below
        }
        throw new BadRequest("The request body is not a JSON object");
    }

    /** Text parts become string members; a file part becomes a member holding its file name. */
    private static JsonObject multipart(byte[] body, String type) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!boundary.find()) {
            throw new BadRequest("The multipart body has no boundary");
        }
        JsonObject request = new JsonObject();
        // ISO-8859-1 maps each byte to one char, so text parts can be turned back into UTF-8.
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split("--" + Pattern.quote(boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            String value = part.substring(split + 4).replaceFirst("\r\n$", "");
            request.addProperty(name.group(1), file.find() ? file.group(1)
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return request;
    }

    /** A header of the request being answered (handlers run one at a time), or null. */
    public String header(String name) {
        return headers.getFirst(name);
    }

    /** A required member as text (numbers are taken as their text). */
    public static String text(JsonObject request, String key) {
        JsonElement value = request.get(key);
        if (value == null || !value.isJsonPrimitive()) {
            throw new BadRequest("Missing " + key);
        }
        return value.getAsString();
    }

    /** A required member as a whole number, sent either as a number or as text. */
    public static int number(JsonObject request, String key) {
        String value = text(request, key).trim();
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new BadRequest(key + " is not a number: " + value);
        }
    }

    /** An optional member as text, or the fallback when it is absent. */
    public static String text(JsonObject request, String key, String fallback) {
        JsonElement value = request.get(key);
        return value instanceof JsonPrimitive ? value.getAsString() : fallback;
    }

    /** {"status": status}, for handlers to add to. */
    public static JsonObject status(String status) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        return answer;
    }
}
