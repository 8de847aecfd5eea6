/*
 * Provides a new CategoryViewModel on every get() call. It stores thirteen dependency Providers
 * and resolves each one only inside get(), so whether instances are fresh or shared is decided by
 * how each provider is bound, not here. The arguments are resolved and passed in the same order as
 * CategoryViewModel's constructor parameters. Because this class implements the raw Provider type,
 * get() returns Object, and callers must cast the result to CategoryViewModel.
 */
package disco.main.listeners;

import ch.valneza.disco.domain.firebaseEvents.DiscoFirebaseEventsController;
import ch.valneza.disco.domain.usecase.CategoryUseCase;
import ch.valneza.unity.disco.base.domain.analytics.parcely.ParselyAnalyticsHelper;
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;
import ch.valneza.unity.domain.misc.string.StringProvider;
import ch.valneza.unity.paywall.config.PaywallConfig;
import ch.valneza.unity.paywall.domain.PaywallManager;
import ch.valneza.unity.paywall.ui.LoginFragmentListener;
import ch.valneza.unity.ui.connectivity.ConnectivityListenerDelegate;

import app.category.DomainCategoryHolder;
import app.article.navigation.NavigationHost;
import app.navigation3.TopNavigatorController;

import app.coroutines.CoroutineDispatchers;

import javax.inject.Provider;

public final class CategoryViewModelFactory implements Provider {

    /**
     * The Providers are kept unresolved; nothing is fetched until get() runs.
     */
    public final Provider<CategoryUseCase> categoryUseCaseProvider;
    public final Provider<PaywallManager> paywallManagerProvider;
    public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
    public final Provider<NavigationHost> navigationProvider;
    public final Provider<UserStatusProvider> userStatusProvider;
    public final Provider<ConnectivityListenerDelegate> connectivityListenerDelegateProvider;
    public final Provider<StringProvider> stringProvider;
    public final Provider<DomainCategoryHolder> categoryItemsListContainerProvider;
    public final Provider<PaywallConfig> paywallConfigProvider;
    public final Provider<ParselyAnalyticsHelper> parselyAnalyticsHelperProvider;
    public final Provider<DiscoFirebaseEventsController> discoFirebaseEventsControllerProvider;
    public final Provider<LoginFragmentListener> loginFragmentListenerProvider;
    public final Provider<TopNavigatorController> topNavigatorControllerProvider;

    /**
     * The constructor stores each Provider without checking for null, so a null Provider only
     * fails later, as a NullPointerException when get() calls it.
     */
    public CategoryViewModelFactory(Provider<CategoryUseCase> categoryUseCaseProvider,
                                    Provider<PaywallManager> paywallManagerProvider,
                                    Provider<CoroutineDispatchers> coroutineDispatchersProvider,
                                    Provider<NavigationHost> navigationProvider,
                                    Provider<UserStatusProvider> userStatusProvider,
                                    Provider<ConnectivityListenerDelegate> connectivityListenerDelegateProvider,
                                    Provider<StringProvider> stringProvider,
                                    Provider<DomainCategoryHolder> categoryItemsListContainerProvider,
                                    Provider<PaywallConfig> paywallConfigProvider,
                                    Provider<ParselyAnalyticsHelper> parselyAnalyticsHelperProvider,
                                    Provider<DiscoFirebaseEventsController> discoFirebaseEventsControllerProvider,
                                    Provider<LoginFragmentListener> loginFragmentListenerProvider,
                                    Provider<TopNavigatorController> topNavigatorControllerProvider) {
        this.categoryUseCaseProvider = categoryUseCaseProvider;
        this.paywallManagerProvider = paywallManagerProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.navigationProvider = navigationProvider;
        this.userStatusProvider = userStatusProvider;
        this.connectivityListenerDelegateProvider = connectivityListenerDelegateProvider;
        this.stringProvider = stringProvider;
        this.categoryItemsListContainerProvider = categoryItemsListContainerProvider;
        this.paywallConfigProvider = paywallConfigProvider;
        this.parselyAnalyticsHelperProvider = parselyAnalyticsHelperProvider;
        this.discoFirebaseEventsControllerProvider = discoFirebaseEventsControllerProvider;
        this.loginFragmentListenerProvider = loginFragmentListenerProvider;
        this.topNavigatorControllerProvider = topNavigatorControllerProvider;
    }

    /**
     * Each call resolves all thirteen providers and builds a separate view model, so two calls
     * give two instances, each with its own trigger and LiveData chain.
     */
    @Override
    public Object get() {
        // If any provider returns null, the CategoryViewModel constructor throws
        // NullPointerException naming that parameter. The thirteen parameter types are all
        // distinct, so passing them in the wrong order will not compile.
        return new CategoryViewModel(
                categoryUseCaseProvider.get(),
                paywallManagerProvider.get(),
                coroutineDispatchersProvider.get(),
                navigationProvider.get(),
                userStatusProvider.get(),
                connectivityListenerDelegateProvider.get(),
                stringProvider.get(),
                categoryItemsListContainerProvider.get(),
                paywallConfigProvider.get(),
                parselyAnalyticsHelperProvider.get(),
                discoFirebaseEventsControllerProvider.get(),
                loginFragmentListenerProvider.get(),
                topNavigatorControllerProvider.get()
        );
    }
}
