/*
 * Stand-in for the two geo targeting back ends the app sends the device's location to, which no
 * registry serves: the TDA geo service (UnityBrivetroGeoService, URL UnityTdaConfig.tdaGeoUrl) and
 * the APG geo data service (UnityApgGeoDataService, base URL UnityApgGeoConfig.apgGeoEndpoint).
 * Both answer with ad targeting keys computed from the coordinates: the 0.1-degree grid cell the
 * location falls in, e.g. 47.37/8.54 -> "473_85".
 *
 * Paths (those of res/values/app_config.xml: endpoint_tda_geo, endpoint_apg_geo):
 *   POST tda/geo  {"lat", "long", "accuracy_m", "client_ref"} -> {"dfpKV": {"geo_cell": [cell]}}
 *   POST apg/geo/gps/  {"ad_id", "latitude", "longitude", ...}  -> keeps the location of ad_id; 200
 *   GET  apg/geo/keywords/?ad_id=A&ad_tracking_enabled=B     -> ["geo_<cell>"] of A's last
 *        location, [] when none was sent
 * A body without coordinates is answered 400, an unknown path 404.
 * It runs on its own server (start(port); 0 picks a free port; main() reads the system property
 * geo.server.port, default 8767) or on another server's contexts (mount), e.g. the content
 * stand-in's at 127.0.0.1:8765, where the app's endpoint settings point.
 */
package ch.valneza.geoserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GeoServer implements HttpHandler {
    public static final String TDA_PATH = "/tda/geo";
    public static final String APG_PATH = "/apg/geo/";
    public static final int DEFAULT_PORT = 8767;

    private final Map<String, String> cellsByAdId = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private HttpServer server;

    public GeoServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        mount(server);
        server.start();
        return this;
    }

    /** Serves the geo paths on an existing server. */
    public GeoServer mount(HttpServer existing) {
        existing.createContext(TDA_PATH, this);
        existing.createContext(APG_PATH, this);
        return this;
    }

    /** The base URL of its own server, ending with a slash. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        GeoServer geoServer = new GeoServer().start(Integer.getInteger("geo.server.port", DEFAULT_PORT));
        System.out.println("geo stand-in on " + geoServer.getBaseUrl());
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        try {
            if (path.equals(TDA_PATH) && method.equals("POST")) {
                JsonObject request = readBody(exchange);
                JsonObject keys = new JsonObject();
                keys.add("geo_cell", single(cell(request.get("lat").getAsDouble(), request.get("long").getAsDouble())));
                JsonObject answer = new JsonObject();
                answer.add("dfpKV", keys);
                send(exchange, 200, gson.toJson(answer));
            } else if (path.equals(APG_PATH + "gps/") && method.equals("POST")) {
                JsonObject request = readBody(exchange);
                String adId = request.has("ad_id") && !request.get("ad_id").isJsonNull() ? request.get("ad_id").getAsString() : "";
                cellsByAdId.put(adId, cell(request.get("latitude").getAsDouble(), request.get("longitude").getAsDouble()));
                send(exchange, 200, "{}");
            } else if (path.equals(APG_PATH + "keywords/") && method.equals("GET")) {
                String adId = queryValue(exchange.getRequestURI().getRawQuery(), "ad_id");
                String cell = cellsByAdId.get(adId == null ? "" : adId);
                send(exchange, 200, gson.toJson(cell == null ? new JsonArray() : single("geo_" + cell)));
            } else {
                send(exchange, 404, "{\"error\":\"not found\"}");
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "{\"error\":\"bad request\"}");
        }
    }

    private static String cell(double latitude, double longitude) {
        return (int) Math.floor(latitude * 10) + "_" + (int) Math.floor(longitude * 10);
    }

    private static JsonArray single(String value) {
        JsonArray array = new JsonArray();
        array.add(value);
        return array;
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        return JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String queryValue(String rawQuery, String key) {
        if (rawQuery == null) return null;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(key)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /** Answers with a JSON body (also the APG stand-in's answers). */
    public static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
