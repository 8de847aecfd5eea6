/*
 * Dependency-injection provider for BaseStatisticsManager. It holds a Provider for the tracking
 * manager and resolves that dependency only when get() is called.
 */
package ch.valneza.unity.disco.base.domain.analytics;

import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;

import javax.inject.Provider;

public final class BaseStatisticsManager_Factory implements Provider {
    private final Provider<UnityTrackingManager> firebaseStatisticsManagerProvider;

    public BaseStatisticsManager_Factory(Provider<UnityTrackingManager> firebaseStatisticsManagerProvider) {
        this.firebaseStatisticsManagerProvider = firebaseStatisticsManagerProvider;
    }

    public static BaseStatisticsManager_Factory create(Provider<UnityTrackingManager> firebaseStatisticsManager) {
        return new BaseStatisticsManager_Factory(firebaseStatisticsManager);
    }

    public static BaseStatisticsManager newInstance(UnityTrackingManager firebaseStatisticsManager) {
        return new BaseStatisticsManager(firebaseStatisticsManager);
    }

    @Override
    public BaseStatisticsManager get() {
        // Each call asks the provider for the dependency again and constructs a new
        // BaseStatisticsManager, because this factory keeps no instance of its own.
        return newInstance(firebaseStatisticsManagerProvider.get());
    }
}
