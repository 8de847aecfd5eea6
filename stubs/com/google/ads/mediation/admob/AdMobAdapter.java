/*
 * Stand-in for com.google.ads.mediation.admob.AdMobAdapter (play-services-ads, which no registry
 * serves). The app only uses the class as the key of its network extras bundle.
 */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
