/*
 * Converts audio-track event payloads into events: a track list with the current index, or the
 * newly selected index.
 */
package com.longtailvideo.jwplayer.core.event.factory;

import com.longtailvideo.jwplayer.core.event.type.AudioTrackEventType;
import com.longtailvideo.jwplayer.events.AudioTrackChangedEvent;
import com.longtailvideo.jwplayer.events.AudioTracksEvent;
import com.longtailvideo.jwplayer.events.Event;
import com.longtailvideo.jwplayer.media.audio.AudioTrack;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Factory that creates objects based on audio track events
 */
public final class AudioEventFactory implements EventParser {
    @Override
    public final Event parse(Enum eventType, JSONObject data) throws JSONException {
	// eventType must be an AudioTrackEventType; a type with no case falls through to return null.
	AudioTrackEventType type = (AudioTrackEventType) eventType;
	switch (type) {
	    case AUDIO_TRACKS:
		List<AudioTrack> availableTracks = AudioTrack.parseJson(data);
		// -1 marks an unknown current track in the list event.
		int currentTrack = data.optInt("currentTrack", -1);
		
		return new AudioTracksEvent(availableTracks, currentTrack);
		
	    case AUDIO_TRACK_CHANGED:
		// A change event without currentTrack reports track 0 rather than -1.
		int index = data.optInt("currentTrack", 0);
		return new AudioTrackChangedEvent(index);
	}
	return null;
    }
}
