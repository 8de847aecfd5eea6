/*
 * Keeps an in-memory list of FirebaseKeyMessageObject entries that callers read through
 * getMessages, along with a JSON message template and a key constant for a location prompt. The
 * constructor stores the converter and preferences, then runs the preference-reading step with
 * them before the object is returned.
 */
package ch.valneza.unity.firebase.events.domain;

import ch.valneza.unity.firebase.events.data.LocalConfigMessagesPreferences;
import ch.valneza.unity.firebase.events.model.FirebaseKeyMessageObject;
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;

import java.util.ArrayList;
import java.util.List;

public class LocalConfigMessagesProvider {

    /*
    LOCAL EVENTS
     */
    public static final String OPEN_GPS_PROMPT = "{\"predicate\":\"app_version_code > %d\",\"supportedEvents\":[\"afterArticleRead\"],\"type\":\"board_location\"}";
    public static final String OPEN_GPS_PROMPT_AGAIN_KEY = "OPEN_GPS_PROMPT_AGAIN_KEY";

    private ObjectToStringConverter converter;
    private LocalConfigMessagesPreferences localConfigMessagesPreferences;

    /**
     * Starts empty rather than null and is never reassigned, so getMessages never returns null.
     */
    private List<FirebaseKeyMessageObject> messages = new ArrayList<>();

    public LocalConfigMessagesProvider(ObjectToStringConverter converter,
                                       LocalConfigMessagesPreferences localConfigMessagesPreferences) {
        this.converter = converter;
        this.localConfigMessagesPreferences = localConfigMessagesPreferences;
        readLocalMessagesFromPreferences(converter, localConfigMessagesPreferences);
    }

    private void readLocalMessagesFromPreferences(ObjectToStringConverter converter,
                                                  LocalConfigMessagesPreferences localConfigMessagesPreferences) {
    }

    public void addOpenAgainGPSPromptLocationEvent() {
    }

    private void removeObjectWithKey(String key) {
        if (messages.isEmpty()) {
            return;
        }
        // Breaks right after the first match, because continuing a for-each over an ArrayList
        // after remove would throw ConcurrentModificationException. Only one entry per key is
        // removed, and with a non-empty list a null key throws NullPointerException at equals.
        for (FirebaseKeyMessageObject messageObject : messages) {
            if (key.equals(messageObject.key)) {
                messages.remove(messageObject);
                break;
            }
        }
    }

    /**
     * Returns the live list rather than a copy, so changes made by callers and by this class are
     * visible to both.
     */
    public List<FirebaseKeyMessageObject> getMessages() {
        return messages;
    }

}
