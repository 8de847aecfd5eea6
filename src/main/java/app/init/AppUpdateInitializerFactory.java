/*
 * Resolves the AppDependencies provider on each get() and passes the value to a new
 * AppUpdateInitializer, whose constructor throws if it is null. No instance is cached.
 */
package app.init;

import app.session2.AppDependencies;

import javax.inject.Provider;

public final class AppUpdateInitializerFactory implements Provider {
    public final Provider<AppDependencies> appUpdateStatusDetectorProvider;

    @Override
    public Object get() {
        AppDependencies appUpdateStatusDetector = appUpdateStatusDetectorProvider.get();
        return new AppUpdateInitializer(appUpdateStatusDetector);
    }

    public AppUpdateInitializerFactory(
            Provider<AppDependencies> appUpdateStatusDetectorProvider
    ) {
        this.appUpdateStatusDetectorProvider = appUpdateStatusDetectorProvider;
    }
}
