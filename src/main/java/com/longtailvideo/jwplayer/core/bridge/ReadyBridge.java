/*
 * Links the player's ready and license steps. It registers for READY lifecycle events and forwards
 * them to the player. It also receives license details from JavaScript, checks them and stores
 * them on the player. The player field must be set to an object that is also an EventSink before
 * either path runs.
 */
package com.longtailvideo.jwplayer.core.bridge;

import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.longtailvideo.jwplayer.core.EventSink;
import com.longtailvideo.jwplayer.core.dispatch.LifecycleEventDispatcher;
import com.longtailvideo.jwplayer.core.event.type.ReadySetupEventType;
import com.longtailvideo.jwplayer.events.ReadyEvent;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnReadyListener;
import com.longtailvideo.jwplayer.license.LicenseInfo;
import com.longtailvideo.jwplayer.license.validation.LicenseChecker;
import com.longtailvideo.jwplayer.license.validation.LicenseEdition;

import java.util.Locale;

public final class ReadyBridge implements VideoPlayerEvents.OnReadyListener {
    public final Context context;
    public ReadyTag player;

    public ReadyBridge(Context ctx, LifecycleEventDispatcher lifecycle) {
        context = ctx;
        lifecycle.addListener(ReadySetupEventType.READY, this);
    }

    @Override
    public final void onReady(ReadyEvent event) {
        ((EventSink) player).notifyReady();
    }

    @JavascriptInterface
    public final void storeKeyInformation(String edition, String key, long expirationMillis) {
        Locale locale = Locale.US;
        // Example: "ads" uppercases to "ADS" and becomes "LEGACY_ADS" before the enum lookup,
        // while any other edition passes through unchanged.
        if (edition.toUpperCase(locale).equals("ADS")) {
            edition = "LEGACY_ADS";
        }
        // Enum valueOf throws IllegalArgumentException for a name with no matching constant, so an
        // unknown edition stops here before anything is checked or stored.
        LicenseEdition licaenseEdition = LicenseEdition.valueOf(edition.toUpperCase(locale));
        LicenseInfo licenseInfo = new LicenseInfo(licaenseEdition, key, expirationMillis);
        LicenseChecker.checkSetupLicense(context, licaenseEdition, expirationMillis);
        ((EventSink) player).setLicenseInfo(licenseInfo);
    }

    @JavascriptInterface
    public final void storeWebplayerVersion(String version) {
    }

    public interface ReadyTag {
    }
}
