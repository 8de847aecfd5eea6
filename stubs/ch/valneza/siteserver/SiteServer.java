/*
 * Stand-in for the web site's HTTPS hosts, which no registry serves: the site that the Remote
 * Config setting websiteURL names (https://<site>/..., its comments pages) and its "track" and
 * "login" hosts (the paywall's service and sign-in page). The app builds those addresses with
 * https and no port; the test JVM resolves the names to this machine (src/test/resources/site-hosts)
 * and trusts the certificate the build makes for them (its javax.net.ssl key and trust store, see
 * the pom). One HTTPS listener on 127.0.0.1 (port: system property site.server.port, default 443,
 * the port of an https address without one) hands each request to the stand-in that serves the
 * first label of its host ("track", "login"); any other host goes to the one serving the site
 * itself (""). It listens while some stand-in serves on it.
 */
package ch.valneza.siteserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLContext;

public final class SiteServer {
    private static final Map<String, HttpHandler> hosts = new ConcurrentHashMap<>();
    private static HttpsServer server;

    private SiteServer() {
    }

    /** Serves the hosts whose first label is [label] ("" for the site itself) with [handler]. */
    public static synchronized void serve(String label, HttpHandler handler) throws IOException {
        if (server == null) {
            HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                    Integer.getInteger("site.server.port", 443)), 0);
            try {
                https.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
            https.createContext("/", SiteServer::handle);
            https.start();
            server = https;
        }
        hosts.put(label, handler);
    }

    /** Ends [handler]'s serving of [label]; the listener closes when no stand-in serves any more. */
    public static synchronized void leave(String label, HttpHandler handler) {
        hosts.remove(label, handler);
        if (hosts.isEmpty() && server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host"));
        HttpHandler handler = hosts.getOrDefault(host.substring(0, Math.max(host.indexOf('.'), 0)), hosts.get(""));
        if (handler != null) {
            handler.handle(exchange);
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        }
    }
}
