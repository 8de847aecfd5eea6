/*
 * Obtains the AppNavigator from the current activity. The activity comes from activityProvider, is
 * cast to AppNavigationProvider and asked for its navigator, which must not be null.
 */
package app.di.providers;

import android.app.Activity;

import ch.valneza.unity.ui.base.navigation.AppNavigationProvider;
import ch.valneza.unity.ui.base.navigation.AppNavigator;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

public final class AppNavigatorFactory implements Provider {

    public final ActivityModule module;

    public final Provider<Activity> activityProvider;

    public AppNavigatorFactory(ActivityModule module, Provider<Activity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        ActivityModule instance = this.module;
        Activity activity = this.activityProvider.get();
        Objects.requireNonNull(instance);
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Throws ClassCastException if the supplied Activity does not implement
        // AppNavigationProvider.
        AppNavigator navigator = ((AppNavigationProvider) activity).provideAppNavigator();
        // A null navigator ends in NullPointerException carrying the non-nullable provider
        // message.
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable @Provides method");
        return navigator;
    }
}
