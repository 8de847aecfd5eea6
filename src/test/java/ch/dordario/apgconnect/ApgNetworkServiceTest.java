package ch.dordario.apgconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import app.prefs.ConfigStore;
import app.prefs.ServiceConfigHolder;

import ch.dordario.apgconnect.ad.AdManager;
import ch.dordario.apgconnect.networking.EventPayload;
import ch.dordario.apgconnect.networking.NetworkService;
import ch.dordario.apgconnect.service.LocationConfiguration;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The APG SDK's server calls: NetworkService sends the session to a local server with the API
 * token and stores the configuration and keywords the server answers with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApgNetworkServiceTest {

    // One server for the class: the SDK keeps the server address it read first.
    private static HttpServer server;
    private static final LinkedBlockingQueue<String[]> requests = new LinkedBlockingQueue<>();
    private static volatile int status;
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/sdk/v1/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            requests.add(new String[]{exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath(),
                    exchange.getRequestHeaders().getFirst("Authorization"), body.toString(StandardCharsets.UTF_8)});
            byte[] answer = (status == 200
                    ? "{\"user_id\":\"u1\",\"configuration\":{\"gps\":{\"enabled\":true},\"keyword\":{\"delays\":[500]}},\"keywords\":[\"sport\",\"zurich\"]}"
                    : "{\"error\":\"bad\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void setUp() {
        requests.clear();
        status = 200;
        app = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putString("apgconnect-serverUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/sdk/v1/");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        // The SDK is set up once per process; an earlier test's application may have done it.
        ch.valneza.disco.ProcessStatics.INSTANCE.reset();
        APGSDKManager.setup("test-token", app);
    }

    /** Runs the work off the main thread, as the job does. */
    private void handle(int type, EventPayload payload) throws InterruptedException {
        NetworkService service = Robolectric.buildService(NetworkService.class).create().get();
        Intent intent = new Intent().putExtra(NetworkService.NETWORK_CALL_TYPE, type);
        if (payload != null) {
            intent.putExtra(NetworkService.NETWORK_CALL_EVENT_PAYLOAD, payload);
        }
        Thread worker = new Thread(() -> service.onHandleWork(intent));
        worker.start();
        worker.join();
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void initializeSendsSessionWithTokenAndStoresTheAnswer() throws Exception {
        handle(NetworkService.INITIALIZE, null);

        String[] request = requests.poll(5, TimeUnit.SECONDS);
        assertEquals("POST /sdk/v1/initialize/", request[0]);
        assertEquals("Token test-token", request[1]);
        assertTrue(request[2], request[2].contains("\"bundle_identifier\":\"" + app.getPackageName() + "\""));
        assertTrue(request[2], request[2].contains("\"session_id\":\"" + APGSDKManager.getSessionID() + "\""));

        AdManager adManager = new AdManager(app);
        waitFor(() -> !adManager.getKeywords().isEmpty());
        assertEquals(Set.of("sport", "zurich"), adManager.getKeywords());
        ServiceConfigHolder<LocationConfiguration> gps = ServiceConfigHolder.create(new ConfigStore(app), 0);
        assertTrue(gps.load().isEnabled());
    }

    @Test
    public void publisherEventCarriesPayloadAndAFailedAnswerStoresNothing() throws Exception {
        status = 500;
        HashMap<String, Serializable> data = new HashMap<>();
        data.put("page", "home");
        handle(NetworkService.PUBLISHER, new EventPayload(data));

        String[] request = requests.poll(5, TimeUnit.SECONDS);
        assertEquals("POST /sdk/v1/event/publisher/", request[0]);
        assertTrue(request[2], request[2].contains("\"payload\":{\"page\":\"home\"}"));
        Thread.sleep(200);
        assertTrue(new AdManager(app).getKeywords().isEmpty());
        assertFalse(ServiceConfigHolder.<LocationConfiguration>create(new ConfigStore(app), 0).load().isEnabled());
    }
}
