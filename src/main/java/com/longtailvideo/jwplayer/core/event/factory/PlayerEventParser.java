/*
 * Converts core player event types into event objects, pulling each type's fields from the JSON
 * payload. Most fields use opt reads with defaults, but the state-change events go through
 * parsePlayerState, which needs an "oldstate" key, and the playback rate change needs
 * "playbackRate"; those cases throw JSONException when the key is absent.
 */
package com.longtailvideo.jwplayer.core.event.factory;

import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.core.event.type.CodedErrorEvent;
import com.longtailvideo.jwplayer.core.event.type.PlayerEventType;
import com.longtailvideo.jwplayer.events.BufferEvent;
import com.longtailvideo.jwplayer.events.CompleteEvent;
import com.longtailvideo.jwplayer.events.Event;
import com.longtailvideo.jwplayer.events.FirstFrameEvent;
import com.longtailvideo.jwplayer.events.IdleEvent;
import com.longtailvideo.jwplayer.events.PauseEvent;
import com.longtailvideo.jwplayer.events.PlayEvent;
import com.longtailvideo.jwplayer.events.PlaybackRateChangedEvent;
import com.longtailvideo.jwplayer.events.WarningEvent;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses JS incoming player Events
 */
public final class PlayerEventParser implements EventParser<PlayerEventType>
{
	@Override
	public final Event parse(PlayerEventType eventType, JSONObject eventData) throws JSONException
	{
		Event evt = null;
		switch (eventType)
		{
			case BUFFER:
				PlayerState bufferOldState = parsePlayerState(eventData);
				evt = new BufferEvent(bufferOldState);
				break;
			case COMPLETE:
				evt = new CompleteEvent();
				break;
			case ERROR:
				String errorMessage = eventData.optString("message", "");
				// Defaults to -1 when the payload has no "exceptionIdentifier".
				int exceptionId = eventData.optInt("exceptionIdentifier", -1);
				evt = new CodedErrorEvent(errorMessage, exceptionId);
				break;
			case FIRST_FRAME:
				double loadTime = eventData.optDouble("loadTime", 0.0);
				evt = new FirstFrameEvent(loadTime);
				break;
			case IDLE:
				PlayerState idleOldState = parsePlayerState(eventData);
				evt = new IdleEvent(idleOldState);
				break;
			case PAUSE:
				PlayerState pauseOldState = parsePlayerState(eventData);
				evt = new PauseEvent(pauseOldState);
				break;
			case PLAY:
				PlayerState playOldState = parsePlayerState(eventData);
				evt = new PlayEvent(playOldState);
				break;
			case WARNING:
				String warningMsg = eventData.optString("message", "");
				evt = new WarningEvent(warningMsg);
				break;
			case PLAYBACK_RATE_CHANGED:
				// Unlike the other cases this read is strict: a payload without "playbackRate"
				// throws JSONException instead of producing an event.
				double playbackRate = eventData.getDouble("playbackRate");
				evt = new PlaybackRateChangedEvent(playbackRate);
				break;
		}
		// Unknown event types are dropped (null is returned)
		return evt;
	}


	/*---------------------------------------------------------
	 * Event-specific parsers
	 *---------------------------------------------------------*/
	public static PlayerState parsePlayerState(JSONObject jsonEvent) throws JSONException
	{
		// This key is required; its absence throws JSONException, which propagates out of parse
		// for BUFFER, IDLE, PAUSE and PLAY.
		String old = jsonEvent.getString("oldstate");
		// Upper-casing with Locale.US keeps the conversion independent of the device locale, e.g.
		// "idle" becomes "IDLE" before lookup; valueOf throws IllegalArgumentException for a name
		// with no matching constant.
		return PlayerState.valueOf(old.toUpperCase(Locale.US));
	}
}
