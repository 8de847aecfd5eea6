package com.longtailvideo.jwplayer.utils;

import com.longtailvideo.jwplayer.media.captions.Caption;

import java.util.List;

/** Stand-in for the JW Player SDK CaptionStore (SDK not served): takes the captions tracks the web player lists; nothing reads them, so it keeps none. */
public final class CaptionStore {
    private CaptionStore() {
    }

    public static void store(List<Caption> tracks) {
    }
}
