package app.push;

import android.content.Context;

/**
 * Receives the events of the push messaging service.
 */
public interface MessagingListener {

    /**
     * Called with a Context so a listener can set itself up.
     */
    void onCreate(Context context);

    /**
     * Called if a new message is received
     *
     * @param msg a common wrapper around an incoming message
     */
    void onMessageReceived(RemoteMessageData msg);

    /**
     * Called if a new token is received from the underlying service
     */
    void onNewToken(String token, boolean isLegacyToken);
}
