/*
 * Assembles a FirebaseUnityTrackingManager from eleven injected providers. Each get() call
 * resolves every provider once, in field order, and hands the results to the manager's constructor
 * in that same order. The providers passed in decide whether the manager gets shared or fresh
 * collaborators; this class only stores them and keeps no other state. Because it implements the
 * raw Provider type, get() returns Object and callers must cast the result.
 */
package app.analytics;

import android.app.Activity;

import app.session2.AppDependencies;

import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker;
import ch.valneza.disco.domain.analytics.firebase.FirebaseTrackerController;
import ch.valneza.unity.disco.base.data.local.DiscoPreferences;
import ch.valneza.unity.disco.base.domain.analytics.DiscoTrackingManager;
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater;
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;

import javax.inject.Provider;

public final class AppStartTrackerFactory implements Provider {
    public final Provider<FirebaseTrackerController> trackerProvider;
    /**
     * Yields ContentEventMapper instances even though the field name speaks of event utils;
     * FirebaseScreenViewTrackerFactory requests the same type under the same name.
     */
    public final Provider<ContentEventMapper> firebaseTrackingEventUtilsProvider;
    public final Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider;
    public final Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider;
    /**
     * FirebaseAppOpenEventManager holds mutable app-open flags, so the manager sees the same state
     * as its other users only when this provider returns a shared instance.
     */
    public final Provider<FirebaseAppOpenEventManager> firebaseAppOpenEventManagerProvider;
    public final Provider<ApplicationStateManager> applicationStateManagerProvider;
    public final Provider<DiscoPreferences> discoPreferencesProvider;
    public final Provider<DiscoTrackingManager> discoTrackingManagerProvider;
    public final Provider<Activity> activityProvider;
    public final Provider<FirebaseScreenViewTracker> firebaseScreenViewTrackerProvider;
    /**
     * Yields AppDependencies even though the field name does not match that type; the value is
     * passed last to the manager.
     */
    public final Provider<AppDependencies> appUpdateStatusDetectorProvider;

    /**
     * Only stores the providers; nothing is resolved until get(), so no dependency is touched when
     * the factory is built.
     */
    public AppStartTrackerFactory(Provider<FirebaseTrackerController> trackerProvider, Provider<ContentEventMapper> firebaseTrackingEventUtilsProvider, Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider, Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider, Provider<FirebaseAppOpenEventManager> firebaseAppOpenEventManagerProvider, Provider<ApplicationStateManager> applicationStateManagerProvider, Provider<DiscoPreferences> discoPreferencesProvider, Provider<DiscoTrackingManager> discoTrackingManagerProvider, Provider<Activity> activityProvider, Provider<FirebaseScreenViewTracker> firebaseScreenViewTrackerProvider, Provider<AppDependencies> appUpdateStatusDetectorProvider) {
        this.trackerProvider = trackerProvider;
        this.firebaseTrackingEventUtilsProvider = firebaseTrackingEventUtilsProvider;
        this.paywallStateListenersUpdaterProvider = paywallStateListenersUpdaterProvider;
        this.unityPreferenceUtilsProvider = unityPreferenceUtilsProvider;
        this.firebaseAppOpenEventManagerProvider = firebaseAppOpenEventManagerProvider;
        this.applicationStateManagerProvider = applicationStateManagerProvider;
        this.discoPreferencesProvider = discoPreferencesProvider;
        this.discoTrackingManagerProvider = discoTrackingManagerProvider;
        this.activityProvider = activityProvider;
        this.firebaseScreenViewTrackerProvider = firebaseScreenViewTrackerProvider;
        this.appUpdateStatusDetectorProvider = appUpdateStatusDetectorProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // If any provider throws, the later ones are not called and no manager is built.
        FirebaseTrackerController firebaseTrackerController = this.trackerProvider.get();
        ContentEventMapper firebaseTrackingEventUtils = this.firebaseTrackingEventUtilsProvider.get();
        PaywallStateListenersUpdater paywallStateListenersUpdater = this.paywallStateListenersUpdaterProvider.get();
        UnityPreferenceUtils unityPreferenceUtils = this.unityPreferenceUtilsProvider.get();
        FirebaseAppOpenEventManager firebaseAppOpenEventManager = this.firebaseAppOpenEventManagerProvider.get();
        ApplicationStateManager applicationStateManager = this.applicationStateManagerProvider.get();
        DiscoPreferences discoPreferences = this.discoPreferencesProvider.get();
        DiscoTrackingManager discoTrackingManager = this.discoTrackingManagerProvider.get();
        Activity activity = this.activityProvider.get();
        FirebaseScreenViewTracker firebaseScreenViewTracker = this.firebaseScreenViewTrackerProvider.get();
        AppDependencies appUpdateStatusDetector = this.appUpdateStatusDetectorProvider.get();
        // Arguments go in by position, in the order they were fetched, so any change to the
        // manager's constructor parameter order must be repeated here.
        return new FirebaseUnityTrackingManager(firebaseTrackerController, firebaseTrackingEventUtils, paywallStateListenersUpdater, unityPreferenceUtils, firebaseAppOpenEventManager, applicationStateManager, discoPreferences, discoTrackingManager, activity, firebaseScreenViewTracker, appUpdateStatusDetector);
    }
}
