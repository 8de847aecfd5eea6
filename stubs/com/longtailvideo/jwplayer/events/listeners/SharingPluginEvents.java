package com.longtailvideo.jwplayer.events.listeners;

import com.longtailvideo.jwplayer.events.SharingOpenEvent;
import com.longtailvideo.jwplayer.events.SharingCloseEvent;
import com.longtailvideo.jwplayer.events.SharingClickEvent;

/** Stand-in for the JW Player SDK listener interfaces of SharingPluginEvents (SDK not served). */
public interface SharingPluginEvents {
    interface OnSharingOpenListener extends EventListener {
        void onSharingOpen(SharingOpenEvent event);
    }

    interface OnSharingCloseListener extends EventListener {
        void onSharingClose(SharingCloseEvent event);
    }

    interface OnSharingClickListener extends EventListener {
        void onSharingClick(SharingClickEvent event);
    }
}
