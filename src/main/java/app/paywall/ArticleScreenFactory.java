/*
 * Builds a PaywallOverlayListener each time get() is called. At that moment it asks each of the
 * six stored providers for one value, so dependencies are resolved at call time rather than when
 * the factory is built. The constructor only stores the providers. Whether two listeners share a
 * dependency therefore depends on what each provider returns.
 */
package app.paywall;

import android.app.Activity;

import app.analytics.FirebaseUnityTrackingManager;
import app.navigation3.TopNavigatorController;

import ch.valneza.disco.domain.firebaseEvents.DiscoFirebaseEventsController;
import ch.valneza.unity.disco.base.domain.analytics.parcely.ParselyAnalyticsHelper;
import ch.valneza.unitysdk.data.repository.ArticleActivityRepository;

import javax.inject.Provider;

public final class ArticleScreenFactory implements Provider<PaywallOverlayListener> {

    public final Provider<Activity> activityProvider;

    public final Provider<TopNavigatorController> topNavigatorControllerProvider;
    /**
     * This provider yields a DiscoFirebaseEventsController and is passed as the listener's third
     * argument.
     */
    public final Provider<DiscoFirebaseEventsController> discoAppStatusControllerProvider;
    public final Provider<ArticleActivityRepository> articleActivityRepositoryProvider;
    public final Provider<FirebaseUnityTrackingManager> firebaseEventsTrackerProvider;
    public final Provider<ParselyAnalyticsHelper> parselyAnalyticsHelperProvider;

    @Override
    public PaywallOverlayListener get() {
        // Arguments follow the constructor's parameter order (navigator, activity, events
        // controller, repository, tracker, helper), not the field declaration order. Reordering
        // them must match the listener's constructor.
        return new PaywallOverlayListener(
                topNavigatorControllerProvider.get(),
                activityProvider.get(),
                discoAppStatusControllerProvider.get(),
                articleActivityRepositoryProvider.get(),
                firebaseEventsTrackerProvider.get(),
                parselyAnalyticsHelperProvider.get()
        );
    }


    /**
     * Only stores the providers. Nothing is resolved here, so building the factory never triggers
     * creation of the dependencies.
     */
    public ArticleScreenFactory(
            Provider<TopNavigatorController> topNavigatorControllerProvider,
            Provider<Activity> activityProvider,
            Provider<DiscoFirebaseEventsController> discoAppStatusControllerProvider,
            Provider<ArticleActivityRepository> articleActivityRepositoryProvider,
            Provider<FirebaseUnityTrackingManager> firebaseEventsTrackerProvider,
            Provider<ParselyAnalyticsHelper> parselyAnalyticsHelperProvider
    ) {
        this.topNavigatorControllerProvider = topNavigatorControllerProvider;
        this.activityProvider = activityProvider;
        this.discoAppStatusControllerProvider = discoAppStatusControllerProvider;
        this.articleActivityRepositoryProvider = articleActivityRepositoryProvider;
        this.firebaseEventsTrackerProvider = firebaseEventsTrackerProvider;
        this.parselyAnalyticsHelperProvider = parselyAnalyticsHelperProvider;
    }
}
