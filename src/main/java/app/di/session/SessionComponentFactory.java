/*
 * Builds a SupportEmailBuilder from thirteen dependencies, each held as a javax.inject Provider
 * rather than as a value. The constructor only stores the providers, and nothing is resolved until
 * get(). get() then calls every provider once and passes the results to a new SupportEmailBuilder.
 * Because the class implements the raw Provider type, get() returns Object and callers must cast
 * the result.
 */
package app.di.session;

import android.content.Context;

import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils;
import ch.valneza.unity.domain.config.UnityDomainConfig;
import ch.valneza.unity.domain.misc.string.StringProvider;
import ch.valneza.unity.firebase.events.misc.LocalAppEventsUtils;
import ch.valneza.unity.inapp.domain.AboProductsManager;
import ch.valneza.unity.inapp.domain.billing.MonthlyPassChecker;
import ch.valneza.unity.push.UnityPushApi;
import ch.valneza.unity.ui.base.domain.AdStatusController;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;

import app.paywall.logging.PaywallEventsHelper;

import javax.inject.Provider;

/**
 * Provides {@link SupportEmailBuilder} instances.
 */
public final class SessionComponentFactory implements Provider {
    /**
     * The fields are public and final, so the set of providers is fixed at construction, but a
     * provider may still return a different instance on each get().
     */
    public final Provider<Context> contextProvider;
    public final Provider<UnityDomainConfig> unityDomainConfigProvider;
    public final Provider<StringProvider> stringProvider;
    public final Provider<UnityPushApi> pushApiProvider;
    public final Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider;
    public final Provider<UserStatusProvider> userStatusProvider;
    public final Provider<PaywallUtils> paywallUtilsProvider;
    public final Provider<LocalAppEventsUtils> localAppEventsUtilsProvider;
    /**
     * Holds a PaywallEventsHelper provider, and the type, not the field name, decides what is
     * passed.
     */
    public final Provider<PaywallEventsHelper> paywallEventsLoggerProvider;
    public final Provider<MonthlyPassChecker> monthlyPassCheckerProvider;
    public final Provider<AboProductsManager> aboProductsManagerProvider;
    public final Provider<UnityPreferenceUtils> unityPreferencesUtilsProvider;
    public final Provider<AdStatusController> adStatusControllerProvider;

    /**
     * Parameters are stored without null checks, so a null provider only shows up as a
     * NullPointerException when get() dereferences it. Parameter names such as context or pushApi
     * map to fields ending in Provider, so a new dependency needs a parameter, a field and an
     * argument in get(), all in matching positions.
     */
    public SessionComponentFactory(Provider<Context> context,
                                   Provider<UnityDomainConfig> unityDomainConfig,
                                   Provider<StringProvider> stringProvider,
                                   Provider<UnityPushApi> pushApi,
                                   Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
                                   Provider<UserStatusProvider> userStatusProvider,
                                   Provider<PaywallUtils> paywallUtilsProvider,
                                   Provider<LocalAppEventsUtils> localAppEventsUtilsProvider,
                                   Provider<PaywallEventsHelper> paywallEventsLoggerProvider,
                                   Provider<MonthlyPassChecker> monthlyPassCheckerProvider,
                                   Provider<AboProductsManager> aboProductsManagerProvider,
                                   Provider<UnityPreferenceUtils> unityPreferencesUtils,
                                   Provider<AdStatusController> adStatusController) {
        this.contextProvider = context;
        this.unityDomainConfigProvider = unityDomainConfig;
        this.stringProvider = stringProvider;
        this.pushApiProvider = pushApi;
        this.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
        this.userStatusProvider = userStatusProvider;
        this.paywallUtilsProvider = paywallUtilsProvider;
        this.localAppEventsUtilsProvider = localAppEventsUtilsProvider;
        this.paywallEventsLoggerProvider = paywallEventsLoggerProvider;
        this.monthlyPassCheckerProvider = monthlyPassCheckerProvider;
        this.aboProductsManagerProvider = aboProductsManagerProvider;
        this.unityPreferencesUtilsProvider = unityPreferencesUtils;
        this.adStatusControllerProvider = adStatusController;
    }

    @Override
    public Object get() {
        // Providers are resolved left to right in this argument order. If one throws, the later
        // ones are not called and no builder is returned. Each call yields a new builder.
        return new SupportEmailBuilder(
                contextProvider.get(),
                unityDomainConfigProvider.get(),
                stringProvider.get(),
                pushApiProvider.get(),
                firebaseConfigValuesProvider.get(),
                userStatusProvider.get(),
                paywallUtilsProvider.get(),
                localAppEventsUtilsProvider.get(),
                paywallEventsLoggerProvider.get(),
                monthlyPassCheckerProvider.get(),
                aboProductsManagerProvider.get(),
                unityPreferencesUtilsProvider.get(),
                adStatusControllerProvider.get()
        );
    }
}
