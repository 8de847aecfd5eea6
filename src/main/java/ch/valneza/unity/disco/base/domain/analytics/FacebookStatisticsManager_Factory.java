/*
 * Provider that constructs a FacebookStatisticsManager from the Application and a
 * UserStatusProvider. Both dependencies are held as Providers and resolved only inside get(), so
 * creating the factory does not need them yet. The static create builds the factory, and
 * newInstance builds the manager directly from ready objects.
 */
package ch.valneza.unity.disco.base.domain.analytics;

import android.app.Application;

import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;

import javax.inject.Provider;

/**
 * factory for facebook statistics manager.
 */
public final class FacebookStatisticsManager_Factory implements Provider {
    private final Provider<Application> applicationProvider;
    private final Provider<UserStatusProvider> paywallUserStatusControllerProvider;

    public FacebookStatisticsManager_Factory(Provider<Application> applicationProvider, Provider<UserStatusProvider> paywallUserStatusControllerProvider) {
        this.applicationProvider = applicationProvider;
        this.paywallUserStatusControllerProvider = paywallUserStatusControllerProvider;
    }

    public static FacebookStatisticsManager_Factory create(Provider<Application> applicationProvider,
                                                           Provider<UserStatusProvider> paywallUserStatusControllerProvider) {
        return new FacebookStatisticsManager_Factory(applicationProvider, paywallUserStatusControllerProvider);
    }

    public static FacebookStatisticsManager newInstance(Application application, UserStatusProvider paywallUserStatusController) {
        return new FacebookStatisticsManager(application, paywallUserStatusController);
    }

    @Override
    public FacebookStatisticsManager get() {
        // The application is resolved first and the user status provider second, then a new
        // manager is built. This factory caches no instance.
        return newInstance(applicationProvider.get(), paywallUserStatusControllerProvider.get());
    }
}
