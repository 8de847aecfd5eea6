package ch.valneza.unity.disco.base.domain.analytics;

import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;

import h.a.a;

/**
 * Builds a new BaseStatisticsManager on every get(); any single-instance scoping is applied by
 * whoever holds this factory.
 */
public final class BaseStatisticsManager_Factory implements a {
    private final a<UnityTrackingManager> firebaseStatisticsManagerProvider;

    public BaseStatisticsManager_Factory(a<UnityTrackingManager> firebaseStatisticsManagerProvider) {
        this.firebaseStatisticsManagerProvider = firebaseStatisticsManagerProvider;
    }

    /**
     * Stores the provider unresolved; the tracking manager is only fetched when get() runs.
     */
    public static BaseStatisticsManager_Factory create(a<UnityTrackingManager> firebaseStatisticsManager) {
        return new BaseStatisticsManager_Factory(firebaseStatisticsManager);
    }

    public static BaseStatisticsManager newInstance(UnityTrackingManager firebaseStatisticsManager) {
        return new BaseStatisticsManager(firebaseStatisticsManager);
    }

    @Override
    public BaseStatisticsManager get() {
        return newInstance(firebaseStatisticsManagerProvider.get());
    }
}
