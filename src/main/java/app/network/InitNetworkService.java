package app.network;

import android.content.Context;
import android.os.Looper;

import ch.dordario.apgconnect.events.EventType;
import ch.dordario.apgconnect.networking.EventPayload;
import ch.dordario.apgconnect.networking.NetworkService;

import java.util.UUID;

/**
 * Keeps the APG session: a new session id and an initialize call when the SDK starts and each time
 * the app comes back to the foreground, and the events sent in that session. While the app is in
 * the background, events carry the id of the session that just ended (previousToken).
 */
public class InitNetworkService extends NetworkListener {

    public volatile String token;
    public volatile String previousToken;

    public InitNetworkService(Context context, Looper looper) {
        super(context, looper);
    }

    @Override
    public void onStart() {
        super.onStart();
        startSession();
    }

    @Override
    public void onForeground() {
        if (token == null) {
            startSession();
        }
    }

    @Override
    public void onDisable() {
        if (token != null) {
            previousToken = token;
            token = null;
        }
    }

    private void startSession() {
        token = UUID.randomUUID().toString();
        previousToken = null;
        startNetworkCall(NetworkService.INITIALIZE, null);
    }

    public void dispatchEvent(EventType eventType, EventPayload payload) {
        int type = eventType == EventType.GPS ? NetworkService.GPS : NetworkService.PUBLISHER;
        startNetworkCall(type, payload);
    }
}
