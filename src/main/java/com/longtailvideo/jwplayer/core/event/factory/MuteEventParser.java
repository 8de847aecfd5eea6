/*
 * Turns a mute event type and its JSON payload into a MuteEvent; types not handled by the switch
 * yield null.
 */
package com.longtailvideo.jwplayer.core.event.factory;

import com.longtailvideo.jwplayer.core.event.type.MuteEventType;
import com.longtailvideo.jwplayer.events.Event;
import com.longtailvideo.jwplayer.events.MuteEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses "mute" incoming Events
 */
public final class MuteEventParser implements EventParser<MuteEventType>
{
	@Override
	public Event parse(MuteEventType eventType, JSONObject eventData) throws JSONException
	{
		Event event = null;
		switch (eventType)
		{
			case MUTE:
				// An absent "mute" key is read as false, i.e. unmuted.
				final boolean mute = eventData.optBoolean("mute", false);
				event = new MuteEvent(mute);
				break;
		}
		return event;
	}
}
