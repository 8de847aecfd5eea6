/*
 * Push message interceptor that returns false for every message, whatever its content.
 */
package app.push.intercept;

import ch.valneza.unity.push.RemoteMessagesInterceptor;

import app.push.RemoteMessageData;

public final class NoOpRemoteMessagesInterceptor implements RemoteMessagesInterceptor {

    @Override
    public boolean handleMessage(RemoteMessageData remoteData) {
        return false;
    }
}
