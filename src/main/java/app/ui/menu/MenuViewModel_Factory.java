/*
 * Provider that builds a MenuViewModel from nine dependency providers. The constructor only stores
 * the providers; nothing is resolved until get, which asks each provider for its value and passes
 * them, in a fixed order, to a new view model. Each call to get therefore creates a separate
 * MenuViewModel, and whether the dependencies are shared between calls depends on the providers
 * passed in.
 */
package app.ui.menu;

import javax.inject.Provider;
import app.analytics.FirebaseUnityTrackingManager;
import app.config.MenuItemsBuilder;
import ch.valneza.disco.domain.ScreenSharedModelManager;
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker;
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;
import ch.valneza.unity.inapp.domain.app.PaywallUserStatusController;
import ch.valneza.unity.paywall.domain.PaywallManager;
import disco.main.listeners.CategoryViewModel;
import app.navigation3.TopNavigatorController;

/**
 * Implemented as a raw Provider, so get returns Object and callers must cast the result to
 * MenuViewModel.
 */
public final class MenuViewModel_Factory implements Provider {
    public final Provider<MenuItemsBuilder> menuItemsProvider;
    public final Provider<CategoryViewModel> mainViewModelProvider;
    public final Provider<PaywallManager> paywallManagerProvider;
    public final Provider<UserStatusProvider> userStatusProvider;
    public final Provider<PaywallUserStatusController> paywallUserStatusControllerProvider;
    public final Provider<TopNavigatorController> topNavigatorControllerProvider;
    public final Provider<ScreenSharedModelManager> screenSharedModelManagerProvider;
    public final Provider<FirebaseScreenViewTracker> firebaseScreenViewTrackerProvider;
    public final Provider<FirebaseUnityTrackingManager> firebaseEventsTrackerProvider;

    /**
     * No provider is called here, so constructing the factory resolves no dependency.
     */
    public MenuViewModel_Factory(Provider<MenuItemsBuilder> menuItemsProvider, Provider<CategoryViewModel> mainViewModelProvider, Provider<PaywallManager> paywallManagerProvider, Provider<UserStatusProvider> userStatusProvider, Provider<PaywallUserStatusController> paywallUserStatusControllerProvider, Provider<TopNavigatorController> topNavigatorControllerProvider, Provider<ScreenSharedModelManager> screenSharedModelManagerProvider, Provider<FirebaseScreenViewTracker> firebaseScreenViewTrackerProvider, Provider<FirebaseUnityTrackingManager> firebaseEventsTrackerProvider) {
        this.menuItemsProvider = menuItemsProvider;
        this.mainViewModelProvider = mainViewModelProvider;
        this.paywallManagerProvider = paywallManagerProvider;
        this.userStatusProvider = userStatusProvider;
        this.paywallUserStatusControllerProvider = paywallUserStatusControllerProvider;
        this.topNavigatorControllerProvider = topNavigatorControllerProvider;
        this.screenSharedModelManagerProvider = screenSharedModelManagerProvider;
        this.firebaseScreenViewTrackerProvider = firebaseScreenViewTrackerProvider;
        this.firebaseEventsTrackerProvider = firebaseEventsTrackerProvider;
    }

    @Override
    public Object get() {
        // Each get makes one call to every provider, in field order, so a provider that returns
        // new instances yields fresh dependencies for each view model.
        return new MenuViewModel(this.menuItemsProvider.get(), this.mainViewModelProvider.get(), this.paywallManagerProvider.get(), this.userStatusProvider.get(), this.paywallUserStatusControllerProvider.get(), this.topNavigatorControllerProvider.get(), this.screenSharedModelManagerProvider.get(), this.firebaseScreenViewTrackerProvider.get(), this.firebaseEventsTrackerProvider.get());
    }
}
