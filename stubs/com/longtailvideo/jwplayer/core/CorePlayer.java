/* Stand-in for the JW Player SDK (not served): player core type, with only the members the in-tree player files call. */
package com.longtailvideo.jwplayer.core;

import java.util.List;

/** The player core as seen by the IMA DAI ad manager. */
public interface CorePlayer extends Session {
    void seek(long position);

    void setControlsEnabled(boolean enabled);

    void setCues(List<Float> cues);

    /** Volume from 0 to 100. */
    int getVolume();

    void notifyAdStarted();

    /** Returns the player's AdsController. */
    Object getAdsController();
}
