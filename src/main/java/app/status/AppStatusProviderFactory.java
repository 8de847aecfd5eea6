/*
 * Injection provider that builds a fresh DefaultAppStatusProvider on every get call. It resolves
 * the activity, user status, push API and preference dependencies from their own providers only at
 * that moment. Because it implements the raw Provider type, get returns Object and callers must
 * cast the result.
 */
package app.status;

import android.app.Activity;

import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;
import ch.valneza.unity.push.UnityPushApi;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;

import javax.inject.Provider;

public final class AppStatusProviderFactory implements Provider {

    /**
     * Held as providers rather than values, so nothing is resolved while the factory is being
     * constructed.
     */
    public final Provider<Activity> activityProvider;
    public final Provider<UserStatusProvider> userStatusProvider;
    public final Provider<UnityPushApi> unityPushApiProvider;
    public final Provider<UnityPreferenceUtils> preferenceUtilsProvider;

    public AppStatusProviderFactory(Provider<Activity> activityProvider,
                                    Provider<UserStatusProvider> userStatusProvider,
                                    Provider<UnityPushApi> unityPushApiProvider,
                                    Provider<UnityPreferenceUtils> preferenceUtilsProvider) {
        this.activityProvider = activityProvider;
        this.userStatusProvider = userStatusProvider;
        this.unityPushApiProvider = unityPushApiProvider;
        this.preferenceUtilsProvider = preferenceUtilsProvider;
    }

    @Override
    public Object get() {
        // Arguments are passed by position and must stay in the DefaultAppStatusProvider
        // constructor's parameter order; Java evaluates them left to right, so activityProvider is
        // queried first.
        return new DefaultAppStatusProvider(
                activityProvider.get(),
                userStatusProvider.get(),
                unityPushApiProvider.get(),
                preferenceUtilsProvider.get()
        );
    }
}
