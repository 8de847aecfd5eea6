/*
 * Provider that assembles a ParselyAnalyticsHelper from seven dependencies: an Activity, the
 * application state manager, endpoint configuration utilities, the DiscoTrackingManager, the user
 * status provider, the target configuration and the Firebase config values provider. Each
 * dependency is stored as a Provider and resolved only when get() runs, so building the factory
 * touches none of them. The static create builds the factory, while newInstance skips the
 * providers and builds the helper straight from ready objects.
 */
package ch.valneza.unity.disco.base.domain.analytics.parcely;

import android.app.Activity;

import ch.valneza.unity.disco.base.config.targets.TargetConfig;
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.disco.base.domain.analytics.DiscoTrackingManager;
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;
import ch.valneza.unitysdk.config.EndpointConfigUtils;

import javax.inject.Provider;

/**
 * factory for parcely analytics helper.
 */
public final class ParselyAnalyticsHelper_Factory implements Provider {

    /**
     * This provider supplies the Activity handed to the helper. Because it is resolved on each
     * get(), the helper receives whatever Activity the provider yields at that moment.
     */
    private final Provider<Activity> activityProvider;
    private final Provider<ApplicationStateManager> applicationStateManagerProvider;
    private final Provider<EndpointConfigUtils> endpointConfigUtilsProvider;
    private final Provider<DiscoTrackingManager> discoTrackingManagerProvider;
    /**
     * This field is a Provider of UserStatusProvider despite its name, so get() must call
     * userStatusProvider.get() to obtain the UserStatusProvider itself.
     */
    private final Provider<UserStatusProvider> userStatusProvider;
    private final Provider<TargetConfig> targetConfigProvider;
    private final Provider<FirebaseConfigValuesProvider> fbConfigValuesProvider;

    public ParselyAnalyticsHelper_Factory(Provider<Activity> activityProvider,
                                          Provider<ApplicationStateManager> applicationStateManagerProvider,
                                          Provider<EndpointConfigUtils> endpointConfigUtilsProvider,
                                          Provider<DiscoTrackingManager> discoTrackingManagerProvider,
                                          Provider<UserStatusProvider> userStatusProvider,
                                          Provider<TargetConfig> targetConfigProvider,
                                          Provider<FirebaseConfigValuesProvider> fbConfigValuesProvider) {
        this.activityProvider = activityProvider;
        this.applicationStateManagerProvider = applicationStateManagerProvider;
        this.endpointConfigUtilsProvider = endpointConfigUtilsProvider;
        this.discoTrackingManagerProvider = discoTrackingManagerProvider;
        this.userStatusProvider = userStatusProvider;
        this.targetConfigProvider = targetConfigProvider;
        this.fbConfigValuesProvider = fbConfigValuesProvider;
    }

    public static ParselyAnalyticsHelper_Factory create(Provider<Activity> activityProvider, Provider<ApplicationStateManager> applicationStateManagerProvider,
                                                        Provider<EndpointConfigUtils> endpointConfigUtilsProvider, Provider<DiscoTrackingManager> discoTrackingManagerProvider,
                                                        Provider<UserStatusProvider> userStatusProvider, Provider<TargetConfig> targetConfigProvider,
                                                        Provider<FirebaseConfigValuesProvider> fbConfigValuesProvider) {
        return new ParselyAnalyticsHelper_Factory(activityProvider, applicationStateManagerProvider,
                endpointConfigUtilsProvider, discoTrackingManagerProvider, userStatusProvider, targetConfigProvider, fbConfigValuesProvider);
    }

    public static ParselyAnalyticsHelper newInstance(Activity activity, ApplicationStateManager applicationStateManager,
                                                     EndpointConfigUtils endpointConfigUtils, DiscoTrackingManager discoTrackingManager,
                                                     UserStatusProvider userStatusProvider, TargetConfig targetConfig,
                                                     FirebaseConfigValuesProvider fbConfigValuesProvider) {
        // The order here is the order in which the helper's constructor receives its dependencies.
        // Adding or reordering a dependency means changing this call, the newInstance and create
        // signatures, the constructor and get() together.
        return new ParselyAnalyticsHelper(activity, applicationStateManager, endpointConfigUtils, discoTrackingManager,
                userStatusProvider, targetConfig, fbConfigValuesProvider);
    }

    @Override
    public ParselyAnalyticsHelper get() {
        // All seven providers are resolved in declaration order, each exactly once per call, and a
        // new helper is built every time. Nothing is cached here, so any reuse of a helper has to
        // come from the caller.
        return newInstance(activityProvider.get(), applicationStateManagerProvider.get(),
                endpointConfigUtilsProvider.get(), discoTrackingManagerProvider.get(), userStatusProvider.get(), targetConfigProvider.get(), fbConfigValuesProvider.get());
    }
}
