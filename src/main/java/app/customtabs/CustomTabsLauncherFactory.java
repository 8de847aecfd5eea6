/*
 * Provider that builds a launcher on each get call from an activity and a connection handler, each
 * taken from its own provider.
 */
package app.customtabs;

import androidx.fragment.app.FragmentActivity;

import ch.valneza.disco.ui.screens.chromeTabs.SampleCustomTabsLauncher;

import app.customtabs.helper.CustomTabsConfig;
import app.customtabs.helper.CustomTabsConnectionHandler;

import javax.inject.Provider;

/**
 * Creates a {@link SampleCustomTabsLauncher} instance
 */
public final class CustomTabsLauncherFactory implements Provider {
    /**
     * Supplies the activity that the launcher is constructed with.
     */
    public final Provider<FragmentActivity> activityProvider;
    public final Provider<CustomTabsConfig> customTabsHelperProvider;
    /**
     * Supplies the connection handler that is stored on the launcher after construction.
     */
    public final Provider<CustomTabsConnectionHandler> customTabActivityHelperProvider;

    public CustomTabsLauncherFactory(
            Provider<FragmentActivity> activityProvider,
            Provider<CustomTabsConfig> customTabsHelperProvider,
            Provider<CustomTabsConnectionHandler> customTabActivityHelperProvider
    ) {
        this.activityProvider = activityProvider;
        this.customTabsHelperProvider = customTabsHelperProvider;
        this.customTabActivityHelperProvider = customTabActivityHelperProvider;
    }

    @Override
    public Object get() {
        // A new launcher is created on every call, and whether the activity is the same instance
        // depends on activityProvider.
        SampleCustomTabsLauncher launcher = new SampleCustomTabsLauncher(activityProvider.get());
        CustomTabsConfig helper = customTabsHelperProvider.get();
        // The handler is assigned after the constructor runs, so the constructor cannot see it.
        launcher.customTabActivityHelper = customTabActivityHelperProvider.get();
        return launcher;
    }
}
