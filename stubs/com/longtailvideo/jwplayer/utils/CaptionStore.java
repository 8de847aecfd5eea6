package com.longtailvideo.jwplayer.utils;

import com.longtailvideo.jwplayer.media.captions.Caption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the JW Player SDK CaptionStore (SDK not served): the captions tracks the web player listed last. */
public final class CaptionStore {
    private static volatile List<Caption> captions = Collections.emptyList();

    private CaptionStore() {
    }

    public static void store(List<Caption> tracks) {
        captions = Collections.unmodifiableList(new ArrayList<>(tracks));
    }
}
