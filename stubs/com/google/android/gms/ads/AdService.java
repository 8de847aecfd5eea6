/*
 * Part of the play-services-ads stand-in (no registry serves play-services-ads): the ad service that
 * answers the requests of AdManagerAdView and AdLoader. There is no ad server here: every request is
 * answered on the main thread with no fill, so each slot goes through its own no-ad path. It keeps
 * the ad unit ids it was asked for, in order (requests()).
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class AdService {
    private static final List<String> requests = new ArrayList<>();

    private AdService() {
    }

    /** Answers one request: the listener is told, after the caller returns, that no ad was found. */
    public static void requestAd(final String adUnitId, final AdListener listener) {
        synchronized (requests) {
            requests.add(adUnitId);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"));
                }
            }
        });
    }

    /** The ad unit ids of all requests so far, oldest first. */
    public static List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }
}
