/*
 * Adapts a Firebase RemoteMessage, held as a plain Object, to RemoteMessageData. Each getter first
 * checks the held object's type and returns null when it is not a RemoteMessage.
 */
package app.push.firebase;

import com.google.firebase.messaging.RemoteMessage;

import app.push.PushNotificationContent;
import app.push.RemoteMessageData;

import java.util.Map;

/**
 * An implementation of RemoteMessageData by Firebase which separates
 * the "FirebaseService"/"Firebase" from the Logic with a defined contract
 */
public final class RemoteMessageWrapper implements RemoteMessageData {
    public final Object message;

    public RemoteMessageWrapper(Object obj) {
        this.message = obj;
    }

    @Override
    public PushNotificationContent getNotification() {
        Object obj = this.message;
        // instanceof is false for null, so a null message takes the same path as an object of the
        // wrong type.
        RemoteMessage remoteMessage = (RemoteMessage) (obj instanceof RemoteMessage ? obj : null);
        RemoteMessage.Notification remoteMessageNotification = remoteMessage == null ? null : remoteMessage.getNotification();
        if (remoteMessageNotification == null) {
            return null;
        }
        // Copies the title and body into a PushNotificationContent; either one may be null when
        // the message leaves it unset.
        return new PushNotificationContent(remoteMessageNotification.getTitle(), remoteMessageNotification.getBody());
    }

    @Override
    public Map<String, String> getData() {
        Object obj = this.message;
        RemoteMessage remoteMessage = (RemoteMessage) (obj instanceof RemoteMessage ? obj : null);
        if (remoteMessage == null) {
            return null;
        }
        return remoteMessage.getData();
    }
}
