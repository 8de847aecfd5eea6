package com.longtailvideo.jwplayer.core.event.factory;

import com.longtailvideo.jwplayer.core.event.type.EventType;
import com.longtailvideo.jwplayer.events.Event;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts a JSON representation of an event to its object form
 */
public interface EventParser<T extends Enum<T> & EventType> {
	/**
	 * Implementations return null for event types they do not handle, and may throw JSONException
	 * when a required field is missing.
	 */
	Event parse(T type, JSONObject data) throws JSONException;
}
