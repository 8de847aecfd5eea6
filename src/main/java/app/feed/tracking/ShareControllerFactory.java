/*
 * Injection provider that builds a ShareController from six dependency providers. On each get()
 * call it asks every provider for an instance, in the order of the controller's constructor
 * parameters, and returns a new controller, so no controller is cached here.
 */
package app.feed.tracking;

import android.app.Activity;

import app.di.analytics.LoginStateSyncer;
import app.analytics.FirebaseUnityTrackingManager;
import app.state.receiver.ApplicationStateReceiver;
import ch.valneza.disco.domain.firebaseEvents.DiscoFirebaseEventsController;
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;

import javax.inject.Provider;

public final class ShareControllerFactory implements  Provider {
    /**
     * Providers are held rather than values, so every get() call resolves them afresh; whether
     * they return shared or new instances is decided by those providers.
     */
    public final Provider<Activity> activityProvider;
    public final Provider<FirebaseConfigValuesProvider> configValuesProvider;
    public final Provider<LoginStateSyncer> discoTDATrackerProvider;
    public final Provider<FirebaseUnityTrackingManager> firebaseTrackerProvider;
    public final Provider<DiscoFirebaseEventsController> discoFirebaseEventsControllerProvider;
    public final Provider<ApplicationStateReceiver> shareIntentBroadcastReceiverProvider;

    /**
     * The returned controller registers its target observer in its own constructor, so each get()
     * call adds one more observer on the activity's receiver when the activity is a
     * LifecycleOwner.
     */
    @Override
    public Object get() {
        Activity activity = this.activityProvider.get();
        FirebaseConfigValuesProvider configProvider = this.configValuesProvider.get();
        LoginStateSyncer discoTDATracker = this.discoTDATrackerProvider.get();
        FirebaseUnityTrackingManager firebaseTracker = this.firebaseTrackerProvider.get();
        DiscoFirebaseEventsController discoFirebaseEventsController = this.discoFirebaseEventsControllerProvider.get();
        ApplicationStateReceiver shareIntentBroadcastReceiver = this.shareIntentBroadcastReceiverProvider.get();
        return new ShareController(activity, configProvider, discoTDATracker, firebaseTracker, discoFirebaseEventsController, shareIntentBroadcastReceiver);
    }

    /**
     * Only stores the providers; nothing is resolved until get() is called, so construction has no
     * side effects.
     */
    public ShareControllerFactory(Provider<Activity> activityProvider_, Provider<FirebaseConfigValuesProvider> configValuesProvider_, Provider<LoginStateSyncer> discoTDATrackerProvider_, Provider<FirebaseUnityTrackingManager> firebaseTrackerProvider_, Provider<DiscoFirebaseEventsController> discoFirebaseEventsControllerProvider_, Provider<ApplicationStateReceiver> shareIntentBroadcastReceiverProvider_) {
        this.activityProvider = activityProvider_;
        this.configValuesProvider = configValuesProvider_;
        this.discoTDATrackerProvider = discoTDATrackerProvider_;
        this.firebaseTrackerProvider = firebaseTrackerProvider_;
        this.discoFirebaseEventsControllerProvider = discoFirebaseEventsControllerProvider_;
        this.shareIntentBroadcastReceiverProvider = shareIntentBroadcastReceiverProvider_;
    }

}
