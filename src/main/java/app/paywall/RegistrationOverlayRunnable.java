/*
 * Runs when the overlay delay expires and checks shouldShowOverlay again, because state may have
 * changed during the wait. Only if that check passes and a callback is set does it call
 * onRegistrationOverlay.
 */
package app.paywall;

public final class RegistrationOverlayRunnable implements Runnable {

    public final RegistrationOverlayManager overlayManager;

    public RegistrationOverlayRunnable(RegistrationOverlayManager overlayManager) {
        this.overlayManager = overlayManager;
    }

    @Override
    public final void run() {
        if (overlayManager.shouldShowOverlay()) {
            RegistrationOverlayManager.RegistrationOverlayCallback registrationOverlayCallback = overlayManager.callback;
            if (registrationOverlayCallback != null) {
                registrationOverlayCallback.onRegistrationOverlay();
            }
        }
    }
}
