/*
 * Bridges a String-result UniversalCallback to the overlay manager. Any result, including null, is
 * ignored, and the stored click callback is handed to trackFeed.
 */
package app.paywall;

import ch.valneza.disco.domain.paywall.PaywallRegistrationOverlayManager;
import ch.valneza.unity.disco.base.misc.helpers.UniversalCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RegistrationOverlayCallbackAdapter extends UniversalCallback<String> {

    public final PaywallRegistrationOverlayManager overlayManager;
    public final Function1<String, Unit> clickCallback;

    public RegistrationOverlayCallbackAdapter(
            PaywallRegistrationOverlayManager overlayManager, Function1<? super String, Unit> clickCallback
    ) {
        this.overlayManager = overlayManager;
        // The wildcard-typed function is cast to fit the field's type. Because generics are
        // erased, the cast cannot fail at runtime.
        this.clickCallback = (Function1<String, Unit>) clickCallback;
    }

    @Override
    public void onResult(String result) {
        overlayManager.trackFeed(clickCallback);
    }
}
