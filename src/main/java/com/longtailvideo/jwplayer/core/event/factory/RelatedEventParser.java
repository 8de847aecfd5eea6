/*
 * Builds events for the related-content overlay: opening with its item list, closing with the
 * triggering method, and playing a chosen item. Types outside the switch give null.
 */
package com.longtailvideo.jwplayer.core.event.factory;

import com.longtailvideo.jwplayer.core.event.type.RelatedEventType;
import com.longtailvideo.jwplayer.events.Event;
import com.longtailvideo.jwplayer.events.RelatedCloseEvent;
import com.longtailvideo.jwplayer.events.RelatedOpenEvent;
import com.longtailvideo.jwplayer.events.RelatedPlayEvent;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses "related" incoming Events
 */
public final class RelatedEventParser implements EventParser<RelatedEventType>
{
	@Override
	public Event parse(RelatedEventType eventType, JSONObject evt) throws JSONException
	{
		Event event = null;
		switch (eventType)
		{
			case OPEN:
				// The "items" array is required and throws JSONException if absent, whereas method
				// and relatedFile default to empty strings.
				List<PlaylistItem> items = PlaylistItem.listFromJson(evt.getJSONArray("items"));
				String method = evt.optString("method", "");
				String relatedFile = evt.optString("relatedFile", "");

				event = new RelatedOpenEvent(method, relatedFile, items);
				break;
			case CLOSE:
				String closeMethod = evt.optString("method", "");
				event = new RelatedCloseEvent(closeMethod);
				break;
			case PLAY:
				// The "item" object is required here as well.
				PlaylistItem item = PlaylistItem.parseJson(evt.getJSONObject("item"));
				// A missing "auto" counts as an automatic play, and a missing "position" as index
				// 0.
				boolean auto = evt.optBoolean("auto", true);
				int index = evt.optInt("position", 0);

				event = new RelatedPlayEvent(item, auto, index);
				break;
		}
		return event;
	}
}
