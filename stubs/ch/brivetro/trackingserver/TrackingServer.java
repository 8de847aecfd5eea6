/*
 * Stand-in for the analytics back end of the analytics SDK (ch.brivetro.digital.BeagleNative),
 * which no registry serves. A small HTTP server on 127.0.0.1 under the path /tda:
 *   GET  /tda[/dev]/mobile/settings/{appId}-android/sdk.json   the SDK settings; their batch endpoint
 *                                                        points back at this server
 *   POST /tda/events/{topic}                             records the batch it receives
 * A batch is refused (answered 503, not recorded) while refusals are pending (refuseNext), so the
 * SDK keeps it for its next flush.
 * The port is a setting: the constructor's port (0 picks a free one), or for main() the system
 * property tracking.server.port (default 8766, the port of tda_sdk_base_url in
 * res/values/tda_sdk_config.xml).
 */
package ch.brivetro.trackingserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TrackingServer {
    private static final String SETTINGS_PATH = "/mobile/settings/";
    private static final String EVENTS_PREFIX = "/tda/events/";

    /** One batch received: its topic and JSON body. */
    public static final class Batch {
        public final String topic;
        public final String body;

        Batch(String topic, String body) {
            this.topic = topic;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final BlockingQueue<Batch> batches = new LinkedBlockingQueue<>();
    private final AtomicInteger refusals = new AtomicInteger();
    private final AtomicInteger refused = new AtomicInteger();

    public TrackingServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/tda/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The SDK's base url for this server: {@code http://127.0.0.1:<port>/tda}. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/tda";
    }

    /** The next {@code count} batches are refused. */
    public void refuseNext(int count) {
        refusals.set(count);
    }

    /** How many batches were refused so far. */
    public int refusedCount() {
        return refused.get();
    }

    /**
     * The next batch recorded for {@code topic} from the installation {@code clientRef} (any, when
     * null) within the timeout, or null; other batches are dropped.
     */
    public Batch nextBatch(String topic, String clientRef, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        long left;
        while ((left = end - System.currentTimeMillis()) > 0) {
            Batch batch = batches.poll(left, TimeUnit.MILLISECONDS);
            if (batch != null && batch.topic.equals(topic)
                    && (clientRef == null || batch.body.contains("\"clientRef\":\"" + clientRef + "\""))) {
                return batch;
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if ("GET".equals(exchange.getRequestMethod()) && path.contains(SETTINGS_PATH) && path.endsWith("-android/sdk.json")) {
                String settings = "{\"endpoints\":{\"default\":\"" + baseUrl() + "/events/{topic}\"},"
                        + "\"whitelistedProps\":[\"sessionId\",\"clientRef\"]}";
                send(exchange, 200, settings);
            } else if ("POST".equals(exchange.getRequestMethod()) && path.startsWith(EVENTS_PREFIX)) {
                String body = read(exchange.getRequestBody());
                if (refusals.getAndUpdate(n -> Math.max(0, n - 1)) > 0) {
                    refused.incrementAndGet();
                    send(exchange, 503, "");
                } else {
                    batches.add(new Batch(path.substring(EVENTS_PREFIX.length()), body));
                    send(exchange, 200, "");
                }
            } else {
                send(exchange, 404, "");
            }
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        TrackingServer server = new TrackingServer(Integer.getInteger("tracking.server.port", 8766));
        server.start();
        System.out.println("tracking stand-in at " + server.baseUrl());
    }
}
