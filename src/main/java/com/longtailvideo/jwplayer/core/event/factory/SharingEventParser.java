/*
 * Maps the three sharing-overlay event types to events; only CLICK reads data from the payload,
 * and unhandled types return null.
 */
package com.longtailvideo.jwplayer.core.event.factory;

import com.longtailvideo.jwplayer.core.event.type.SharingEventType;
import com.longtailvideo.jwplayer.events.Event;
import com.longtailvideo.jwplayer.events.SharingClickEvent;
import com.longtailvideo.jwplayer.events.SharingCloseEvent;
import com.longtailvideo.jwplayer.events.SharingOpenEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses "sharing" incoming Events
 */
public final class SharingEventParser implements EventParser<SharingEventType>
{
	@Override
	public Event parse(SharingEventType eventType, JSONObject evt) throws JSONException
	{
		Event event = null;
		switch (eventType)
		{
			case CLOSE:
				event = new SharingCloseEvent();
				break;
			case CLICK:
				// The clicked method is passed through as a string, or as an empty string when the
				// payload omits it.
				event = new SharingClickEvent(evt.optString("method", ""));
				break;
			case OPEN:
				event = new SharingOpenEvent();
				break;
		}
		return event;
	}
}
