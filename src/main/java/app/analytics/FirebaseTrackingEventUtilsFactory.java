/*
 * Resolves the time utility at each get(), so each mapper is bound to whatever instance the
 * provider returns at that moment; callers receive Object because of the raw Provider type.
 */
package app.analytics;

import ch.valneza.unity.domain.misc.utils.DiscoTimeUtils;

import javax.inject.Provider;

/**
 * Wraps DiscoTimeUtils in a new ContentEventMapper on every get.
 */
public final class FirebaseTrackingEventUtilsFactory implements Provider {
    public final Provider<DiscoTimeUtils> discoTimeUtilsProvider;

    public FirebaseTrackingEventUtilsFactory(Provider<DiscoTimeUtils> discoTimeUtilsProvider) {
        this.discoTimeUtilsProvider = discoTimeUtilsProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        DiscoTimeUtils discoTimeUtils = this.discoTimeUtilsProvider.get();
        return new ContentEventMapper(discoTimeUtils);
    }
}
