/*
 * Turns captions JSON into event objects: a list event parses every track from the whole payload
 * and, when parsing yields a list, saves it in CaptionStore before returning, while a changed
 * event carries only a track index; other types yield null.
 */
package com.longtailvideo.jwplayer.core.event.factory;

import com.longtailvideo.jwplayer.core.event.type.CaptionsEventType;
import com.longtailvideo.jwplayer.events.CaptionsChangedEvent;
import com.longtailvideo.jwplayer.events.CaptionsListEvent;
import com.longtailvideo.jwplayer.events.Event;
import com.longtailvideo.jwplayer.utils.CaptionStore;
import com.longtailvideo.jwplayer.media.captions.Caption;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds captions events from their JSON data
 */
public final class CaptionsEventParser implements EventParser<CaptionsEventType> {

	@Override
	public final Event parse(final CaptionsEventType type, final JSONObject data) throws JSONException {
		switch (type) {
		case CAPTIONS_LIST:
			List<Caption> tracks = Caption.listFromJson(data.toString());
			if (tracks != null) {
				CaptionStore.store(tracks);
			}
			// A missing "track" key gives -1 here, whereas the changed case below falls back to 0.
			int idx = data.optInt("track", -1);
			return new CaptionsListEvent(tracks, idx);
			
		case CAPTIONS_CHANGED:
			int track = data.optInt("track", 0);
			return new CaptionsChangedEvent(track);
		default:
			break;
		}
		
		return null;
	}
}
