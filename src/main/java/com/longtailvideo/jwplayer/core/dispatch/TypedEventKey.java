package com.longtailvideo.jwplayer.core.dispatch;

import com.longtailvideo.jwplayer.core.event.type.EventType;

/**
 * Marker interface for dispatchers typed by an event type enum.
 */
public interface TypedEventKey<T extends Enum<T> & EventType> {

}
