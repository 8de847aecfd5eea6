package com.longtailvideo.jwplayer.events.listeners;

import com.longtailvideo.jwplayer.events.BufferEvent;
import com.longtailvideo.jwplayer.events.CompleteEvent;
import com.longtailvideo.jwplayer.events.ErrorEvent;
import com.longtailvideo.jwplayer.events.FirstFrameEvent;
import com.longtailvideo.jwplayer.events.FullscreenEvent;
import com.longtailvideo.jwplayer.events.IdleEvent;
import com.longtailvideo.jwplayer.events.MuteEvent;
import com.longtailvideo.jwplayer.events.PauseEvent;
import com.longtailvideo.jwplayer.events.PlayEvent;
import com.longtailvideo.jwplayer.events.PlaybackRateChangedEvent;
import com.longtailvideo.jwplayer.events.ReadyEvent;
import com.longtailvideo.jwplayer.events.SeekEvent;
import com.longtailvideo.jwplayer.events.SeekedEvent;
import com.longtailvideo.jwplayer.events.SetupErrorEvent;
import com.longtailvideo.jwplayer.events.TimeEvent;
import com.longtailvideo.jwplayer.events.ViewableEvent;
import com.longtailvideo.jwplayer.events.WarningEvent;

/** Stand-in for the JW Player SDK listener interfaces of VideoPlayerEvents (SDK not served). */
public interface VideoPlayerEvents {

    interface OnPlayListener extends EventListener {
        void onPlay(PlayEvent event);
    }

    interface OnPauseListener extends EventListener {
        void onPause(PauseEvent event);
    }

    interface OnIdleListener extends EventListener {
        void onIdle(IdleEvent event);
    }

    interface OnBufferListener extends EventListener {
        void onBuffer(BufferEvent event);
    }

    interface OnCompleteListener extends EventListener {
        void onComplete(CompleteEvent event);
    }

    interface OnFirstFrameListener extends EventListener {
        void onFirstFrame(FirstFrameEvent event);
    }

    interface OnWarningListener extends EventListener {
        void onWarning(WarningEvent event);
    }

    interface OnPlaybackRateChangedListener extends EventListener {
        void onPlaybackRateChanged(PlaybackRateChangedEvent event);
    }

    interface OnTimeListener extends EventListener {
        void onTime(TimeEvent event);
    }

    interface OnSeekListener extends EventListener {
        void onSeek(SeekEvent event);
    }

    interface OnSeekedListener extends EventListener {
        void onSeeked(SeekedEvent event);
    }

    interface OnFullscreenListener extends EventListener {
        void onFullscreen(FullscreenEvent event);
    }

    interface OnMuteListener extends EventListener {
        void onMute(MuteEvent event);
    }

    interface OnViewableListener extends EventListener {
        void onViewable(ViewableEvent event);
    }

    interface OnErrorListener extends EventListener {
        void onError(ErrorEvent event);
    }

    interface OnSetupErrorListener extends EventListener {
        void onSetupError(SetupErrorEvent event);
    }

    interface OnReadyListener extends EventListener {
        void onReady(ReadyEvent event);
    }
}
