/*
 * Maps the three quality-level event types to events, reading each from its JSON payload with
 * defaults so that absent keys do not throw. LEVELS builds the full level list plus the selected
 * index, LEVELS_CHANGED carries only the index, and VISUAL_QUALITY decodes the mode, the reason
 * and the optional current level. Types outside the switch return null.
 */
package com.longtailvideo.jwplayer.core.event.factory;

import com.longtailvideo.jwplayer.core.event.type.LevelsEventType;
import com.longtailvideo.jwplayer.events.Event;
import com.longtailvideo.jwplayer.events.LevelsChangedEvent;
import com.longtailvideo.jwplayer.events.LevelsEvent;
import com.longtailvideo.jwplayer.events.VisualQualityEvent;
import com.longtailvideo.jwplayer.media.adaptive.QualityLevel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses "levels" incoming Events
 */
public final class LevelsEventParser implements EventParser<LevelsEventType>
{
	@Override
	public Event parse(LevelsEventType eventType, JSONObject eventData) throws JSONException
	{
		Event event = null;
		switch (eventType)
		{
			case LEVELS:
				final List<QualityLevel> qualityLevels = QualityLevel.parseJson(eventData);
				// -1 marks that no current quality was given, while the changed-level case below
				// defaults to 0 instead.
				final int currentQuality = eventData.optInt("currentQuality", -1);
				event = new LevelsEvent(qualityLevels, currentQuality);
				break;
			case LEVELS_CHANGED:
				final int index = eventData.optInt("currentQuality", 0);
				event = new LevelsChangedEvent(index);
				break;
			case VISUAL_QUALITY:
				final String modeString = eventData.optString("mode", "");
				// Only "manual", in any letter case, gives MANUAL; anything else, including a
				// missing key, falls back to AUTO.
				final VisualQualityEvent.Mode mode = modeString.equalsIgnoreCase("manual") ? VisualQualityEvent.Mode.MANUAL : VisualQualityEvent.Mode.AUTO;
				
				final VisualQualityEvent.Reason reason;
				final String reasonString = eventData.optString("reason", "");
				if(reasonString.equalsIgnoreCase("initial choice")) {
					reason = VisualQualityEvent.Reason.INITIAL;
				}
				else if(reasonString.equalsIgnoreCase("api")) {
					reason = VisualQualityEvent.Reason.API;
				}
				else if(reasonString.equalsIgnoreCase("auto")) {
					reason = VisualQualityEvent.Reason.AUTO;
				}
				else {
					// Unrecognized or missing reason strings map to UNKNOWN rather than failing.
					reason = VisualQualityEvent.Reason.UNKNOWN;
				}
				
				QualityLevel level = null;
				final JSONObject levelJson = eventData.optJSONObject("level");
				// The level object is optional; without it the event carries a null level.
				if(levelJson != null) {
					level = QualityLevel.fromJson(levelJson);
				}
				
				event = new VisualQualityEvent(mode, reason, level);
				break;
		}
		return event;
	}
}
