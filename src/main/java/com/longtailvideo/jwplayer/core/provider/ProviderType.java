/*
 * Names the two provider kinds, PLAYER_PROVIDER and CAST_PROVIDER.
 */
package com.longtailvideo.jwplayer.core.provider;

public enum ProviderType {
    PLAYER_PROVIDER,
    CAST_PROVIDER
}
