/*
 * Plays VMAP advertising, where the ad controller, not this class, holds the break timing. Each
 * new playlist item triggers a request for the VMAP tag; the controller reports cue offsets back
 * through onCuePointsChanged. Offsets -1 and 0 set pending flags and only positive offsets go on
 * as cue points. advance() turns the pending flags into the played flags that the status queries
 * report.
 */
package com.longtailvideo.jwplayer.ads;

import com.longtailvideo.jwplayer.core.dispatch.EventDispatcher;
import com.longtailvideo.jwplayer.core.dispatch.TypedEventKey;
import com.longtailvideo.jwplayer.core.event.type.PlaylistEventType;
import com.longtailvideo.jwplayer.events.PlaylistItemEvent;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.media.ads.AdPosition;
import com.longtailvideo.jwplayer.media.ads.AdvertisingBase;
import com.longtailvideo.jwplayer.media.ads.AdvertisingException;
import com.longtailvideo.jwplayer.media.ads.VMAPAdvertising;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;

import java.util.List;

public final class ImaPlaylistScheduler implements AdScheduler, VideoPlayerEvents.OnPlaylistItemListener {
    public final AdController adController;
    public final TypedEventKey<PlaylistEventType> eventBus;
    public boolean preRollPending;
    public boolean preRollPlayed;
    public boolean startPending;
    public boolean startPlayed;
    public VMAPAdvertising advertising;

    public ImaPlaylistScheduler(final AdController adController, final TypedEventKey<PlaylistEventType> eventBus) {
        this.adController = adController;
        this.eventBus = eventBus;
        ((EventDispatcher<PlaylistEventType>) eventBus).addListener(PlaylistEventType.PLAYLIST_ITEM, this);
    }

    @Override
    public void setAdvertising(final AdvertisingBase advertising, final List<PlaylistItem> playlist) {
        // Only VMAP advertising is accepted; the playlist argument is not used.
        if (!(advertising instanceof VMAPAdvertising)) {
            throw new AdvertisingException("ImaPlaylistScheduler can only schedule VMAPs");
        }
        this.advertising = (VMAPAdvertising) advertising;
    }

    @Override
    public void onCuePointsChanged(final List<Float> offsets) {
        for( final Float offset : offsets) {
            // The Float is unboxed for comparison, so an offset of exactly -1 or 0 is matched.
            if( -1 == offset) {
                preRollPending = true;
            } else if (0 == offset) {
                startPending = true;
            }
        }

        // only positive offsets are passed on
        for(int i = 0; i < offsets.size(); i++) {
            // Removes in place from the given list; i-- keeps the index on the element shifted
            // into this slot. Example: [-1, 0, 12.5] becomes [12.5].
            if(offsets.get(i) <= 0) {
                offsets.remove(i);
                i--;
            }
        }

        adController.setCuePoints(offsets);
    }

    @Override
    public boolean update() {
        // The first call starts the ads and holds back content by returning false.
        if(!adController.adsStarted) {
            adController.startAds();
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPostRollPending() {
        // Reports the flag set by a -1 cue offset and cleared by advance().
        return preRollPending;
    }

    @Override
    public boolean isPostRollStarted() {
        return preRollPlayed;
    }

    @Override
    public boolean isPreRollPlaying() {
        return startPlayed;
    }

    @Override
    public boolean isReadyForContent() {
        return true;
    }

    @Override
    public void advance() {
        // Pending flags become the played flags, then are cleared for the next cue report.
        preRollPlayed = preRollPending;
        startPlayed = startPending;
        preRollPending = false;
        startPending = false;
    }

    @Override
    public void playPostRoll() {
    }

    @Override
    public void skipCurrent() {
    }

    @Override
    public void dispose() {
        ((EventDispatcher<PlaylistEventType>) eventBus).removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent event) {
        // Request the VMAP ads for the new playlist item.
        adController.requestAds(advertising.getTag(), AdPosition.UNKNOWN, "");
    }
}
