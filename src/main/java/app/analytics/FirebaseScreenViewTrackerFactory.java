/*
 * Builds a FirebaseScreenViewTracker from five injected collaborators, among them the top
 * navigator controller and the Facebook statistics manager. The constructor only stores the
 * providers. Each get() call resolves all five in field order before calling the tracker's
 * constructor, so every tracker gets whatever the providers yield at that moment.
 */
package app.analytics;

import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker;
import ch.valneza.disco.domain.analytics.firebase.FirebaseTrackerController;
import ch.valneza.unity.disco.base.domain.analytics.DiscoTrackingManager;
import ch.valneza.unity.disco.base.domain.analytics.FacebookStatisticsManager;

import app.navigation3.TopNavigatorController;

import javax.inject.Provider;

public final class FirebaseScreenViewTrackerFactory implements Provider {
    public final Provider<FirebaseTrackerController> trackerProvider;
    public final Provider<TopNavigatorController> topNavigatorControllerProvider;
    /**
     * Supplies ContentEventMapper even though the name speaks of event utils.
     */
    public final Provider<ContentEventMapper> firebaseTrackingEventUtilsProvider;
    /**
     * Supplies the DiscoTrackingManager even though the field name speaks of a Firebase tracking
     * manager.
     */
    public final Provider<DiscoTrackingManager> firebaseTrackingManagerProvider;
    public final Provider<FacebookStatisticsManager> facebookStatisticsManagerProvider;

    public FirebaseScreenViewTrackerFactory(Provider<FirebaseTrackerController> trackerProvider, Provider<TopNavigatorController> topNavigatorControllerProvider, Provider<ContentEventMapper> firebaseTrackingEventUtilsProvider, Provider<DiscoTrackingManager> firebaseTrackingManagerProvider, Provider<FacebookStatisticsManager> facebookStatisticsManagerProvider) {
        this.trackerProvider = trackerProvider;
        this.topNavigatorControllerProvider = topNavigatorControllerProvider;
        this.firebaseTrackingEventUtilsProvider = firebaseTrackingEventUtilsProvider;
        this.firebaseTrackingManagerProvider = firebaseTrackingManagerProvider;
        this.facebookStatisticsManagerProvider = facebookStatisticsManagerProvider;
    }

    /**
     * Returns Object through the raw Provider interface, so callers cast to
     * FirebaseScreenViewTracker.
     */
    @Override // javax.inject.Provider
    public Object get() {
        FirebaseTrackerController firebaseTrackerController = this.trackerProvider.get();
        TopNavigatorController topNavigatorController = this.topNavigatorControllerProvider.get();
        ContentEventMapper firebaseTrackingEventUtils = this.firebaseTrackingEventUtilsProvider.get();
        DiscoTrackingManager discoTrackingManager = this.firebaseTrackingManagerProvider.get();
        FacebookStatisticsManager facebookStatisticsManager = this.facebookStatisticsManagerProvider.get();
        // Arguments follow the fetch order and must keep matching the order of the tracker's
        // constructor parameters.
        return new FirebaseScreenViewTracker(firebaseTrackerController, topNavigatorController, firebaseTrackingEventUtils, discoTrackingManager, facebookStatisticsManager);
    }
}
