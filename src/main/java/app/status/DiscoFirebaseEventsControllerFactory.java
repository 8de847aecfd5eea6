/*
 * Connects the injection graph to DiscoFirebaseEventsController, which receives local event
 * tracking, Firebase alerts, paywall state, push prompt launching, in-app updates, application
 * state and version check events. No dependency is resolved while the factory is built; all of
 * them are fetched only when get runs. Since the class implements the raw Provider type, get is
 * declared to return Object and callers cast the result.
 */
package app.status;

import androidx.fragment.app.FragmentActivity;

import app.navigation.factory.PushPromptLauncher;
import app.session2.AppDependencies;

import ch.valneza.disco.domain.firebaseEvents.DiscoFirebaseEventsController;
import ch.valneza.disco.domain.inappupdate.InAppUpdatesManager;
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater;
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;
import ch.valneza.unity.firebase.events.domain.LocalAppEventsTracker;
import ch.valneza.unity.firebase.events.domain.LocalVersionCheckFirebaseEvent;
import ch.valneza.unity.firebase.events.ui.FirebaseAlertManager;
import ch.valneza.unity.inapp.domain.app.PaywallUserStatusController;
import ch.valneza.unity.paywall.domain.PaywallManager;

import javax.inject.Provider;

/**
 * Each get call builds a new DiscoFirebaseEventsController from eleven providers. The constructor
 * takes its arguments by position, so the order in get has to follow the controller's parameter
 * list.
 */
public final class DiscoFirebaseEventsControllerFactory implements Provider {

    /**
     * Supplies the first controller argument; each field here lines up with one get argument in
     * the same order.
     */
    public final Provider<LocalAppEventsTracker> localEventsTrackerProvider;
    public final Provider<FirebaseAlertManager> firebaseAlertManagerProvider;
    /**
     * Typed as FragmentActivity rather than plain Activity, unlike the activity providers in the
     * other factories here.
     */
    public final Provider<FragmentActivity> activityProvider;
    public final Provider<PaywallUserStatusController> paywallUserStatusControllerProvider;
    public final Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider;
    /**
     * Named for fragment dialog navigation, but it yields a PushPromptLauncher.
     */
    public final Provider<PushPromptLauncher> fragmentDialogNavigationProvider;
    public final Provider<PaywallManager> paywallManagerProvider;
    public final Provider<InAppUpdatesManager> inAppUpdatesManagerProvider;
    /**
     * InAppUpdatesManager also takes an application state manager, and inAppUpdatesManagerProvider
     * supplies that manager separately.
     */
    public final Provider<ApplicationStateManager> applicationStateManagerProvider;
    /**
     * The name says update status detector, but the provided type is AppDependencies.
     */
    public final Provider<AppDependencies> appUpdateStatusDetectorProvider;
    public final Provider<LocalVersionCheckFirebaseEvent> localVersionCheckFirebaseEventProvider;

    /**
     * Only stores the providers and calls none of them, so building the factory stays cheap and
     * any failure in a dependency is put off until get.
     */
    public DiscoFirebaseEventsControllerFactory(Provider<LocalAppEventsTracker> localEventsTrackerProvider,
                                                Provider<FirebaseAlertManager> firebaseAlertManagerProvider,
                                                Provider<FragmentActivity> activityProvider,
                                                Provider<PaywallUserStatusController> paywallUserStatusControllerProvider,
                                                Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider,
                                                Provider<PushPromptLauncher> fragmentDialogNavigationProvider,
                                                Provider<PaywallManager> paywallManagerProvider,
                                                Provider<InAppUpdatesManager> inAppUpdatesManagerProvider,
                                                Provider<ApplicationStateManager> applicationStateManagerProvider,
                                                Provider<AppDependencies> appUpdateStatusDetectorProvider,
                                                Provider<LocalVersionCheckFirebaseEvent> localVersionCheckFirebaseEventProvider) {
        this.localEventsTrackerProvider = localEventsTrackerProvider;
        this.firebaseAlertManagerProvider = firebaseAlertManagerProvider;
        this.activityProvider = activityProvider;
        this.paywallUserStatusControllerProvider = paywallUserStatusControllerProvider;
        this.paywallStateListenersUpdaterProvider = paywallStateListenersUpdaterProvider;
        this.fragmentDialogNavigationProvider = fragmentDialogNavigationProvider;
        this.paywallManagerProvider = paywallManagerProvider;
        this.inAppUpdatesManagerProvider = inAppUpdatesManagerProvider;
        this.applicationStateManagerProvider = applicationStateManagerProvider;
        this.appUpdateStatusDetectorProvider = appUpdateStatusDetectorProvider;
        this.localVersionCheckFirebaseEventProvider = localVersionCheckFirebaseEventProvider;
    }

    /**
     * Returns a new controller on every call, and each provider is queried exactly once per call.
     */
    @Override
    public Object get() {
        // Java evaluates these arguments left to right, so the providers are queried in this
        // order; if one throws, the ones after it are not called and no controller is created.
        return new DiscoFirebaseEventsController(
                localEventsTrackerProvider.get(),
                firebaseAlertManagerProvider.get(),
                activityProvider.get(),
                paywallUserStatusControllerProvider.get(),
                paywallStateListenersUpdaterProvider.get(),
                fragmentDialogNavigationProvider.get(),
                paywallManagerProvider.get(),
                inAppUpdatesManagerProvider.get(),
                applicationStateManagerProvider.get(),
                appUpdateStatusDetectorProvider.get(),
                localVersionCheckFirebaseEventProvider.get()
        );
    }
}
