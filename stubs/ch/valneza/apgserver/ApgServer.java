/*
 * Stand-in for the ad-targeting SDK's event service (ch/dordario/apgconnect NetworkService, whose
 * base URL is the manifest's apgconnect-serverUrl meta-data), which no registry serves. It answers
 * the SDK's calls with the user, service configuration and keywords computed from what the app
 * sends: the user is the app instance id, the GPS service is enabled while the app reports a
 * location permission, and the keywords are the locale's language and region and the 0.1-degree
 * grid cell of the instance's last GPS event (as the geo stand-in computes it).
 *
 * Paths (under /apg/sdk/v1/, mounted on the content stand-in's port, where the setting points):
 *   POST initialize/, keywords/, event/publisher/ {"session_id", "device", "app", "locale"}
 *   POST event/gps/ {..., "payload": {"latitude", "longitude", ...}} -> keeps the instance's cell
 *        -> {"user_id", "configuration": {"gps": {"enabled"}}, "keywords": [...]}
 * A body without the app's instance id is answered 400, an unknown path 404.
 */
package ch.valneza.apgserver;

import ch.valneza.geoserver.GeoServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ApgServer implements HttpHandler {
    public static final String PATH = "/apg/sdk/v1/";
    private static final List<String> CALLS = List.of("initialize/", "keywords/", "event/publisher/", "event/gps/");
    /** The app's value for a refused location permission; the others name a granted one. */
    private static final int LOCATION_PERMISSION_DENIED = 13;

    private final Map<String, String> cellsByInstance = new ConcurrentHashMap<>();

    /** Serves the SDK's paths on an existing server. */
    public ApgServer mount(HttpServer existing) {
        existing.createContext(PATH, this);
        return this;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestURI().getPath().substring(PATH.length());
        if (!exchange.getRequestMethod().equals("POST") || !CALLS.contains(call)) {
            GeoServer.send(exchange, 404, "{\"error\":\"not found\"}");
            return;
        }
        try {
            JsonObject session = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject app = session.getAsJsonObject("app");
            String instance = app.get("app_instance_id").getAsString();
            if (call.equals("event/gps/")) {
                JsonObject payload = session.getAsJsonObject("payload");
                cellsByInstance.put(instance, (int) Math.floor(payload.get("latitude").getAsDouble() * 10) + "_"
                        + (int) Math.floor(payload.get("longitude").getAsDouble() * 10));
            }
            JsonObject gps = new JsonObject();
            gps.addProperty("enabled", app.get("location_permission").getAsInt() != LOCATION_PERMISSION_DENIED);
            JsonObject configuration = new JsonObject();
            configuration.add("gps", gps);
            JsonArray keywords = new JsonArray();
            JsonObject locale = session.getAsJsonObject("locale");
            if (!text(locale, "language").isEmpty()) keywords.add("lang_" + text(locale, "language"));
            if (!text(locale, "region").isEmpty()) keywords.add("region_" + text(locale, "region"));
            if (cellsByInstance.containsKey(instance)) keywords.add("geo_" + cellsByInstance.get(instance));
            JsonObject answer = new JsonObject();
            answer.addProperty("user_id", instance);
            answer.add("configuration", configuration);
            answer.add("keywords", keywords);
            GeoServer.send(exchange, 200, answer.toString());
        } catch (RuntimeException e) {
            GeoServer.send(exchange, 400, "{\"error\":\"bad request\"}");
        }
    }

    /** The object's text value, "" when it or the value is missing or null. */
    private static String text(JsonObject object, String key) {
        return object == null || !object.has(key) || object.get(key).isJsonNull() ? "" : object.get(key).getAsString();
    }

}
