package ch.brivetro.digital;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.location.Location;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import ch.brivetro.digital.tracking.EventTracker;
import ch.brivetro.trackingserver.TrackingServer;

import app.location.tracking.LocationTracker;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The analytics SDK against its back end's stand-in (ch.brivetro.trackingserver.TrackingServer):
 * the SDK settings name the batch endpoint, tracked events are kept and sent as one JSON batch per
 * topic URL, and a batch the server refuses is kept and sent again with the next flush; a fix of
 * the location source is sent as a location event.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BeagleNativeTrackingTest {

    /** One server for the class: the SDK keeps its settings (and so the endpoint) once loaded. */
    private static TrackingServer server;
    private static boolean startedHere;

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            server = new TrackingServer(0);
            server.start();
        }
        server.refuseNext(0);
        Application app = RuntimeEnvironment.getApplication();
        // The settings the SDK kept from its last start name the batch endpoint of the stand-in.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("ch.brivetro.digital.TDASettings",
                "{\"endpoints\":{\"default\":\"" + server.baseUrl() + "/events/{topic}\"},"
                        + "\"whitelistedProps\":[\"sessionId\",\"clientRef\"]}").commit();
        // The SDK is started once per process, as the app does; when another test class started it
        // first (with its own settings), it is started again here once, against this stand-in.
        if (!startedHere) {
            BeagleNative.initialized = false;
            BeagleNative.eventTrackers.clear();
            BeagleNative.environment = BeagleNative.Environment.PROD;
            BeagleNative.config = null;
        }
        if (!BeagleNative.isInitialized()) {
            BeagleNative.initialize(app, "news", server.baseUrl());
            startedHere = true;
        }
        BeagleNative.getEventTracker().setFlushType(EventTracker.FLUSH_TYPE_MANUAL);
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
            startedHere = false;
        }
    }

    @Test
    public void trackedEventsAreSentAsOneBatchOnFlush() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("articleId", "a-17");
        EventTracker tracker = BeagleNative.getEventTracker();
        tracker.trackEvent("articleRead", params);
        tracker.trackEvent("articleRead", Collections.<String, Object>singletonMap("articleId", "a-18"));
        tracker.flush();

        String batch = nextBatch("articleRead");
        assertTrue(batch, batch.startsWith("["));
        assertTrue(batch, batch.contains("\"articleId\":\"a-17\""));
        assertTrue(batch, batch.contains("\"articleId\":\"a-18\""));
        assertTrue(batch, batch.contains("\"appId\":\"news-android\""));
        assertTrue(batch, batch.contains("\"clientRef\":\"" + BeagleNative.getClientRef() + "\""));
    }

    @Test
    public void refusedBatchIsKeptForTheNextFlush() throws Exception {
        int refusedBefore = server.refusedCount();
        server.refuseNext(1);
        EventTracker tracker = BeagleNative.getEventTracker();
        tracker.trackEvent("screenView", Collections.<String, Object>singletonMap("screen", "home"));
        tracker.flush();
        waitFor(() -> server.refusedCount() == refusedBefore + 1);

        tracker.flush();
        String resent = nextBatch("screenView");
        assertTrue(resent, resent.contains("\"screen\":\"home\""));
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

        String batch = nextBatch("location");
        assertTrue(batch, batch.contains("\"lat\":47.37"));
        assertTrue(batch, batch.contains("\"lon\":8.54"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void baseUrlMustBeHttp() {
        BeagleNative.setSdkDevBaseUrl("ftp://127.0.0.1/settings");
    }

    @Test(expected = BrivetroException.class)
    public void topicWithOtherCharactersIsRefused() {
        BeagleNative.getEndpointUrl("default", "article read");
    }

    /** The body of the next batch sent for topic; batches of other topics (the SDK's own initSdk) are skipped. */
    private static String nextBatch(String topic) throws InterruptedException {
        TrackingServer.Batch batch = server.nextBatch(topic, 10000);
        assertNotNull("no batch sent for " + topic, batch);
        return batch.body;
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
