/*
 * Converts a buffer-change payload into an event holding buffer percent, position and duration.
 */
package com.longtailvideo.jwplayer.core.event.factory;

import com.longtailvideo.jwplayer.core.event.type.BufferChangeEventType;
import com.longtailvideo.jwplayer.events.BufferChangeEvent;
import com.longtailvideo.jwplayer.events.Event;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Factory that creates objects based on buffer change events
 */
public final class BufferEventFactory implements EventParser {
    @Override
    public final Event parse(Enum eventType, JSONObject data) throws JSONException {
        // eventType must be a BufferChangeEventType; any other constant returns null.
        BufferChangeEventType type = (BufferChangeEventType) eventType;
        switch (type) {
	    case BUFFER_CHANGE:
		// Every field defaults to zero, so this parse never throws on missing keys.
		int percentage = data.optInt("bufferPercent", 0);
		double position = data.optDouble("position", 0D);
		double duration = data.optDouble("duration", 0D);
		return new BufferChangeEvent(percentage, position, duration);
	}
	return null;

    }
}
