/*
 * Stand-in for the push back end (the receiver manager and the push group subscriptions that the
 * push library's PushApi calls with the URLs of the Remote Config "push_library" JSON), which no
 * registry serves. It keeps the subscribed push groups of each push token and answers from them. Sending pushes is FCM's part and is not stood in for here.
 *
 * Paths (under /push/, the paths of the default push_library config):
 *   GET register?token=T&app=P                      -> registers T (groups it has stay); "OK"
 *   GET subscriptions?token=T                       -> <groups><group_name>g</group_name>...</groups>
 *   GET subscribe?token=T&group_name[]=a&group_name[]=b -> T's groups become exactly a, b; "OK"
 *   GET subscribe_single?token=T&group_name=g       -> adds g to T's groups; "OK"
 *   GET unsubscribe_single?token=T&group_name=g     -> removes g from T's groups; "OK"
 * A request without a token is answered 400, an unknown path 404.
 * It runs on its own server (start(port); 0 picks a free port; main() reads the system property
 * push.server.port, default 8766) or on another server's /push/ context (mount), e.g. the content
 * stand-in's at 127.0.0.1:8765, the address the default push_library config names.
 */
package ch.valneza.pushserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PushServer implements HttpHandler {
    public static final String PATH = "/push/";
    public static final int DEFAULT_PORT = 8766;

    private final Map<String, Set<String>> groups = new ConcurrentHashMap<>();
    private HttpServer server;

    /** Serves the push paths on a server of its own at 127.0.0.1:port. */
    public PushServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        mount(server);
        server.start();
        return this;
    }

    /** Serves the push paths under /push/ of an existing server. */
    public PushServer mount(HttpServer existing) {
        existing.createContext(PATH, this);
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    /** The address the push_library URLs start with, e.g. http://127.0.0.1:8766/push/ */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public static void main(String[] args) throws IOException {
        PushServer pushServer = new PushServer().start(Integer.getInteger("push.server.port", DEFAULT_PORT));
        System.out.println("push stand-in on " + pushServer.getBaseUrl());
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String action = exchange.getRequestURI().getPath().substring(PATH.length());
        Map<String, List<String>> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String token = first(query, "token");
        if (token == null || token.isEmpty()) {
            send(exchange, 400, "missing token");
            return;
        }
        Set<String> tokenGroups = groups.computeIfAbsent(token, t -> new LinkedHashSet<>());
        synchronized (tokenGroups) {
            switch (action) {
                case "register":
                    send(exchange, 200, "OK");
                    return;
                case "subscriptions":
                    StringBuilder xml = new StringBuilder("<groups>");
                    for (String group : tokenGroups) {
                        xml.append("<group_name>").append(escape(group)).append("</group_name>");
                    }
                    send(exchange, 200, xml.append("</groups>").toString());
                    return;
                case "subscribe":
                    tokenGroups.clear();
                    tokenGroups.addAll(query.getOrDefault("group_name[]", new ArrayList<>()));
                    send(exchange, 200, "OK");
                    return;
                case "subscribe_single":
                case "unsubscribe_single":
                    String group = first(query, "group_name");
                    if (group == null || group.isEmpty()) {
                        send(exchange, 400, "missing group_name");
                        return;
                    }
                    if (action.equals("subscribe_single")) tokenGroups.add(group);
                    else tokenGroups.remove(group);
                    send(exchange, 200, "OK");
                    return;
                default:
                    send(exchange, 404, "not found");
            }
        }
    }

    private static String first(Map<String, List<String>> query, String key) {
        List<String> values = query.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static Map<String, List<String>> parseQuery(String rawQuery) {
        Map<String, List<String>> query = new ConcurrentHashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return query;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                body.startsWith("<") ? "application/xml; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
