/*
 * Maps controls event types to event objects read from their JSON payload, returning null for any
 * type not handled.
 */
package com.longtailvideo.jwplayer.core.event.factory;

import com.longtailvideo.jwplayer.core.event.type.ControlsEventType;
import com.longtailvideo.jwplayer.events.ControlBarVisibilityEvent;
import com.longtailvideo.jwplayer.events.ControlsEvent;
import com.longtailvideo.jwplayer.events.DisplayClickEvent;
import com.longtailvideo.jwplayer.events.Event;

import org.json.JSONException;
import org.json.JSONObject;

public final class ControlEventParser implements EventParser<ControlsEventType> {
	@Override
	public final Event parse(final ControlsEventType type, final JSONObject data) throws JSONException {
		switch (type) {
		
		case CONTROLS:
			// A missing "controls" key reads as false instead of failing.
			boolean controls = data.optBoolean("controls", false);
			return new ControlsEvent(controls);
			
		case DISPLAY_CLICK:
			return new DisplayClickEvent();
		case CONTROLBAR_VISIBILITY:
			// getBoolean throws JSONException when "visible" is absent or not a boolean, so that
			// error reaches the caller, unlike the optBoolean default above.
			boolean visible = data.getBoolean("visible");
			return new ControlBarVisibilityEvent(visible);
		default:
			break;
		}
		return null;
	}
}
