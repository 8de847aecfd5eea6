/*
 * Builds a CategoryNavigator from seven injected providers. Each get call asks every provider for
 * its value in a fixed order and passes the results straight to the navigator's constructor.
 * Whether those values are fresh or shared objects is decided by the providers, not here. The
 * constructor takes the providers in a different order than the fields are declared, so wiring
 * code must follow the parameter list.
 */
package app.main.category;

import javax.inject.Provider;
import ch.valneza.disco.domain.ScreenSharedModelManager;
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker;
import ch.valneza.unity.domain.misc.string.StringProvider;

import app.analytics.FirebaseUnityTrackingManager;
import app.article.navigation.NavigationHost;
import app.navigation3.TopNavigatorController;

import disco.main.listeners.CategoryViewModel;

public final class MainComponentFactory implements Provider {
    public final Provider<FirebaseUnityTrackingManager> firebaseEventsTrackerProvider;
    public final Provider<FirebaseScreenViewTracker> firebaseScreenViewTrackerProvider;

    public final Provider<CategoryViewModel> mainViewModelProvider;
    public final Provider<NavigationHost> mainNavigatorControllerProvider;
    public final Provider<ScreenSharedModelManager> sharedModelManagerProvider;
    public final Provider<StringProvider> stringProvider;
    public final Provider<TopNavigatorController> topNavigatorControllerProvider;

    /**
     * The two tracker providers are easy to swap: the fifth parameter supplies the screen-view
     * tracker and the sixth the Unity tracking manager, though the field names suggest otherwise.
     */
    public MainComponentFactory(Provider<CategoryViewModel> mainViewModelProvider, Provider<ScreenSharedModelManager> sharedModelManagerProvider,
                                Provider<StringProvider> stringProvider, Provider<TopNavigatorController> topNavigatorControllerProvider,
                                Provider<FirebaseScreenViewTracker> firebaseScreenViewTrackerProvider, Provider<FirebaseUnityTrackingManager> firebaseEventsTrackerProvider, Provider<NavigationHost> mainNavigatorControllerProvider) {
        this.mainViewModelProvider = mainViewModelProvider;
        this.sharedModelManagerProvider = sharedModelManagerProvider;
        this.stringProvider = stringProvider;
        this.topNavigatorControllerProvider = topNavigatorControllerProvider;
        this.firebaseScreenViewTrackerProvider = firebaseScreenViewTrackerProvider;
        this.firebaseEventsTrackerProvider = firebaseEventsTrackerProvider;
        this.mainNavigatorControllerProvider = mainNavigatorControllerProvider;
    }

    @Override
    public Object get() {
        CategoryViewModel categoryViewModel = this.mainViewModelProvider.get();
        ScreenSharedModelManager screenSharedModelManager = this.sharedModelManagerProvider.get();
        StringProvider strings = this.stringProvider.get();
        TopNavigatorController topNavigatorController = this.topNavigatorControllerProvider.get();
        // The local names do not follow the field names: eventTracker holds the screen-view
        // tracker and unityTracker comes from firebaseEventsTrackerProvider.
        FirebaseScreenViewTracker eventTracker = this.firebaseScreenViewTrackerProvider.get();
        FirebaseUnityTrackingManager unityTracker = this.firebaseEventsTrackerProvider.get();
        NavigationHost mainNavigationHost = this.mainNavigatorControllerProvider.get();
        // The argument order must match CategoryNavigator's constructor; the result is returned as
        // Object, so callers cast it.
        return new CategoryNavigator(categoryViewModel, screenSharedModelManager, strings, topNavigatorController, eventTracker, unityTracker, mainNavigationHost);
    }
}
