package com.longtailvideo.jwplayer.events.listeners;

import com.longtailvideo.jwplayer.events.RelatedOpenEvent;
import com.longtailvideo.jwplayer.events.RelatedCloseEvent;
import com.longtailvideo.jwplayer.events.RelatedPlayEvent;

/** Stand-in for the JW Player SDK listener interfaces of RelatedPluginEvents (SDK not served). */
public interface RelatedPluginEvents {
    interface OnRelatedOpenListener extends EventListener {
        void onRelatedOpen(RelatedOpenEvent event);
    }

    interface OnRelatedCloseListener extends EventListener {
        void onRelatedClose(RelatedCloseEvent event);
    }

    interface OnRelatedPlayListener extends EventListener {
        void onRelatedPlay(RelatedPlayEvent event);
    }
}
