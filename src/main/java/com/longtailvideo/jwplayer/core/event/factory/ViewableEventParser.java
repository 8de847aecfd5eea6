/*
 * Turns a viewable event type and its JSON payload into a ViewableEvent; other types give null.
 */
package com.longtailvideo.jwplayer.core.event.factory;

import com.longtailvideo.jwplayer.core.event.type.ViewableEventType;
import com.longtailvideo.jwplayer.events.Event;
import com.longtailvideo.jwplayer.events.ViewableEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses "viewable" incoming Events
 */
public final class ViewableEventParser implements EventParser<ViewableEventType>
{
	@Override
	public Event parse(ViewableEventType eventType, JSONObject json) throws JSONException
	{
		Event event = null;
		switch(eventType)
		{
			case VIEWABLE:
				// Viewability arrives as a number: any positive value such as 1 means viewable,
				// while 0, a negative value or a missing key means not viewable.
				final boolean viewable = (json.optInt("viewable", 0) > 0);
				event = new ViewableEvent(viewable);
				break;
		}
		return event;
	}
}
