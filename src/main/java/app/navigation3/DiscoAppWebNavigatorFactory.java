/*
 * Provider that builds a new TopAppNavigator on each get call from six injected providers. Each
 * dependency is fetched from its provider at the moment get runs, so whether instances are shared
 * is decided by those providers and not here. The constructor parameters arrive in the same order
 * as the TopAppNavigator arguments, although the fields are declared in another order.
 */
package app.navigation3;

import android.app.Activity;

import ch.valneza.disco.domain.ScreenSharedModelManager;
import ch.valneza.unity.domain.usecases.app.UrlParamsProcessor;
import ch.valneza.unity.ui.navigation.deeplink.DeepLinkDispatcher;

import app.feed.tracking.TrackingDataFactory;

import javax.inject.Provider;

public final class DiscoAppWebNavigatorFactory implements Provider {
    public final Provider<Activity> activityProvider;
    public final Provider<DeepLinkDispatcher> deepLinkDispatcherProvider;
    public final Provider<TopNavigatorController> topNavigatorControllerProvider;
    public final Provider<TrackingDataFactory> tdaTrackingUtilsProvider;
    public final Provider<ScreenSharedModelManager> screenSharedModelManagerProvider;
    public final Provider<UrlParamsProcessor> urlParamsProcessorProvider;

    public DiscoAppWebNavigatorFactory(Provider<Activity> activityProvider, Provider<DeepLinkDispatcher> deepLinkDispatcherProvider, Provider<UrlParamsProcessor> urlParamsProcessorProvider, Provider<TopNavigatorController> topNavigatorControllerProvider, Provider<ScreenSharedModelManager> screenSharedModelManagerProvider, Provider<TrackingDataFactory> tdaTrackingUtilsProvider) {
        this.activityProvider = activityProvider;
        this.deepLinkDispatcherProvider = deepLinkDispatcherProvider;
        this.urlParamsProcessorProvider = urlParamsProcessorProvider;
        this.topNavigatorControllerProvider = topNavigatorControllerProvider;
        this.screenSharedModelManagerProvider = screenSharedModelManagerProvider;
        this.tdaTrackingUtilsProvider = tdaTrackingUtilsProvider;
    }

    @Override
    public Object get() {
        // The casts rely on each provider returning its declared type, and the values are fetched
        // in the order the TopAppNavigator constructor takes them.
        Activity activity = (Activity) this.activityProvider.get();
        DeepLinkDispatcher deepLinkDispatcher = (DeepLinkDispatcher) this.deepLinkDispatcherProvider.get();
        UrlParamsProcessor urlParamsProcessor = (UrlParamsProcessor) this.urlParamsProcessorProvider.get();
        TopNavigatorController topNavigatorController = (TopNavigatorController) this.topNavigatorControllerProvider.get();
        ScreenSharedModelManager screenSharedModelManager = (ScreenSharedModelManager) this.screenSharedModelManagerProvider.get();
        TrackingDataFactory trackingDataFactory = (TrackingDataFactory) this.tdaTrackingUtilsProvider.get();
        // The return type is Object because this class implements the raw Provider type.
        return new TopAppNavigator(activity, deepLinkDispatcher, urlParamsProcessor, topNavigatorController, screenSharedModelManager, trackingDataFactory);
    }
}
