/*
 * Stand-in for com.google.android.gms.ads.admanager.AppEventListener (play-services-ads, which no
 * registry serves): receives the app events a creative sends.
 */
package com.google.android.gms.ads.admanager;

public interface AppEventListener {
    void onAppEvent(String name, String data);
}
