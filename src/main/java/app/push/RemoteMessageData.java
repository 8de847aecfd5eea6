package app.push;

import java.util.Map;

/**
 * A simple base data set of a Message, given by a wrapper-class
 * - avoiding a dependency to the underlying SendPush-Service e.g. Firebase
 */
public interface RemoteMessageData {

    /**
     * Returns the notification message payload (if any).
     *
     * @return the notification or null if the message has none
     */
    PushNotificationContent getNotification();

    /**
     * Returns the data/custom message payload, available if any.
     *
     * @return the map of the message data payload
     */
    Map<String, String> getData();
}
