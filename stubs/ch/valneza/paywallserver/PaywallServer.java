/*
 * Stand-in for the paywall sign-in and tracking service (the "track" host of the site, paths
 * cre-1.0/..., and its "login" host), which no registry serves. It answers on the site stand-in
 * (stubs/ch/valneza/siteserver: https://track.<site>/ and https://login.<site>/, the addresses the
 * app builds from the Remote Config websiteURL):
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
 *   GET    https://login.<site>/...?{query}                           the sign-in page: a form for
 *                                                                   the address and password that
 *                                                                   carries the app's query (origin,
 *                                                                   creId, device); a POST of it is
 *                                                                   refused (401): it opens no session
 * Sessions are opened by the sign-in (openSession) and end when they expire (expireSession) or
 * on logout. Paywalled content and ad-free users are set by a test's own call; nothing else
 * sets them.
 */
package ch.valneza.paywallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import ch.valneza.siteserver.SiteServer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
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

    private final HttpHandler track = this::handle;
    private final HttpHandler login = this::loginPage;
    private final Map<String, User> sessions = new ConcurrentHashMap<>();
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final Set<String> paywalled = ConcurrentHashMap.newKeySet();
    private final Set<String> adFree = ConcurrentHashMap.newKeySet();
    private final AtomicInteger devices = new AtomicInteger();

    public static void main(String[] args) throws IOException {
        new PaywallServer().start();
        System.out.println("paywall server on the track and login hosts of the site stand-in");
    }

    public void start() throws IOException {
        SiteServer.serve("track", track);
        SiteServer.serve("login", login);
    }

    public void stop() {
        SiteServer.leave("track", track);
        SiteServer.leave("login", login);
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

    private void loginPage(HttpExchange exchange) throws IOException {
        boolean post = "POST".equals(exchange.getRequestMethod());
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><body><form method=\"post\">");
        if (post) page.append("<p>Unknown address or wrong password.</p>");
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] field = (pair + "=").split("=", 2);
            page.append("<input type=\"hidden\" name=\"").append(escape(field[0])).append("\" value=\"")
                    .append(escape(field[1].replaceAll("=$", ""))).append("\">");
        }
        page.append("<input type=\"email\" name=\"email\"><input type=\"password\" name=\"password\">")
                .append("<button type=\"submit\">Login</button></form></body></html>");
        try {
            read(exchange.getRequestBody());
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            byte[] bytes = page.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(post ? 401 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }

    private static String escape(String raw) {
        String text = URLDecoder.decode(raw, StandardCharsets.UTF_8);
        return text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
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
