package ch.dordario.apgconnect.events;

import ch.dordario.apgconnect.APGSDKManager;
import ch.dordario.apgconnect.networking.EventPayload;

import java.io.Serializable;
import java.util.HashMap;

public class EventTracker {

    private EventTracker() {
    }

    /**
     * Method to track publisher events.
     *
     * @param customData Map containing customData you want to send along the event
     *
     * @return always {@code true}
     */
    public static boolean sendPublisherEvent(HashMap<String, Serializable> customData) {
        EventPayload eventPayload = new EventPayload(customData);
        APGSDKManager.sendEvent(EventType.PUBLISHER, eventPayload);
        return true;
    }
}
