package ch.valneza.unity.disco.base.domain.analytics;

import android.app.Application;

import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;

import h.a.a;

/**
 * factory for facebook statistics manager.
 */
public final class FacebookStatisticsManager_Factory implements a {
    private final a<Application> applicationProvider;
    private final a<UserStatusProvider> paywallUserStatusControllerProvider;

    public FacebookStatisticsManager_Factory(a<Application> applicationProvider, a<UserStatusProvider> paywallUserStatusControllerProvider) {
        this.applicationProvider = applicationProvider;
        this.paywallUserStatusControllerProvider = paywallUserStatusControllerProvider;
    }

    /**
     * Only keeps the two providers; neither the application nor the user status provider is
     * resolved until get() runs.
     */
    public static FacebookStatisticsManager_Factory create(a<Application> applicationProvider,
                                                           a<UserStatusProvider> paywallUserStatusControllerProvider) {
        return new FacebookStatisticsManager_Factory(applicationProvider, paywallUserStatusControllerProvider);
    }

    /**
     * Argument order matters: the application comes first, then the user status provider, matching
     * the manager's constructor.
     */
    public static FacebookStatisticsManager newInstance(Application application, UserStatusProvider paywallUserStatusController) {
        return new FacebookStatisticsManager(application, paywallUserStatusController);
    }

    @Override
    public FacebookStatisticsManager get() {
        // Each call resolves both providers again and returns a new manager, so scoping depends on
        // the providers and on whoever holds this factory.
        return newInstance(applicationProvider.get(), paywallUserStatusControllerProvider.get());
    }
}
