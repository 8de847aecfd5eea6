/*
 * Stand-in for the paywall sign-in and tracking service (the "track" host of the site, paths
 * cre-1.0/...), which no registry serves. A small HTTP server on 127.0.0.1:
 *   GET    /cre-1.0/api/auth/service/{service}/session/{sessionId}   200 with the session's user
 *                                                                   while it is open, else 404
 *   DELETE /cre-1.0/api/auth/service/{service}/session/{sessionId}   closes the session (logout)
 *   POST   /cre-1.0/tracking/service/{service}/stream                registers a device: a new
 *                                                                   tracking id
 *   POST   /cre-1.0/tracking/service/{service}/stream/{trackingId}   records the page view; answers
 *                                                                   "overlay" for content put behind
 *                                                                   the paywall (overlayFor) when
 *                                                                   no open session is sent, else
 *                                                                   "none"; a session's user marked
 *                                                                   ad-free (setAdFree) gets the
 *                                                                   "ad_free" snippet parameter
 * Sessions are opened by the sign-in (openSession) and end when they expire (expireSession) or
 * on logout. Paywalled content and ad-free users are set by a test's own call; nothing else
 * sets them. The port is a setting: the constructor's port (0 picks a free one), or for main()
 * the system property paywall.server.port (default 8767).
 */
package ch.valneza.paywallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class PaywallServer {
    private static final String SESSION_PATH = "/cre-1.0/api/auth/service/";
    private static final String STREAM_PATH = "/cre-1.0/tracking/service/";

    private static final class User {
        final String id;
        final String login;

        User(String id, String login) {
            this.id = id;
            this.login = login;
        }
    }

    private final HttpServer server;
    private final Map<String, User> sessions = new ConcurrentHashMap<>();
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final Set<String> paywalled = ConcurrentHashMap.newKeySet();
    private final Set<String> adFree = ConcurrentHashMap.newKeySet();
    private final AtomicInteger devices = new AtomicInteger();

    public PaywallServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        PaywallServer server = new PaywallServer(Integer.getInteger("paywall.server.port", 8767));
        server.start();
        System.out.println("paywall server on " + server.baseUrl());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** http://127.0.0.1:port, without a trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The session-validation base URL of a service; the session id is appended to it. */
    public String sessionUrl(String service) {
        return baseUrl() + SESSION_PATH + service + "/session/";
    }

    public void openSession(String sessionId, String userId, String login) {
        sessions.put(sessionId, new User(userId, login));
    }

    public void expireSession(String sessionId) {
        sessions.remove(sessionId);
    }

    /** Puts the content behind the paywall: its page views without an open session get the overlay. */
    public void overlayFor(String contentId) {
        paywalled.add(contentId);
    }

    /** The session's user has an ad-free subscription. */
    public void setAdFree(String sessionId) {
        adFree.add(sessionId);
    }

    /** The tracking-stream base URL of a service; the tracking id is appended to it. */
    public String streamUrl(String service) {
        return baseUrl() + STREAM_PATH + service + "/stream";
    }

    public boolean isSessionOpen(String sessionId) {
        return sessions.containsKey(sessionId);
    }

    /** The tracking events received, as "event:body". */
    public List<String> events() {
        return events;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        String body = read(exchange.getRequestBody());
        try {
            if (path.startsWith(SESSION_PATH) && path.contains("/session/")) {
                String sessionId = path.substring(path.lastIndexOf("/session/") + "/session/".length());
                User user = sessions.get(sessionId);
                if (user == null) {
                    send(exchange, 404, "{\"status\":\"error\",\"message\":\"session not found\"}");
                } else if ("DELETE".equals(method)) {
                    sessions.remove(sessionId);
                    send(exchange, 200, "{\"status\":\"ok\"}");
                } else {
                    send(exchange, 200, "{\"status\":\"ok\",\"data\":{\"session\":{\"user\":{\"id\":\""
                            + user.id + "\",\"login\":\"" + user.login
                            + "\"},\"masterdata\":{\"first_name\":null,\"last_name\":null}}}}");
                }
            } else if (path.startsWith(STREAM_PATH) && path.endsWith("/stream") && "POST".equals(method)) {
                send(exchange, 200, "{\"status\":\"ok\",\"tracking_id\":\"t-" + devices.incrementAndGet() + "\"}");
            } else if (path.startsWith(STREAM_PATH) && "POST".equals(method)) {
                events.add(path.substring(path.lastIndexOf('/') + 1) + ":" + body);
                send(exchange, 200, pageView(body));
            } else {
                send(exchange, 404, "{\"status\":\"error\"}");
            }
        } finally {
            exchange.close();
        }
    }

    private String pageView(String body) {
        JsonObject view = JsonParser.parseString(body).getAsJsonObject();
        String contentId = view.has("content_id") ? view.get("content_id").getAsString() : null;
        String sessionId = view.has("session_id") ? view.get("session_id").getAsString() : null;
        boolean loggedIn = sessionId != null && sessions.containsKey(sessionId);
        JsonObject data = new JsonObject();
        data.addProperty("type", contentId != null && paywalled.contains(contentId) && !loggedIn ? "overlay" : "none");
        data.add("parameters", new JsonArray());
        if (loggedIn && adFree.contains(sessionId)) {
            JsonArray parameters = new JsonArray();
            parameters.add("ad_free");
            JsonObject snippet = new JsonObject();
            snippet.add("parameters", parameters);
            JsonObject groups = new JsonObject();
            groups.add("cms_snippet", snippet);
            data.add("action_groups", groups);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "ok");
        answer.add("data", data);
        return answer.toString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toString(StandardCharsets.UTF_8.name());
    }

    private static void send(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
