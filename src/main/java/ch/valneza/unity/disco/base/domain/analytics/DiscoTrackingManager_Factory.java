/*
 * Provider that builds a DiscoTrackingManager from a lazily resolved UnityTrackingManager,
 * following the same create, newInstance and get pattern as the other factories in this package.
 */
package ch.valneza.unity.disco.base.domain.analytics;

import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;

import javax.inject.Provider;

public final class DiscoTrackingManager_Factory implements Provider {

    private final Provider<UnityTrackingManager> baseTrackingManagerProvider;

    public DiscoTrackingManager_Factory(Provider<UnityTrackingManager> baseTrackingManagerProvider) {
        this.baseTrackingManagerProvider = baseTrackingManagerProvider;
    }

    public static DiscoTrackingManager_Factory create(Provider<UnityTrackingManager> baseTrackingManagerProvider) {
        return new DiscoTrackingManager_Factory(baseTrackingManagerProvider);
    }

    public static DiscoTrackingManager newInstance(UnityTrackingManager baseTrackingManager) {
        return new DiscoTrackingManager(baseTrackingManager);
    }

    @Override
    public DiscoTrackingManager get() {
        // The tracking manager is resolved on every call, and a new DiscoTrackingManager is
        // returned each time with no caching here.
        return newInstance(baseTrackingManagerProvider.get());
    }
}
