/*
 * Turns a fullscreen event type and its JSON payload into a FullscreenEvent; any type not handled
 * by the switch yields null.
 */
package com.longtailvideo.jwplayer.core.event.factory;

import com.longtailvideo.jwplayer.core.event.type.FullscreenEventType;
import com.longtailvideo.jwplayer.events.Event;
import com.longtailvideo.jwplayer.events.FullscreenEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses "fullscreen" incoming Events
 */
public final class FullscreenEventParser implements EventParser<FullscreenEventType>
{
	@Override
	public Event parse(FullscreenEventType eventType, JSONObject eventData) throws JSONException
	{
		Event event = null;
		switch (eventType)
		{
			case FULLSCREEN:
				// A missing "fullscreen" key is read as false, so the event then reports not
				// fullscreen.
				final boolean fullscreen = eventData.optBoolean("fullscreen", false);
				event = new FullscreenEvent(fullscreen);
				break;
		}
		return event;
	}
}
