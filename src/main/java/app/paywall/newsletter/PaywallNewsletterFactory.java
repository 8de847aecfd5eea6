/*
 * Builds a PaywallStoryTargetApi each time get() is called. Five providers are resolved at that
 * moment. The newsletter processor provider is passed on itself, unresolved, so the built object
 * decides when, or whether, a processor is obtained. The constructor only stores the providers.
 */
package app.paywall.newsletter;

import androidx.fragment.app.FragmentActivity;

import app.navigation3.TopNavigatorController;

import ch.valneza.disco.domain.feeds.NewsletterFeedsItemNetworkProcessor;
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater;
import ch.valneza.unity.inapp.domain.app.PaywallUserStatusController;
import ch.valneza.unity.paywall.config.PaywallConfig;

import javax.inject.Provider;

public final class PaywallNewsletterFactory implements Provider<PaywallStoryTargetApi> {

    public final Provider<PaywallConfig> paywallConfigProvider;
    public final Provider<PaywallUserStatusController> paywallUserStatusProvider;
    public final Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider;
    public final Provider<TopNavigatorController> topNavigatorControllerProvider;
    /**
     * Supplies the activity argument using the type FragmentActivity.
     */
    public final Provider<FragmentActivity> activityProvider;
    /**
     * Unlike the other fields, this provider is never called here. It is forwarded as the last
     * argument.
     */
    public final Provider<NewsletterFeedsItemNetworkProcessor> newsletterProcessorProvider;

    @Override
    public PaywallStoryTargetApi get() {
        // Arguments follow the constructor's parameter order: config, user status, listeners
        // updater, navigator, activity, then the processor provider. Any change must match
        // PaywallStoryTargetApi's constructor.
        return new PaywallStoryTargetApi(
                paywallConfigProvider.get(),
                paywallUserStatusProvider.get(),
                paywallStateListenersUpdaterProvider.get(),
                topNavigatorControllerProvider.get(),
                activityProvider.get(),
                newsletterProcessorProvider
        );
    }

    /**
     * Only stores the providers, so nothing is created until get() runs.
     */
    public PaywallNewsletterFactory(
            Provider<PaywallConfig> paywallConfigProvider,
            Provider<PaywallUserStatusController> paywallUserStatusProvider,
            Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider,
            Provider<TopNavigatorController> topNavigatorControllerProvider,
            Provider<FragmentActivity> activityProvider,
            Provider<NewsletterFeedsItemNetworkProcessor> newsletterProcessorProvider
    ) {
        this.paywallConfigProvider = paywallConfigProvider;
        this.paywallUserStatusProvider = paywallUserStatusProvider;
        this.paywallStateListenersUpdaterProvider = paywallStateListenersUpdaterProvider;
        this.topNavigatorControllerProvider = topNavigatorControllerProvider;
        this.activityProvider = activityProvider;
        this.newsletterProcessorProvider = newsletterProcessorProvider;
    }
}
