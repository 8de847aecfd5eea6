/*
 * Builds a FirebaseTrackerController from twelve collaborators covering paywall state, user
 * status, the analytics SDK, preferences, the Android Context, campaign storage and local app
 * event utilities. The constructor only stores the providers. Every get() call resolves all twelve
 * in field order and passes them by position to a new controller. The providers given decide
 * whether collaborators are shared between controllers. The result is returned as Object through
 * the raw Provider interface.
 */
package app.analytics;

import android.content.Context;

import ch.valneza.disco.domain.analytics.firebase.FirebaseCampaignParametersStorage;
import ch.valneza.disco.domain.analytics.firebase.FirebaseTrackerController;
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater;
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils;
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager;
import ch.valneza.unity.firebase.events.domain.appStatusProvider.AppStatusProvider;
import ch.valneza.unity.firebase.events.misc.LocalAppEventsUtils;
import ch.valneza.unity.inapp.domain.app.PaywallUserStatusController;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;

import com.melrefen.analytics.IAnalyticsSdk;

import app.locale.TargetHardcodedValues;

import javax.inject.Provider;

public final class FirebaseTrackerControllerFactory implements Provider {
    public final Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider;
    /**
     * A provider of UserStatusProvider; inside get() a local variable with the same name shadows
     * this field, so get() reaches the field only through this.
     */
    public final Provider<UserStatusProvider> userStatusProvider;
    public final Provider<PaywallUserStatusController> paywallUserStatusControllerProvider;
    public final Provider<TargetHardcodedValues> targetHardcodedValuesProvider;
    public final Provider<PaywallUtils> paywallUtilsProvider;
    public final Provider<IAnalyticsSdk> iAnalyticsSdkProvider;
    /**
     * Shadowed the same way as userStatusProvider: the local in get() reuses this name, so only
     * the this-qualified reference reaches the provider.
     */
    public final Provider<AppStatusProvider> appStatusProvider;
    public final Provider<UnityPreferenceUtils> preferenceUtilsProvider;
    /**
     * Handed straight to the controller; the binding of this provider decides which Context it is.
     */
    public final Provider<Context> contextProvider;
    public final Provider<UnityBrivetroManager> unityBrivetroManagerProvider;
    /**
     * Yields LocalAppEventsUtils even though the name speaks of a tracker.
     */
    public final Provider<LocalAppEventsUtils> localAppEventsTrackerProvider;
    /**
     * FirebaseCampaignParametersStorageFactory in this package builds this type around a
     * FragmentActivity; when that factory backs this provider, the controller's campaign storage
     * belongs to an activity.
     */
    public final Provider<FirebaseCampaignParametersStorage> campaignsStorageProvider;

    public FirebaseTrackerControllerFactory(Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider, Provider<UserStatusProvider> userStatusProvider, Provider<PaywallUserStatusController> paywallUserStatusControllerProvider, Provider<TargetHardcodedValues> targetHardcodedValuesProvider, Provider<PaywallUtils> paywallUtilsProvider, Provider<IAnalyticsSdk> iAnalyticsSdkProvider, Provider<AppStatusProvider> appStatusProvider, Provider<UnityPreferenceUtils> preferenceUtilsProvider, Provider<Context> contextProvider, Provider<UnityBrivetroManager> unityBrivetroManagerProvider, Provider<LocalAppEventsUtils> localAppEventsTrackerProvider, Provider<FirebaseCampaignParametersStorage> campaignsStorageProvider) {
        this.paywallStateListenersUpdaterProvider = paywallStateListenersUpdaterProvider;
        this.userStatusProvider = userStatusProvider;
        this.paywallUserStatusControllerProvider = paywallUserStatusControllerProvider;
        this.targetHardcodedValuesProvider = targetHardcodedValuesProvider;
        this.paywallUtilsProvider = paywallUtilsProvider;
        this.iAnalyticsSdkProvider = iAnalyticsSdkProvider;
        this.appStatusProvider = appStatusProvider;
        this.preferenceUtilsProvider = preferenceUtilsProvider;
        this.contextProvider = contextProvider;
        this.unityBrivetroManagerProvider = unityBrivetroManagerProvider;
        this.localAppEventsTrackerProvider = localAppEventsTrackerProvider;
        this.campaignsStorageProvider = campaignsStorageProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        PaywallStateListenersUpdater paywallStateListenersUpdater = this.paywallStateListenersUpdaterProvider.get();
        // The field is read through this because the local being declared has the same name, and a
        // local is already in scope in its own initializer; without the qualifier this line would
        // not compile.
        UserStatusProvider userStatusProvider = this.userStatusProvider.get();
        PaywallUserStatusController paywallUserStatusController = this.paywallUserStatusControllerProvider.get();
        TargetHardcodedValues targetHardcodedValues = this.targetHardcodedValuesProvider.get();
        PaywallUtils paywallUtils = this.paywallUtilsProvider.get();
        IAnalyticsSdk iAnalyticsSdk = this.iAnalyticsSdkProvider.get();
        AppStatusProvider appStatusProvider = this.appStatusProvider.get();
        UnityPreferenceUtils unityPreferenceUtils = this.preferenceUtilsProvider.get();
        Context context = this.contextProvider.get();
        UnityBrivetroManager unityBrivetroManager = this.unityBrivetroManagerProvider.get();
        LocalAppEventsUtils localAppEventsUtils = this.localAppEventsTrackerProvider.get();
        FirebaseCampaignParametersStorage firebaseCampaignParametersStorage = this.campaignsStorageProvider.get();
        // Twelve arguments in fetch order; any change to the controller's constructor parameter
        // order has to be repeated here.
        return new FirebaseTrackerController(paywallStateListenersUpdater, userStatusProvider, paywallUserStatusController, targetHardcodedValues, paywallUtils, iAnalyticsSdk, appStatusProvider, unityPreferenceUtils, context, unityBrivetroManager, localAppEventsUtils, firebaseCampaignParametersStorage);
    }
}
