package app.sdk;

import ch.brivetro.digital.BeagleNative;

/**
 * Logs the init of the sdk [BeagleNative] again after a config update,
 * if that is still pending.
 */
public final class SdkInitLogger implements SdkConfigManager.ConfigListener {
    public static final SdkInitLogger INSTANCE = new SdkInitLogger();

    @Override
    public final void onConfigUpdated() {
        // we only re-try to init if there was an error before
        if (BeagleNative.initError) {
            // The flag is cleared before the retry, so each config update retries at most once per
            // failure.
            BeagleNative.initError = false;
            BeagleNative.logInitSdk();
        }
    }
}
