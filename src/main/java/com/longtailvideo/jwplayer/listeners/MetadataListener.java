/*
 * Marker type for metadata listeners; it declares no methods.
 */
package com.longtailvideo.jwplayer.listeners;

public interface MetadataListener {
}
