/* Stand-in for the JW Player SDK (not served): player core type, with only the members the in-tree player files call. */
package com.longtailvideo.jwplayer.core;

/** The player core as seen by the web bridges and the IMA stream player. */
public interface EventSink extends Session {
    void play();

    void pause();

    void seek(long position);

    void setControlsEnabled(boolean enabled);

    void notifyReady();

    void handleSafeRegion(String regionJson);

    void showControls();

    void setLicenseInfo(com.longtailvideo.jwplayer.license.LicenseInfo licenseInfo);
}
