package app.network;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.JobIntentService;

import ch.dordario.apgconnect.networking.EventPayload;
import ch.dordario.apgconnect.networking.NetworkService;

/**
 * One manager of the APG SDK. APGSDKManager calls these hooks on the manager thread (the looper
 * given here): onStart once when it is set up, onForeground and onDisable when the app enters the
 * foreground or the background, and onEnterBackground when a permission the SDK uses has changed.
 */
public abstract class NetworkListener {

    /**
     * The job id under which every APG network call is queued.
     */
    public static final int NETWORK_JOB_ID = 1297;

    public final Context context;
    public final Handler handler;
    private volatile boolean connected;

    public NetworkListener(Context context, Looper looper) {
        this.context = context;
        this.handler = new Handler(looper);
    }

    public boolean isConnected() {
        return connected;
    }

    public void onStart() {
        connected = true;
    }

    public void onForeground() {
    }

    public void onEnterBackground() {
    }

    public void onDisable() {
    }

    /**
     * Queues one server call of the given NetworkService type; the payload may be null.
     */
    public void startNetworkCall(int type, EventPayload payload) {
        Intent intent = new Intent(context, NetworkService.class);
        intent.putExtra(NetworkService.NETWORK_CALL_TYPE, type);
        if (payload != null) {
            intent.putExtra(NetworkService.NETWORK_CALL_EVENT_PAYLOAD, payload);
        }
        JobIntentService.enqueueWork(context, NetworkService.class, NETWORK_JOB_ID, intent);
    }
}
