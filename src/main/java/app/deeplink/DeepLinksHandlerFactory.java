/*
 * Dependency provider that assembles a DeepLinksHandler from eight injected providers. Each get
 * call asks every provider for its current value and passes the results to one new
 * DeepLinksHandler. Nothing is cached here, so whether the activity, navigator or link handlers
 * are shared between results depends only on how those providers are scoped.
 */
package app.deeplink;

import android.app.Activity;

import app.deeplink2.InternalCategoryDeepLinkHandler;
import app.deeplink2.InternalArticleDeepLinkHandler;
import app.feed.tracking.TrackingDataFactory;
import app.navigation3.TopNavigatorController;

import ch.valneza.disco.domain.ScreenSharedModelManager;
import ch.valneza.disco.domain.analytics.firebase.FirebaseCampaignParametersStorage;
import ch.valneza.disco.domain.deeplink.DeepLinksHandler;

import app.inapp.purchase.InAppLinksManager;
import javax.inject.Provider;

/**
 * Raw Provider type, so callers receive Object and must cast the result to DeepLinksHandler.
 */
public final class DeepLinksHandlerFactory implements Provider {
    public final Provider<Activity> activityProvider;
    public final Provider<InternalArticleDeepLinkHandler> internalArticleDeepLinkHandlerProvider;
    public final Provider<InAppLinksManager> inAppLinksManagerProvider;
    public final Provider<InternalCategoryDeepLinkHandler> internalCategoryDeepLinkHandlerProvider;
    public final Provider<FirebaseCampaignParametersStorage> campaignParametersStorageProvider;
    public final Provider<ScreenSharedModelManager> screenSharedModelManagerProvider;
    public final Provider<TopNavigatorController> topNavigatorControllerProvider;
    public final Provider<TrackingDataFactory> tdaTrackingUtilsProvider;

    /**
     * The constructor's parameter order differs from the field declaration order and from the
     * argument order used in get; when adding a dependency, match each one by name, not by
     * position.
     */
    public DeepLinksHandlerFactory(final Provider<Activity> activityProvider, final Provider<InAppLinksManager> inAppLinksManagerProvider, final Provider<TopNavigatorController> topNavigatorControllerProvider, final Provider<ScreenSharedModelManager> screenSharedModelManagerProvider, final Provider<TrackingDataFactory> tdaTrackingUtilsProvider, final Provider<InternalArticleDeepLinkHandler> internalArticleDeepLinkHandlerProvider, final Provider<InternalCategoryDeepLinkHandler> internalCategoryDeepLinkHandlerProvider, final Provider<FirebaseCampaignParametersStorage> campaignParametersStorageProvider) {
        this.activityProvider = activityProvider;
        this.inAppLinksManagerProvider = inAppLinksManagerProvider;
        this.topNavigatorControllerProvider = topNavigatorControllerProvider;
        this.screenSharedModelManagerProvider = screenSharedModelManagerProvider;
        this.tdaTrackingUtilsProvider = tdaTrackingUtilsProvider;
        this.internalArticleDeepLinkHandlerProvider = internalArticleDeepLinkHandlerProvider;
        this.internalCategoryDeepLinkHandlerProvider = internalCategoryDeepLinkHandlerProvider;
        this.campaignParametersStorageProvider = campaignParametersStorageProvider;
    }

    @Override
    public Object get() {
        // Providers are read in the same order as the DeepLinksHandler constructor arguments, so a
        // provider that throws stops the build before any later provider is asked.
        final Activity activity = this.activityProvider.get();
        final InAppLinksManager inAppLinksManager = this.inAppLinksManagerProvider.get();
        final TopNavigatorController topNavigatorController = this.topNavigatorControllerProvider.get();
        final ScreenSharedModelManager screenSharedModelManager = this.screenSharedModelManagerProvider.get();
        final TrackingDataFactory trackingDataFactory = this.tdaTrackingUtilsProvider.get();
        final InternalArticleDeepLinkHandler internalArticleDeepLinkHandler = this.internalArticleDeepLinkHandlerProvider.get();
        final InternalCategoryDeepLinkHandler internalCategoryDeepLinkHandler = this.internalCategoryDeepLinkHandlerProvider.get();
        final FirebaseCampaignParametersStorage firebaseCampaignParametersStorage = this.campaignParametersStorageProvider.get();
        // Argument order must match the DeepLinksHandler constructor, which takes the two internal
        // handlers after the tracking factory and the campaign storage last.
        return new DeepLinksHandler(activity, inAppLinksManager, topNavigatorController, screenSharedModelManager, trackingDataFactory, internalArticleDeepLinkHandler, internalCategoryDeepLinkHandler, firebaseCampaignParametersStorage);
    }
}
