/*
 * Polls a playable every 100 ms and reports its position and duration to a position listener,
 * converted from milliseconds to seconds. The countdown length of Long.MAX_VALUE means it keeps
 * ticking until it is cancelled.
 */
package com.longtailvideo.jwplayer.core.progress;

import android.os.CountDownTimer;

import com.longtailvideo.jwplayer.ads.PositionListener;
import com.longtailvideo.jwplayer.player.PlaybackPlayer;
import com.longtailvideo.jwplayer.player.Playable;

/**
 * Timer for providing progress updates to a {@link PositionListener}
 */
public final class ProgressTimer extends CountDownTimer {

    public final Playable player;

    public final PositionListener listener;

    public ProgressTimer(Playable player, PositionListener listener) {
        super(Long.MAX_VALUE, 100);
        this.player = player;

        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The player must really be a PlaybackPlayer, or this cast throws on the first tick; for
        // example, 1500 ms becomes 1.5.
        double position = ((PlaybackPlayer) player).getPosition() / 1000.0;
        double length = ((PlaybackPlayer) player).getDuration() / 1000.0;

        listener.onPosition(position, length);
    }

    @Override
    public void onFinish() {
        // Not used
    }
}
