/*
 * Builds playlist events from JSON: a whole playlist, a single current item with its index, or a
 * completion marker. Every parsed item is passed through PlaylistItemUtils.prepare before it is
 * wrapped in an event, and types outside the switch return null.
 */
package com.longtailvideo.jwplayer.core.event.factory;

import com.longtailvideo.jwplayer.core.event.type.PlaylistEventType;
import com.longtailvideo.jwplayer.events.Event;
import com.longtailvideo.jwplayer.events.PlaylistCompleteEvent;
import com.longtailvideo.jwplayer.events.PlaylistEvent;
import com.longtailvideo.jwplayer.events.PlaylistItemEvent;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.utils.PlaylistItemUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses "playlist" incoming Events
 */
public final class PlaylistEventParser implements EventParser<PlaylistEventType>
{
	@Override
	public Event parse(PlaylistEventType eventType, JSONObject evt) throws JSONException
	{
		Event event = null;
		switch (eventType)
		{
			case PLAYLIST:
				// The list is parsed from the whole payload object rather than from a nested key.
				List<PlaylistItem> items = PlaylistItem.listFromJson(evt);
				for (PlaylistItem item : items)
				{
					PlaylistItemUtils.prepare(item);
				}
				event = new PlaylistEvent(items);
				break;
			case PLAYLIST_ITEM:
				// Both "index" and "item" are required; either one missing throws JSONException.
				int index = evt.getInt("index");
				PlaylistItem item = PlaylistItem.parseJson(evt.getJSONObject("item"));

				PlaylistItemUtils.prepare(item);

				event = new PlaylistItemEvent(index, item);
				break;
			case PLAYLIST_COMPLETE:
				event = new PlaylistCompleteEvent();
				break;
		}
		return event;
	}
}
