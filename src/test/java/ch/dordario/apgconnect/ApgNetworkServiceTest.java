package ch.dordario.apgconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import app.prefs.ConfigStore;
import app.prefs.ServiceConfigHolder;

import ch.dordario.apgconnect.ad.AdManager;
import ch.dordario.apgconnect.service.LocationConfiguration;
import ch.valneza.contentserver.ContentServer;
import ch.valneza.disco.WorkRunningJobScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FileInputStream;
import java.util.Set;

/**
 * The APG SDK from the start: the application sets it up, its session manager queues the initialize
 * call, the device runs the job, and NetworkService sends the session to the APG stand-in at the
 * manifest's apgconnect-serverUrl, whose answer (keywords from the locale; GPS enabled, as the user
 * granted the location permission) the SDK stores.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WorkRunningJobScheduler.class)
public class ApgNetworkServiceTest {

    @Test
    public void initializeAtStartReachesTheStandInAndItsAnswerIsStored() throws Exception {
        ContentServer server = new ContentServer(new FileInputStream("src/main/assets/" + ContentServer.DATA_ASSET),
                ContentServer.DEFAULT_PORT, 10).start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            AdManager adManager = new AdManager(app);
            for (int i = 0; i < 100 && adManager.getKeywords().isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertEquals(Set.of("lang_en", "region_US"), adManager.getKeywords());
            assertTrue(ServiceConfigHolder.<LocationConfiguration>create(new ConfigStore(app), 0).load().isEnabled());
        } finally {
            server.stop();
        }
    }
}
