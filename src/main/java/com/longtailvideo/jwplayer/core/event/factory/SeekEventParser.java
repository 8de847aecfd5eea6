/*
 * Decodes seek, seeked and time-update payloads into events holding playback positions. Every
 * numeric field is optional and defaults to 0.0, so none of these cases throws for a missing key.
 * Unhandled types return null.
 */
package com.longtailvideo.jwplayer.core.event.factory;

import com.longtailvideo.jwplayer.core.event.type.SeekEventType;
import com.longtailvideo.jwplayer.events.Event;
import com.longtailvideo.jwplayer.events.SeekEvent;
import com.longtailvideo.jwplayer.events.SeekedEvent;
import com.longtailvideo.jwplayer.events.TimeEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses "seek" incoming Events
 */
public final class SeekEventParser implements EventParser<SeekEventType>
{
	@Override
	public Event parse(SeekEventType eventType, JSONObject eventData) throws JSONException
	{
		Event event = null;
		switch (eventType)
		{
			case SEEK:
				final double positionS = eventData.optDouble("position", 0.0);
				final double offsetS = eventData.optDouble("offset", 0.0);
				event = new SeekEvent(positionS, offsetS);
				break;
			case SEEKED:
				final double positionSd = eventData.optDouble("position", 0.0);
				event = new SeekedEvent(positionSd);
				break;
			case TIME:
				final double positionT = eventData.optDouble("position", 0.0);
				// A missing duration reads as 0.0, the same value an absent position gives, so a
				// TimeEvent cannot tell absent data from time zero.
				final double durationT = eventData.optDouble("duration", 0.0);
				event = new TimeEvent(positionT, durationT);
				break;
		}
		return event;
	}
}
