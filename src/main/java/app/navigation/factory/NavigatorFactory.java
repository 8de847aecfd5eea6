/*
 * javax.inject Provider that creates a new PushPromptLauncher on each get, resolving the fragment
 * manager provider and then the activity provider at that call.
 */
package app.navigation.factory;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import javax.inject.Provider;

public final class NavigatorFactory implements Provider {
    public final Provider<Activity> activityProvider;
    public final Provider<FragmentManager> fragmentManagerProvider;

    public NavigatorFactory(Provider<FragmentManager> fragmentManagerProvider, Provider<Activity> activityProvider) {
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        // The raw Provider type makes this return Object, so callers cast the result.
        return new PushPromptLauncher(this.fragmentManagerProvider.get(), this.activityProvider.get());
    }
}
