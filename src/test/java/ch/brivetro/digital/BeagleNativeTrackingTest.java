package ch.brivetro.digital;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import ch.brivetro.trackingserver.TrackingServer;
import ch.valneza.disco.DiscoApplication;
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager;
import ch.valneza.unity.sdk.model.domain.tda.TDAShareStoryModel;

import app.location.tracking.LocationTracker;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The analytics SDK as the app's graph starts it (UnityBrivetroManager, with the settings of
 * res/values/tda_sdk_config.xml) against its back end's stand-in on that port: the SDK settings
 * name the batch endpoint, tracked events are sent as one JSON batch per topic, and a batch the
 * server refuses is kept and sent again with the next flush; a fix of the location source is sent
 * as a location event.
 */
@RunWith(RobolectricTestRunner.class)
public class BeagleNativeTrackingTest {

    private TrackingServer server;
    private UnityBrivetroManager manager;

    @Before
    public void setUp() throws Exception {
        server = new TrackingServer(8766);
        server.start();
        manager = DiscoApplication.getApplicationComponent().provideUnityBrivetroManager();
        // The settings the SDK fetched name the batch endpoint of the stand-in.
        waitFor(() -> (server.baseUrl() + "/events/x").equals(BeagleNative.getEndpointUrl("default", "x")));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void trackedEventsAreSentAsOneBatchOnFlush() throws Exception {
        manager.shareStory(new TDAShareStoryModel("a-17", "https://news.example/a-17", "mail"));
        manager.shareStory(new TDAShareStoryModel("a-18", null, null));
        BeagleNative.flush();

        String batch = nextBatch("shareStory");
        assertTrue(batch, batch.startsWith("["));
        assertTrue(batch, batch.contains("\"storyId\":\"a-17\""));
        assertTrue(batch, batch.contains("\"sharingPlatform\":\"mail\""));
        assertTrue(batch, batch.contains("\"storyId\":\"a-18\""));
        assertTrue(batch, batch.contains("\"appId\":\"disco-android\""));
    }

    @Test
    public void refusedBatchIsKeptForTheNextFlush() throws Exception {
        server.refuseNext(1);
        manager.trackEvent("screenView", Collections.<String, Object>singletonMap("screen", "home"), null);
        BeagleNative.flush();
        waitFor(() -> server.refusedCount() == 1);

        BeagleNative.flush();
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
        BeagleNative.flush();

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

    /** The body of the next batch this installation sent for topic; other batches are skipped. */
    private String nextBatch(String topic) throws InterruptedException {
        TrackingServer.Batch batch = server.nextBatch(topic, manager.getClientRef(), 10000);
        assertNotNull("no batch sent for " + topic, batch);
        return batch.body;
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
