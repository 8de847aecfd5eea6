package ch.brivetro.digital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.location.Location;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import ch.brivetro.digital.tracking.EventTracker;

import app.location.tracking.LocationTracker;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The analytics SDK against a local tracking server: the SDK settings name the batch endpoint,
 * tracked events are kept and sent as one JSON batch per topic URL, and a batch the server refuses
 * is kept and sent again with the next flush; a fix of the location source is sent as a location
 * event.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BeagleNativeTrackingTest {

    /** One server for the class: the SDK keeps its settings (and so the endpoint) once loaded. */
    private static HttpServer server;
    /** Path, body and answered status of each batch received. */
    private static final BlockingQueue<String[]> batches = new LinkedBlockingQueue<>();
    /** Status codes for the next batch requests; 200 once it is empty. */
    private static final ConcurrentLinkedQueue<Integer> statuses = new ConcurrentLinkedQueue<>();
    private static String settings;

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            startServer();
        }
        batches.clear();
        statuses.clear();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        Application app = RuntimeEnvironment.getApplication();
        // The settings the SDK kept from its last start name the batch endpoint of this server.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("ch.brivetro.digital.TDASettings", settings).commit();
        // The SDK is started once per process, as the app does.
        if (!BeagleNative.isInitialized()) {
            BeagleNative.initialize(app, "news", base);
        }
        BeagleNative.getEventTracker().setFlushType(EventTracker.FLUSH_TYPE_MANUAL);
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/events/", exchange -> {
            String body = read(exchange.getRequestBody());
            Integer status = statuses.poll();
            int code = status == null ? 200 : status;
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
            batches.add(new String[]{exchange.getRequestURI().getPath(), body, String.valueOf(code)});
        });
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        settings = "{\"endpoints\":{\"default\":\"" + base + "/events/{topic}\"},"
                + "\"whitelistedProps\":[\"sessionId\",\"clientRef\"]}";
        // The settings the SDK fetches at start: {base}/mobile/settings/{appId}-android/sdk.json
        server.createContext("/mobile/settings/news-android/sdk.json", exchange -> {
            byte[] body = settings.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @Test
    public void trackedEventsAreSentAsOneBatchOnFlush() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("articleId", "a-17");
        EventTracker tracker = BeagleNative.getEventTracker();
        tracker.trackEvent("articleRead", params);
        tracker.trackEvent("articleRead", Collections.<String, Object>singletonMap("articleId", "a-18"));
        tracker.flush();

        String[] batch = nextBatch("/events/articleRead");
        assertTrue(batch[1], batch[1].startsWith("["));
        assertTrue(batch[1], batch[1].contains("\"articleId\":\"a-17\""));
        assertTrue(batch[1], batch[1].contains("\"articleId\":\"a-18\""));
        assertTrue(batch[1], batch[1].contains("\"appId\":\"news-android\""));
        assertTrue(batch[1], batch[1].contains("\"clientRef\":\"" + BeagleNative.getClientRef() + "\""));
    }

    @Test
    public void refusedBatchIsKeptForTheNextFlush() throws Exception {
        statuses.add(500);
        EventTracker tracker = BeagleNative.getEventTracker();
        tracker.trackEvent("screenView", Collections.<String, Object>singletonMap("screen", "home"));
        tracker.flush();
        String[] refused = nextBatch("/events/screenView");
        assertEquals("500", refused[2]);

        tracker.flush();
        String[] resent = nextBatch("/events/screenView");
        assertEquals("200", resent[2]);
        assertTrue(resent[1], resent[1].contains("\"screen\":\"home\""));
    }

    @Test
    public void fixOfTheLocationSourceIsSentAsLocationEvent() throws Exception {
        BeagleNative.enableLocationTracking();
        Location fix = new Location("fused");
        fix.setLatitude(47.37);
        fix.setLongitude(8.54);
        fix.setAccuracy(12f);
        LocationTracker.LocationTrackerHolder.instance.notifyListeners(fix);
        BeagleNative.getEventTracker().flush();

        String[] batch = nextBatch("/events/location");
        assertTrue(batch[1], batch[1].contains("\"lat\":47.37"));
        assertTrue(batch[1], batch[1].contains("\"lon\":8.54"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void baseUrlMustBeHttp() {
        BeagleNative.setSdkDevBaseUrl("ftp://127.0.0.1/settings");
    }

    @Test(expected = BrivetroException.class)
    public void topicWithOtherCharactersIsRefused() {
        BeagleNative.getEndpointUrl("default", "article read");
    }

    /** The next batch sent to path; batches of other topics (the SDK's own initSdk) are skipped. */
    private String[] nextBatch(String path) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            String[] batch = batches.poll(200, TimeUnit.MILLISECONDS);
            if (batch != null && batch[0].equals(path)) {
                return batch;
            }
        }
        assertNotNull("no batch sent to " + path, null);
        return null;
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
