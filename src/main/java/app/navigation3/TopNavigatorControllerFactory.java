/*
 * Provider that builds a new TopNavigatorController on each get call. At call time it pulls the
 * Cicerone holder, activity, fragment manager and navigation host from their providers and passes
 * them in the order the controller constructor expects. The provider field named
 * mainNavigationControllerProvider supplies the NavigationHost.
 */
package app.navigation3;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import app.navigation2.CiceroneHolder;
import app.article.navigation.NavigationHost;

import javax.inject.Provider;

public final class TopNavigatorControllerFactory implements Provider {
    public final Provider<Activity> activityProvider;
    public final Provider<CiceroneHolder> ciceroneHolderProvider;
    public final Provider<FragmentManager> fragmentManagerProvider;
    public final Provider<NavigationHost> mainNavigationControllerProvider;

    public TopNavigatorControllerFactory(Provider<CiceroneHolder> ciceroneHolderProvider, Provider<Activity> activityProvider, Provider<FragmentManager> fragmentManagerProvider, Provider<NavigationHost> mainNavigationControllerProvider) {
        this.ciceroneHolderProvider = ciceroneHolderProvider;
        this.activityProvider = activityProvider;
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.mainNavigationControllerProvider = mainNavigationControllerProvider;
    }

    @Override
    public Object get() {
        CiceroneHolder ciceroneHolder = (CiceroneHolder) this.ciceroneHolderProvider.get();
        Activity activity = (Activity) this.activityProvider.get();
        FragmentManager fragmentManager = (FragmentManager) this.fragmentManagerProvider.get();
        NavigationHost navigationHost = (NavigationHost) this.mainNavigationControllerProvider.get();
        // A new instance is returned on every call, so whether one controller is shared depends on
        // how callers scope this provider.
        return new TopNavigatorController(ciceroneHolder, activity, fragmentManager, navigationHost);
    }
}
