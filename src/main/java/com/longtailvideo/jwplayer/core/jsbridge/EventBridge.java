/*
 * Forwards JavaScript player events to Java listeners. The constructor registers the bridge on the
 * WebView under the given name, and getScript produces JavaScript that subscribes to each event
 * and calls onEvent with the event's ordinal and its JSON text. onEvent posts the work to the
 * handler. There the ordinal selects the enum constant and name, the EventParser builds the event,
 * and notifyListeners passes it to each dispatcher in array order. Subclasses override
 * notifyListeners to rewrite events before they are passed on.
 */
package com.longtailvideo.jwplayer.core.jsbridge;

import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.core.dispatch.EventDispatcher;
import com.longtailvideo.jwplayer.core.event.factory.EventParser;
import com.longtailvideo.jwplayer.core.event.type.EventType;
import com.longtailvideo.jwplayer.events.Event;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridge which allows forwarding events from {@link WebView}
 * to a {@link EventDispatcher}
 */
public class EventBridge<T extends Enum<T> & EventType> implements ScriptProvider {

    /**
     * Names whose JSON is not passed to logEvent in dispatchEvent; the list is static, so it is
     * shared by every bridge.
     */
    public static final List<String> quietEvents = new ArrayList<String>() {
        {
            add("time");
            add("adTime");
        }
    };

    public Handler handler;

    public final String instanceName;
    /**
     * Both arrays are indexed by ordinal, the same id the generated script sends back, so the
     * enum's constant order fixes those ids.
     */
    public final T[] enumConstants;
    public final String[] eventNames;
    public final EventParser<T> eventParser;

    public final EventDispatcher<T>[] listeners;

    public EventBridge(Handler handler, WebView webView, String name, Class<T> eventType, EventParser<T> eventParser,
                       EventDispatcher<T>[] listeners) {
        this.handler = handler;
        this.instanceName = name;
        this.enumConstants = eventType.getEnumConstants();
        this.eventNames = eventNamesOf(eventType);
        this.eventParser = eventParser;
        this.listeners = listeners;
        // getScript writes its calls through instanceName, which is this same name, so the script
        // and the registration always match.
        webView.addJavascriptInterface(this, name);
    }

    @JavascriptInterface
    public void onEvent(int eventTypeId, String eventJson) {
        // Posting moves parsing and listener calls onto the handler's thread instead of the thread
        // that called onEvent.
        handler.post(() -> dispatchEvent(eventTypeId, eventJson));
    }

    private void dispatchEvent(int eventTypeId, String eventJson) {
        // The id must be a valid ordinal; an out-of-range value throws here, inside the posted
        // task.
        final T type = enumConstants[eventTypeId];
        final String name = eventNames[eventTypeId];
        if (!quietEvents.contains(name))
            logEvent(name, eventJson);
        try {
            JSONObject json = new JSONObject(eventJson);
            Event event = eventParser.parse(type, json);
            notifyListeners(type, event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void logEvent(String name, String json) {
        StringBuilder sbLog = new StringBuilder();
        sbLog.append("on('");
        sbLog.append(name);
        sbLog.append("'), ");
        sbLog.append("json: ");
        sbLog.append(json);
    }

    /**
     * Calls each dispatcher in array order on the current thread; subclass overrides adjust the
     * event and then call this.
     */
    public void notifyListeners(T type, Event event) {
        for (EventDispatcher<T> listener : listeners) {
            listener.dispatch(type, event);
        }
    }

    @Override
    public String getScript() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < eventNames.length; i++) {
            String eventName = eventNames[i];
            if (eventName.equals("time")) {
                // Skip time
                continue;
            }
            // Each remaining name emits one statement, e.g. "ready" at ordinal 0 gives
            // playerInstance.on('ready', function(params) { NAME.onEvent(0,
            // JSON.stringify(params)); }); where NAME is instanceName. adTime is still subscribed
            // here.
            sb.append("playerInstance.on('");
            sb.append(eventName);
            sb.append("', function(params) { ");
            sb.append(instanceName);
            sb.append(".onEvent(");
            sb.append(i);
            sb.append(", JSON.stringify(params)); });");
        }
        return sb.toString();
    }

    /**
     * Fills by ordinal rather than by loop position, so names[i] always matches enumConstants[i].
     */
    public static <T extends Enum<T> & EventType> String[] eventNamesOf(Class<T> eventType) {
        T[] enumConstants = eventType.getEnumConstants();

        String[] names = new String[enumConstants.length];
        for (T constant : enumConstants) {
            names[constant.ordinal()] = constant.getEventName();
        }
        return names;
    }
}
