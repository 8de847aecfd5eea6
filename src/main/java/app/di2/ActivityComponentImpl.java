/*
 * Builds and hands out the object graph for one activity, on top of an application-wide
 * AppComponent. The constructor assigns a long chain of javax.inject Providers in dependency
 * order. Those wrapped in DoubleCheck create their object on the first get() and return that same
 * object on every later get() from this component. The others either ask their factory again or
 * forward each call to the parent component, rejecting a null result. The provide methods expose
 * these objects, and the inject methods fill fields on MainActivity, SplashActivity and two debug
 * screens, mixing cached objects with ones built fresh per call.
 */
package app.di2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.di.providers.ActivityFactory;
import app.di.providers.ActivityInstanceFactory;
import app.di.providers.ActivityModule;
import app.di.providers.AnalyticsSdkFactory;
import app.di.providers.AppNavigatorFactory;
import app.di.providers.FragmentManagerFactory;
import app.di.providers.InstanceProviderFactory;
import app.di.providers.PaywallControllerFactory;
import app.di.providers.ProviderFactory;
import app.di.providers.StoryDependenciesFactory;
import app.di.providers.TargetConfigFactory;
import app.category.DomainCategoryHolder;
import app.category.ScreenSharedModelManagerFactory;
import app.di.analytics.AnalyticsUserStatusChangeTrackerFactory;
import app.di.analytics.DomainConfigHolder;
import app.di.analytics.LoginStateSyncer;
import app.di.analytics.LoginStateSyncerFactory;
import app.analytics.FirebaseAppOpenEventManager;
import app.analytics.FirebaseAppOpenEventManagerFactory;
import app.paywall.login2.LoginNavigationFactory;
import app.paywall.login2.LoginNavigationHolder;
import app.analytics.AppStartTrackerFactory;
import app.analytics.ContentEventMapper;
import app.analytics.FirebaseCampaignParametersStorageFactory;
import app.analytics.FirebaseScreenViewTrackerFactory;
import app.analytics.FirebaseTrackerControllerFactory;
import app.analytics.FirebaseTrackingEventUtilsFactory;
import app.analytics.FirebaseUnityTrackingManager;
import app.deeplink.DeepLinksHandlerFactory;
import app.deeplink2.InternalCategoryDeepLinkHandler;
import app.deeplink2.CategoryDeepLinkHandlerFactory;
import app.deeplink2.InternalArticleDeepLinkHandlerFactory;
import app.deeplink2.InternalArticleDeepLinkHandler;
import app.session2.AppDependencies;
import app.session2.AppDependenciesFactory;
import app.session2.InactivityEventsProvider;
import app.session2.InactivityEventsProviderFactory;
import app.session2.SessionResetTracker;
import app.session.onboarding.OnBoardingController;
import app.session.onboarding.OnBoardingControllerFactory;
import app.feed.NewsletterFeedsItemNetworkProcessorFactory;
import app.initializers.ActivityTrackingInitializer;
import app.initializers.InAppMessagingInitializer;
import app.location.injection.LocationInfoHolder;
import app.location.injection.LocationInfoImpl;
import app.state.receiver.ApplicationStateReceiver;
import app.paywall.ArticleScreenFactory;
import app.paywall.PaywallOverlayListener;
import app.paywall.RegistrationOverlayManager;
import app.status.AppStatusProviderFactory;
import app.status.DefaultAppStatusProvider;
import app.status.DiscoFirebaseEventsControllerFactory;
import app.paywall.newsletter.PaywallNewsletterFactory;
import app.update.InAppUpdatesManagerFactory;
import app.di.usecase.CategoryUseCaseFactory;
import app.di.ads.AdFreeStatusHolder;
import app.di.ads.AdFreeStatusHolderFactory;
import app.nightmode.NightModeConfigurator;
import app.dialog.DialogFactory;
import app.dialog.LoadingDialogController;
import app.initializer.ViewHolderPoolInitializer;
import app.initializer.ViewHolderPoolInitializerFactory;
import app.feed.tracking.ActivityContext;
import app.feed.tracking.ActivityContextProvider;
import app.feed.tracking.ShareController;
import app.feed.tracking.ShareControllerFactory;
import app.feed.tracking.ShareViewModelFactory;
import app.feed.tracking.TrackingDataFactory;
import app.navigation2.CiceroneHolderProvider;
import app.navigation.factory.NavigatorFactory;
import app.navigation.factory.PushPromptLauncher;
import app.article.navigation.NavigationHost;
import app.article.navigation.NavigationHostFactory;
import app.navigation3.DiscoAppWebNavigatorFactory;
import app.navigation3.TopAppNavigator;
import app.navigation3.TopNavigatorController;
import app.navigation3.TopNavigatorControllerFactory;
import app.customtabs.CustomTabsLauncherFactory;
import app.customtabs.helper.CustomTabsConfigFactory;
import app.customtabs.helper.CustomTabsConnectionHandler;
import app.customtabs.helper.CustomTabsHelperFactory;
import disco.main.listeners.CategoryViewModel;
import disco.main.listeners.CategoryViewModelFactory;
import app.main.category.ActiveCategoriesEvents;
import app.main.category.ActiveCategoriesManagerFactory;
import app.ui.menu.MenuViewModel;
import app.ui.menu.MenuViewModel_Factory;
import app.config.ConfigViewModelFactory;
import app.config.MenuItemsBuilder;
import app.settings.alerts.DisplayedAlertsViewModel;
import app.ui.splash.SplashTrackers;

import ch.valneza.disco.data.DiscoApiRepository;
import ch.valneza.disco.di.componentes.ActivityComponent;
import ch.valneza.disco.domain.ScreenSharedModelManager;
import ch.valneza.disco.domain.analytics.AnalyticsUserStatusChangeTracker;
import ch.valneza.disco.domain.analytics.firebase.FirebaseCampaignParametersStorage;
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker;
import ch.valneza.disco.domain.analytics.firebase.FirebaseTrackerController;
import ch.valneza.disco.domain.deeplink.DeepLinksHandler;
import ch.valneza.disco.domain.feeds.NewsletterFeedsItemNetworkProcessor;
import ch.valneza.disco.domain.firebaseEvents.DiscoFirebaseEventsController;
import ch.valneza.disco.domain.inappupdate.InAppUpdatesManager;
import ch.valneza.disco.domain.initializers.LocationInfoInitializer;
import ch.valneza.disco.domain.initializers.UrlProcessingListenerInitializer;
import ch.valneza.disco.domain.paywall.PaywallRegistrationOverlayManager;
import ch.valneza.disco.domain.usecase.CategoryUseCase;
import ch.valneza.disco.misc.appintializers.MediaPulseInitializer;
import ch.valneza.disco.ui.screens.MainActivity;
import ch.valneza.disco.ui.screens.chromeTabs.SampleCustomTabsLauncher;
import ch.valneza.disco.ui.screens.settings.debug.DisplayedAlertsDebugActivity;
import ch.valneza.disco.ui.screens.settings.debug.StatsDebugActivity;
import ch.valneza.disco.ui.screens.splash.SplashActivity;
import ch.valneza.unity.disco.base.config.targets.TargetConfig;
import ch.valneza.unity.disco.base.config.targets.TargetConfig_Factory;
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.disco.base.data.local.AppStatusPreferences;
import ch.valneza.unity.disco.base.data.local.AppStatusPreferences_Factory;
import ch.valneza.unity.disco.base.data.local.DiscoPreferences;
import ch.valneza.unity.disco.base.data.local.DiscoPreferences_Factory;
import ch.valneza.unity.disco.base.data.local.PermissionPreferences;
import ch.valneza.unity.disco.base.data.local.PermissionPreferences_Factory;
import ch.valneza.unity.disco.base.data.local.TagiPreferences;
import ch.valneza.unity.disco.base.domain.analytics.BaseStatisticsManager;
import ch.valneza.unity.disco.base.domain.analytics.DiscoTrackingManager;
import ch.valneza.unity.disco.base.domain.analytics.FacebookStatisticsManager;
import ch.valneza.unity.disco.base.domain.analytics.FacebookStatisticsManager_Factory;
import ch.valneza.unity.disco.base.domain.analytics.parcely.ParselyAnalyticsHelper;
import ch.valneza.unity.disco.base.domain.analytics.parcely.ParselyAnalyticsHelper_Factory;
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;
import ch.valneza.unity.disco.base.domain.initializers.ActivityInitializers;
import ch.valneza.unity.disco.base.domain.initializers.BaseActivityInitializer;
import ch.valneza.unity.disco.base.domain.paywall.PaywallCredentialsProvider;
import ch.valneza.unity.disco.base.domain.paywall.PaywallCredentialsProvider_Factory;
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater;
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater_Factory;
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils;
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils_Factory;
import ch.valneza.unity.disco.base.misc.cookies.CookiesUtils;
import ch.valneza.unity.disco.base.misc.cookies.CookiesUtils_Factory;
import ch.valneza.unity.domain.config.UnityDomainConfig;
import ch.valneza.unity.domain.misc.cookies.CustomCookiesManager;
import ch.valneza.unity.domain.misc.cookies.CustomCookiesManager_Factory;
import ch.valneza.unity.domain.misc.string.StringProvider;
import ch.valneza.unity.domain.misc.utils.DiscoTimeUtils;
import ch.valneza.unity.domain.misc.utils.DiscoTimeUtils_Factory;
import ch.valneza.unity.domain.permission.PermissionManager;
import ch.valneza.unity.domain.permission.PermissionManager_Factory;
import ch.valneza.unity.domain.usecases.ads.UnityAdsManager;
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;
import ch.valneza.unity.domain.usecases.app.DeviceConfiguration;
import ch.valneza.unity.domain.usecases.app.UrlParamsProcessor;
import ch.valneza.unity.domain.usecases.app.UserAgentUtils;
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager;
import ch.valneza.unity.domain.usecases.location.UnityLocationWrapper;
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager;
import ch.valneza.unity.firebase.events.data.FirebaseRemoteConfigPreferences;
import ch.valneza.unity.firebase.events.data.FirebaseRemoteConfigPreferences_Factory;
import ch.valneza.unity.firebase.events.data.LocalConfigMessagesPreferences;
import ch.valneza.unity.firebase.events.data.LocalConfigMessagesPreferences_Factory;
import ch.valneza.unity.firebase.events.data.LocalEventsPreferences;
import ch.valneza.unity.firebase.events.data.LocalEventsPreferences_Factory;
import ch.valneza.unity.firebase.events.domain.LocalAppEventsTracker;
import ch.valneza.unity.firebase.events.domain.LocalAppEventsTracker_Factory;
import ch.valneza.unity.firebase.events.domain.LocalVersionCheckFirebaseEvent;
import ch.valneza.unity.firebase.events.domain.LocalVersionCheckFirebaseEvent_Factory;
import ch.valneza.unity.firebase.events.domain.LocalConfigMessagesProvider;
import ch.valneza.unity.firebase.events.domain.LocalConfigMessagesProvider_Factory;
import ch.valneza.unity.firebase.events.domain.appStatusProvider.AppStatusProvider;
import ch.valneza.unity.firebase.events.domain.inappmessaging.InAppMessagingManager;
import ch.valneza.unity.firebase.events.misc.ExpressionUtils;
import ch.valneza.unity.firebase.events.misc.ExpressionUtils_Factory;
import ch.valneza.unity.firebase.events.misc.LocalAppEventsUtils;
import ch.valneza.unity.firebase.events.misc.LocalAppEventsUtils_Factory;
import ch.valneza.unity.firebase.events.ui.FirebaseAlertManager;
import ch.valneza.unity.firebase.events.ui.FirebaseAlertManager_Factory;
import ch.valneza.unity.inapp.data.AboProductsDataProvider;
import ch.valneza.unity.inapp.data.AboProductsDataProvider_Factory;
import ch.valneza.unity.inapp.domain.AboOnBoardingManager;
import ch.valneza.unity.inapp.domain.AboOnBoardingManager_Factory;
import ch.valneza.unity.inapp.domain.AboProductsManager;
import ch.valneza.unity.inapp.domain.AboProductsManager_Factory;
import ch.valneza.unity.inapp.domain.IABLicenceProvider;
import ch.valneza.unity.inapp.domain.InAppProductsTrackManager;
import ch.valneza.unity.inapp.domain.InAppProductsTrackManager_Factory;
import ch.valneza.unity.inapp.domain.app.PaywallUserStatusController;
import ch.valneza.unity.inapp.domain.app.PaywallUserStatusController_Factory;
import ch.valneza.unity.inapp.domain.billing.AdFreePassChecker;
import ch.valneza.unity.inapp.domain.billing.AdFreePassChecker_Factory;
import ch.valneza.unity.inapp.domain.billing.DailyPassChecker;
import ch.valneza.unity.inapp.domain.billing.DailyPassChecker_Factory;
import ch.valneza.unity.inapp.domain.billing.MonthlyPassChecker_Factory;
import ch.valneza.unity.inapp.domain.inapp.InAppManager;
import ch.valneza.unity.inapp.domain.inapp.InAppManager_Factory;
import ch.valneza.unity.inapp.domain.inapp.InAppPurchaseResultManager;
import ch.valneza.unity.inapp.domain.inapp.InAppPurchaseResultManager_Factory;
import ch.valneza.unity.inapp.domain.initializer.InAppActivityInitializer;
import ch.valneza.unity.location.data.LocationPreferences;
import ch.valneza.unity.location.data.LocationPreferences_Factory;
import ch.valneza.unity.location.domain.LocationFinder;
import ch.valneza.unity.location.domain.LocationFinder_Factory;
import ch.valneza.unity.location.domain.LocationPermissionRequestManager;
import ch.valneza.unity.location.domain.initializers.LocationActivityInitializer;
import ch.valneza.unity.location.domain.location.LocationPermissionResponseTracker;
import ch.valneza.unity.location.domain.location.LocationPermissionResponseTracker_Factory;
import ch.valneza.unity.paywall.config.PaywallConfig;
import ch.valneza.unity.paywall.data.PaywallRepository;
import ch.valneza.unity.paywall.data.PaywallService;
import ch.valneza.unity.paywall.data.local.PaywallEventsPreferences;
import ch.valneza.unity.paywall.data.local.PaywallEventsPreferences_Factory;
import ch.valneza.unity.paywall.domain.PaywallApproachController;
import ch.valneza.unity.paywall.domain.PaywallApproachController_Factory;
import ch.valneza.unity.paywall.domain.PaywallManager;
import ch.valneza.unity.paywall.domain.PaywallManager_Factory;
import ch.valneza.unity.paywall.domain.initializers.PaywallActivityInitializer;
import ch.valneza.unity.paywall.domain.interactors.DeviceTrackingInteractor;
import ch.valneza.unity.paywall.domain.interactors.DeviceTrackingInteractor_Factory;
import ch.valneza.unity.paywall.domain.interactors.PaywallPurchaseTrackingInteractor;
import ch.valneza.unity.paywall.domain.interactors.PaywallPurchaseTrackingInteractor_Factory;
import ch.valneza.unity.paywall.domain.interactors.PaywallTrackingInteractor;
import ch.valneza.unity.paywall.domain.interactors.PaywallTrackingInteractor_Factory;
import ch.valneza.unity.paywall.domain.interactors.PaywallValidateSessionInteractor;
import ch.valneza.unity.paywall.domain.interactors.PaywallValidateSessionInteractor_Factory;
import ch.valneza.unity.paywall.ui.LoginFragmentListener;
import ch.valneza.unity.push.UnityPushApi;
import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unity.ui.base.domain.AdStatusController;
import ch.valneza.unity.ui.base.navigation.AppNavigator;
import ch.valneza.unity.ui.connectivity.ConnectivityListenerDelegate;
import ch.valneza.unity.ui.feature.articles.domain.ArticleUseCase;
import ch.valneza.unity.ui.navigation.deeplink.DeepLinkDispatcher;
import ch.valneza.unitysdk.config.EndpointConfigUtils;
import ch.valneza.unitysdk.config.UnityDataConfig;
import ch.valneza.unitysdk.data.AppDispatchers;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils_Factory;
import ch.valneza.unitysdk.data.local.assets.AssetsDataManager;
import ch.valneza.unitysdk.data.local.db.UnityBookmarkDatabase;
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDao;
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDetailsDao;
import ch.valneza.unitysdk.data.local.db.wrapper.CacheDaoWrapper;
import ch.valneza.unitysdk.data.remote.BookmarkService;
import ch.valneza.unitysdk.data.remote.cookies.WebkitCookieManagerProxy;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;
import ch.valneza.unitysdk.data.repository.ArticleActivityRepository;
import ch.valneza.unitysdk.data.repository.UnityRepository;
import ch.valneza.unitysdk.data.repository.search.SearchRepository;
import ch.valneza.unitysdk.data.repository.search.SearchTotalHits;
import ch.valneza.unitysdk.data.repository.util.DBLiveDataUtils;
import ch.valneza.unitysdk.misc.executors.AppExecutors;
import ch.valneza.unitystory.domain.SlideshowManager;
import ch.valneza.unitystory.domain.StoryTargetSpecificDependencies;

import com.melrefen.analytics.IAnalyticsSdk;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.DoubleCheck;

import app.coroutines.CoroutineDispatchers;
import app.paywall.logging.PaywallEventsHelper;
import app.paywall.logging.PaywallEventsLoggerFactory;
import app.inapp.purchase.InAppLinksManager;
import app.inapp.purchase.PurchaseDependenciesFactory;
import app.paywall.newsletter.PaywallStoryTargetApi;
import app.locale.TargetHardcodedValues;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Each instance holds its own DoubleCheck caches. Objects from two different instances are
 * therefore distinct even when both are built over the same ActivityModule, while within one
 * instance every consumer of a cached provider sees the same object.
 */
public final class ActivityComponentImpl implements ActivityComponent {

    /**
     * Parent graph that every pass-through provider and many provide methods ask on each call.
     * Nothing obtained from it is cached in this class, so the lifetime of those objects is
     * decided by AppComponent.
     */
    public final AppComponent applicationComponent;

    /**
     * Cached over ActivityFactory. Most activity-bound factories below receive this provider, so
     * it is assigned before any of them.
     */
    public Provider<Activity> activityProvider;

    /**
     * Cached FragmentManager from the module, read by the top navigator factory and by
     * NavigatorFactory.
     */
    public Provider<FragmentManager> fragmentManagerProvider;

    /**
     * Cached NavigationHost built from the shared CiceroneHolderProvider holder and the activity.
     * The top navigator, the category view model and the registration overlay all receive this one
     * instance.
     */
    public Provider<NavigationHost> mainNavigatorControllerProvider;

    /**
     * Cached and passed to the screen-view tracker, article screen, category and menu view models,
     * login navigation, web navigator, newsletter paywall, deep-link handler and onboarding
     * factories, so all of them share one TopNavigatorController per component.
     */
    public Provider<TopNavigatorController> topNavigatorControllerProvider;

    /**
     * Cached separately from activityProvider, over ActivityInstanceFactory. The two caches are
     * independent, so whether they hold the same object is decided by ActivityModule.
     */
    public Provider<FragmentActivity> fragmentActivityProvider;

    /**
     * Pass-through: nothing is cached here, and each get() asks applicationComponent again,
     * throwing NullPointerException if it returns null.
     */
    public Provider<DiscoApiRepository> discoApiRepositoryProvider;

    public Provider<UnityRepository> unityRepositoryProvider;

    public Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider;

    public Provider<FirebaseConfigManager> firebaseConfigManagerProvider;

    public Provider<Application> applicationProvider;

    public Provider<UnityDataConfig> unityDataConfigProvider;

    public Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() asks CategoryUseCaseFactory again. Its only
     * consumer in this component is the cached CategoryViewModel.
     */
    public Provider<CategoryUseCase> categoryUseCaseProvider;

    /**
     * Cached over a factory with no inputs. The paywall, tracking, newsletter and login-sync
     * objects built below all receive this one listener updater, so state changes reach them
     * through a shared instance.
     */
    public Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider;

    public Provider<TagiPreferences> tagiPreferencesProvider;

    /**
     * Pass-through to applicationComponent.provideContext(). The preference, cookie and
     * pass-checker factories take their context from here rather than from activityProvider.
     */
    public Provider<Context> contextProvider;

    public Provider<EndpointConfigUtils> endpointConfigUtilsProvider;

    public Provider<WebkitCookieManagerProxy> webkitCookieProxyProvider;

    public Provider<CustomCookiesManager> customCookiesManagerProvider;

    public Provider<CookiesUtils> cookiesUtilsProvider;

    public Provider<TargetConfig> targetConfigProvider;

    public Provider<TargetHardcodedValues> targetHardcodedValuesProvider;

    /**
     * Uncached and read only by PaywallUtils_Factory. Its inputs are the context, remote config
     * values, TargetConfig and TargetHardcodedValues.
     */
    public Provider<PaywallCredentialsProvider> paywallCredentialsProvider;

    /**
     * Cached. The device-tracking, session, tracking and purchase interactors, the approach and
     * status controllers, PaywallManager, the tracker controller and the login syncer all share
     * this one PaywallUtils.
     */
    public Provider<PaywallUtils> paywallUtilsProvider;

    public Provider<PaywallService> paywallServiceProvider;

    public Provider<CoroutineDispatchers> coroutineDispatchersProvider;

    public Provider<PaywallConfig> paywallConfigProvider;

    public Provider<DeviceTrackingInteractor> deviceTrackingInteractorProvider;

    public Provider<PaywallEventsPreferences> paywallEventsPreferencesProvider;

    /**
     * Holds a PaywallEventsHelper made by PaywallEventsLoggerFactory over the paywall events
     * preferences. It is not cached, so PaywallValidateSessionInteractor and PaywallManager each
     * receive whatever the factory returns on their own request.
     */
    public Provider<PaywallEventsHelper> sessionDataProvider;

    public Provider<PaywallValidateSessionInteractor> paywallValidateSessionInteractorProvider;

    public Provider<PaywallRepository> paywallRepositoryProvider;

    public Provider<BaseStatisticsManager> baseStatisticsManagerProvider;

    public Provider<PaywallTrackingInteractor> paywallTrackingInteractorProvider;

    /**
     * Cached. PaywallManager, providePaywallApproachController and the registration overlay
     * assembly all see this same controller.
     */
    public Provider<PaywallApproachController> paywallApproachControllerProvider;

    public Provider<ApplicationStateManager> applicationStateManagerProvider;

    /**
     * Uncached DailyPassChecker over the context. InAppManager, PaywallUserStatusController and
     * InAppProductsTrackManager each ask for their own.
     */
    public Provider<DailyPassChecker> dailyPassCheckerProvider;

    public Provider<AdFreePassChecker> adFreePassCheckerProvider;

    public Provider<AboProductsDataProvider> aboProductsDataProvider;

    public Provider<ObjectToStringConverter> objectToStringConverterProvider;

    /**
     * Cached subscription products manager. InAppManager, the purchase result and product tracking
     * managers, the links manager and MainActivity's in-app initializer all share it.
     */
    public Provider<AboProductsManager> aboProductsManagerProvider;

    /**
     * Declared as IABLicenceProvider but filled by TargetConfigFactory from the module and
     * targetConfigProvider. It is uncached and read only by InAppManager's factory.
     */
    public Provider<IABLicenceProvider> iabLicenceProvider;

    /**
     * Cached InAppManager, shared by the user status controller, product tracking, onboarding,
     * links manager and MainActivity.
     */
    public Provider<InAppManager> inAppManagerProvider;

    public Provider<PaywallUserStatusController> paywallUserStatusControllerProvider;

    /**
     * Cached user status that the module derives, via PaywallControllerFactory, from the cached
     * PaywallUserStatusController. Statistics, tracking, app status, ad-free, view model and
     * onboarding objects all read this one instance.
     */
    public Provider<UserStatusProvider> userStatusProvider;

    public Provider<FacebookStatisticsManager> facebookStatisticsManagerProvider;

    public Provider<PaywallManager> paywallManagerProvider;

    public Provider<ConnectivityListenerDelegate> connectivityListenerDelegateProvider;

    public Provider<StringProvider> stringProviderProvider;

    /**
     * Serves a DomainCategoryHolder forwarded from
     * applicationComponent.provideDomainCategoryHolder(). It is read by the category view model
     * and the category deep-link handler.
     */
    public Provider<DomainCategoryHolder> analyticsConfigProvider;

    public Provider<DiscoTrackingManager> discoTrackingManagerProvider;

    public Provider<ParselyAnalyticsHelper> parselyAnalyticsHelperProvider;

    public Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

    public Provider<LocalConfigMessagesPreferences> localConfigMessagesPreferencesProvider;

    public Provider<LocalConfigMessagesProvider> localConfigMessagesProvider;

    public Provider<UnityTrackingManager> unityTrackingManagerProvider;

    public Provider<UnityTargetConfig> unityTargetConfigProvider;

    public Provider<FirebaseAlertManager> firebaseAlertManagerProvider;

    public Provider<FirebaseRemoteConfigPreferences> firebaseRemoteConfigPreferencesProvider;

    public Provider<LocalEventsPreferences> localEventsPreferencesProvider;

    public Provider<UnityPushApi> unityPushApiProvider;

    /**
     * Uncached DefaultAppStatusProvider. ProviderFactory is its only reader, and that factory's
     * result is cached in appStatusProviderProvider.
     */
    public Provider<DefaultAppStatusProvider> appStatusHelperProvider;

    /**
     * Cached AppStatusProvider. LocalAppEventsUtils, FirebaseTrackerController,
     * provideDiscoAppStatusProvider and inject(StatsDebugActivity) all use this instance.
     */
    public Provider<AppStatusProvider> appStatusProviderProvider;

    public Provider<LocalAppEventsUtils> localAppEventsUtilsProvider;

    public Provider<ExpressionUtils> expressionUtilsProvider;

    public Provider<UnityFBConfigValuesProvider> unityFBConfigValuesProvider;

    public Provider<PermissionManager> permissionManagerProvider;

    /**
     * Cached. Its factory takes twelve providers, all assigned earlier in the constructor. The
     * same instance backs DisplayedAlertsViewModel and DiscoFirebaseEventsController.
     */
    public Provider<LocalAppEventsTracker> localAppEventsTrackerProvider;

    public Provider<LocalVersionCheckFirebaseEvent> localVersionCheckFirebaseEventProvider;

    /**
     * Holds a PushPromptLauncher from NavigatorFactory over the fragment manager and activity. It
     * is uncached and read only by the events controller factory.
     */
    public Provider<PushPromptLauncher> backStackHandlerProvider;

    public Provider<InAppUpdatesManager> inAppUpdatesManagerProvider;

    public Provider<AppStatusPreferences> appStatusPreferencesProvider;

    public Provider<DiscoPreferences> discoPreferencesProvider;

    /**
     * Uncached AppDependencies read by the events controller and the app-start tracker.
     * createPaywallRegistrationOverlayManager does not use it and builds its own AppDependencies
     * instead.
     */
    public Provider<AppDependencies> appEventsConfigProvider;

    /**
     * Cached. The article screen, category view model and ShareController all receive this one
     * events controller.
     */
    public Provider<DiscoFirebaseEventsController> discoFirebaseEventsControllerProvider;

    public Provider<ArticleActivityRepository> articleActivityRepositoryProvider;

    public Provider<IAnalyticsSdk> iAnalyticsSdkProvider;

    public Provider<UnityBrivetroManager> unityBrivetroManagerProvider;

    public Provider<FirebaseCampaignParametersStorage> firebaseCampaignParametersStorageProvider;

    public Provider<FirebaseTrackerController> firebaseTrackerControllerProvider;

    public Provider<UnityDomainConfig> unityDomainConfigProvider;

    public Provider<DiscoTimeUtils> discoTimeUtilsProvider;

    /**
     * Holds a ContentEventMapper from FirebaseTrackingEventUtilsFactory, which depends only on
     * DiscoTimeUtils. It is uncached and read by both the screen-view and the app-start trackers.
     */
    public Provider<ContentEventMapper> firebaseEventTrackerProvider;

    /**
     * Cached app-open manager. The app-start tracker and MainActivity's field receive the same
     * object.
     */
    public Provider<FirebaseAppOpenEventManager> firebaseAppOpenEventManagerProvider;

    public Provider<FirebaseScreenViewTracker> firebaseScreenViewTrackerProvider;

    /**
     * Cached tracker from AppStartTrackerFactory. MainActivity, SplashTrackers, ShareController,
     * the menu view model, the article screen and newsletter processing share it.
     */
    public Provider<FirebaseUnityTrackingManager> firebaseEventsTrackerProvider;

    /**
     * Holds an uncached PaywallOverlayListener from ArticleScreenFactory. Its only reader is
     * InstanceProviderFactory, which turns it into the cached LoginFragmentListener.
     */
    public Provider<PaywallOverlayListener> articleListProvider;

    /**
     * Cached LoginFragmentListener. CategoryViewModel, login navigation and
     * provideLoginFragmentListener return or use this one instance.
     */
    public Provider<LoginFragmentListener> loginFragmentListenerProvider;

    /**
     * Cached CategoryViewModel. MenuViewModel receives this same instance through its factory, so
     * the menu and category screens share state held there.
     */
    public Provider<CategoryViewModel> mainViewModelProvider;

    public Provider<MenuItemsBuilder> menuItemsProvider;

    public Provider<ScreenSharedModelManager> screenSharedModelManagerProvider;

    public Provider<MenuViewModel> menuViewModelProvider;

    public Provider<LoadingDialogController> dialogHelperProvider;

    /**
     * Holds a cached LoginStateSyncer. ShareController and MainActivity receive the same object.
     */
    public Provider<LoginStateSyncer> discoTDATrackerProvider;

    /**
     * Holds an ApplicationStateReceiver forwarded from
     * applicationComponent.provideArticleComponent(). It is uncached and read only by
     * ShareController's factory.
     */
    public Provider<ApplicationStateReceiver> newsletterTrackerProvider;

    public Provider<ShareController> shareUtilsProvider;

    public Provider<ActivityContext> androidUIUtilsProvider;

    /**
     * Holds a cached LoginNavigationHolder, built from the fragment activity, the top navigator
     * and the login listener.
     */
    public Provider<LoginNavigationHolder> mainFragmentTopLvlNavControllerProvider;

    /**
     * Cached over a singleton-holder factory. The registration overlay assembly reads it for each
     * overlay it builds.
     */
    public Provider<ActiveCategoriesEvents> activeCategoriesManagerProvider;

    public Provider<InAppPurchaseResultManager> inAppPurchaseResultManagerProvider;

    /**
     * Uncached CustomTabsConnectionHandler over the shared custom tabs config holder. The launcher
     * receives this provider together with the same holder.
     */
    public Provider<CustomTabsConnectionHandler> customTabsHelperProvider;

    public Provider<SampleCustomTabsLauncher> sampleCustomTabsLauncherProvider;

    public Provider<DeepLinkDispatcher> deepLinkDispatcherProvider;

    public Provider<UrlParamsProcessor> urlParamsProcessorProvider;

    /**
     * Holds a cached TrackingDataFactory from a singleton-holder factory. The web navigator,
     * deep-link handler and MainActivity share it.
     */
    public Provider<TrackingDataFactory> tdaTrackingUtilsProvider;

    public Provider<TopAppNavigator> discoAppNavigatorProvider;

    public Provider<AppNavigator> appNavigatorProvider;

    public Provider<PermissionPreferences> permissionPreferencesProvider;

    /**
     * Fully qualified because a different PermissionManager type is imported above. This one needs
     * PermissionPreferences, and it is what providePermissionManager and MainActivity receive.
     * permissionManagerProvider holds the other type, for LocalAppEventsTracker.
     */
    public Provider<ch.valneza.unity.disco.base.domain.PermissionManager> basePermissionManagerProvider;

    /**
     * Uncached and handed to LocationFinder. inject(MainActivity) constructs its own
     * LocationPermissionResponseTracker, so the activity and the finder hold separate tracker
     * objects.
     */
    public Provider<LocationPermissionResponseTracker> locationPermissionTracker;

    public Provider<AppExecutors> appExecutorsProvider;

    public Provider<LocationPreferences> locationPreferencesProvider;

    public Provider<LocationFinder> locationFinderProvider;

    public Provider<AdStatusController> adStatusControllerProvider;

    /**
     * Holds a cached AdFreeStatusHolder, built from the ad status controller, user status and
     * remote config values.
     */
    public Provider<AdFreeStatusHolder> discoAdFreeControllerProvider;

    /**
     * Cached ViewHolderPoolInitializer. It is also added to MainActivity's initializer set.
     */
    public Provider<ViewHolderPoolInitializer> recyclerViewPoolManagerProvider;

    /**
     * Holds a cached InactivityEventsProvider that depends only on the application state manager.
     */
    public Provider<InactivityEventsProvider> contentRefreshRequiredNotifierProvider;

    public Provider<NewsletterFeedsItemNetworkProcessor> newsletterFeedsProcessorProvider;

    /**
     * Holds a cached PaywallStoryTargetApi from PaywallNewsletterFactory. StoryDependenciesFactory
     * wraps it into the story-specific dependencies.
     */
    public Provider<PaywallStoryTargetApi> slideshowProvider;

    public Provider<StoryTargetSpecificDependencies> storyTargetSpecificDependenciesProvider;

    public Provider<PaywallPurchaseTrackingInteractor> paywallPurchaseTrackingInteractorProvider;

    public Provider<InAppProductsTrackManager> inAppProductsTrackManagerProvider;

    public Provider<AnalyticsUserStatusChangeTracker> analyticsUserStatusChangeTrackerProvider;

    /**
     * Holds an uncached InAppLinksManager built over the in-app and subscription managers. It is
     * read only by DeepLinksHandler's factory.
     */
    public Provider<InAppLinksManager> paywallStatusProvider;

    public Provider<InternalArticleDeepLinkHandler> deepLinkEndpointProvider;

    public Provider<InternalCategoryDeepLinkHandler> deepLinkUrlProvider;

    /**
     * Cached. MainActivity and its URL-processing initializer receive the same DeepLinksHandler,
     * which combines the two internal link handlers with navigation and campaign storage.
     */
    public Provider<DeepLinksHandler> deepLinksHandlerProvider;

    public Provider<AboOnBoardingManager> aboOnBoardingManagerProvider;

    /**
     * Holds a cached OnBoardingController. inject(MainActivity) calls get() on it without keeping
     * the result.
     */
    public Provider<OnBoardingController> aboPaywallProvider;

    /**
     * Assigns every provider in dependency order. Each factory captures the provider fields it is
     * given at that moment, so a field passed before its own assignment would be captured as null
     * and fail only later, on get(). No get() runs in this constructor.
     */
    public ActivityComponentImpl(ActivityModule activityModuleParam, AppComponent applicationComponentParam) {

        // Assigned first because every pass-through provider below reads this field. Assigning it
        // later would hand them a null parent.
        this.applicationComponent = applicationComponentParam;

        // The activity comes first because most activity-bound factories that follow receive this
        // provider.
        this.activityProvider = DoubleCheck.provider(new ActivityFactory(activityModuleParam));

        this.fragmentManagerProvider = DoubleCheck.provider(new FragmentManagerFactory(activityModuleParam));

        // Both the top navigator and the registration overlay need this host, so it precedes them.
        this.mainNavigatorControllerProvider = DoubleCheck.provider(new NavigationHostFactory(
                CiceroneHolderProvider.Holder.INSTANCE, activityProvider));

        // Needs the activity, fragment manager and NavigationHost providers, which is why the
        // three lines above come first.
        this.topNavigatorControllerProvider = DoubleCheck.provider(new TopNavigatorControllerFactory(
                CiceroneHolderProvider.Holder.INSTANCE, activityProvider, fragmentManagerProvider, mainNavigatorControllerProvider));

        // A second cached view of the module's activity, typed as FragmentActivity. Campaign
        // storage, the events controller and the newsletter paywall read it.
        this.fragmentActivityProvider = DoubleCheck.provider(new ActivityInstanceFactory(activityModuleParam));

        // From here, each pass-through provider forwards every get() to the parent and throws
        // NullPointerException on a null result.
        this.discoApiRepositoryProvider = new DiscoApiRepositoryProvider(applicationComponent);

        this.unityRepositoryProvider = new UnityRepositoryProvider(applicationComponent);

        this.firebaseConfigValuesProvider = new FirebaseConfigValuesSupplier(applicationComponent);

        this.firebaseConfigManagerProvider = new FirebaseConfigManagerProvider(applicationComponent);

        this.applicationProvider = new ApplicationProvider(applicationComponent);

        this.unityDataConfigProvider = new UnityDataConfigProvider(applicationComponent);

        // Uncached, so each get() asks the factory for UnityPreferenceUtils over the application
        // and data config. Many factories below receive this provider.
        this.unityPreferenceUtilsProvider = UnityPreferenceUtils_Factory.create(applicationProvider, unityDataConfigProvider);

        // Five inputs: two repositories, both remote config accessors, and the preference utils
        // assigned just above.
        this.categoryUseCaseProvider = new CategoryUseCaseFactory(
                discoApiRepositoryProvider, unityRepositoryProvider, firebaseConfigValuesProvider, firebaseConfigManagerProvider, unityPreferenceUtilsProvider);

        // DoubleCheck around a factory with no inputs gives exactly one listener updater per
        // component.
        this.paywallStateListenersUpdaterProvider = DoubleCheck.provider(PaywallStateListenersUpdater_Factory.create());

        this.tagiPreferencesProvider = new TagiPreferencesProvider(applicationComponent);

        this.contextProvider = new ContextProvider(applicationComponent);

        this.endpointConfigUtilsProvider = new EndpointConfigUtilsProvider(applicationComponent);

        this.webkitCookieProxyProvider = new WebkitCookieProxyProvider(applicationComponent);

        // Context and WebKit proxy go into CustomCookiesManager. The next line feeds the endpoint
        // utils plus that manager into CookiesUtils. Both stay uncached, while their consumer
        // PaywallUtils is cached.
        this.customCookiesManagerProvider = CustomCookiesManager_Factory.create(contextProvider, webkitCookieProxyProvider);

        this.cookiesUtilsProvider = CookiesUtils_Factory.create(endpointConfigUtilsProvider, customCookiesManagerProvider);

        // TargetConfig depends on the preference utils, so it follows them. It feeds paywall
        // credentials, Parsely, purchase tracking and the licence binding.
        this.targetConfigProvider = TargetConfig_Factory.create(contextProvider, unityPreferenceUtilsProvider);

        this.targetHardcodedValuesProvider = new TargetHardcodedValuesProvider(applicationComponent);

        this.paywallCredentialsProvider = PaywallCredentialsProvider_Factory.create(contextProvider, firebaseConfigValuesProvider, targetConfigProvider, targetHardcodedValuesProvider);

        // Cached PaywallUtils. All five inputs must already be assigned, including
        // paywallCredentialsProvider on the line before.
        this.paywallUtilsProvider = DoubleCheck.provider(PaywallUtils_Factory.create(tagiPreferencesProvider, contextProvider, paywallStateListenersUpdaterProvider, cookiesUtilsProvider, paywallCredentialsProvider));

        this.paywallServiceProvider = new PaywallServiceProvider(applicationComponent);

        this.coroutineDispatchersProvider = new CoroutineDispatchersProvider(applicationComponent);

        this.paywallConfigProvider = new PaywallConfigProvider(applicationComponent);

        // Uncached device tracking over the paywall service, cookies, PaywallUtils, dispatchers
        // and config. PaywallApproachController receives it.
        this.deviceTrackingInteractorProvider = DeviceTrackingInteractor_Factory.create(
                paywallServiceProvider, cookiesUtilsProvider, paywallUtilsProvider, coroutineDispatchersProvider, paywallConfigProvider);

        this.paywallEventsPreferencesProvider = PaywallEventsPreferences_Factory.create(contextProvider);

        // Wraps the events preferences from the line above. The session interactor and
        // PaywallManager both receive this provider.
        this.sessionDataProvider = new PaywallEventsLoggerFactory(paywallEventsPreferencesProvider);

        // The session interactor takes the events helper just assigned as its second argument.
        this.paywallValidateSessionInteractorProvider = PaywallValidateSessionInteractor_Factory.create(
                paywallConfigProvider, sessionDataProvider, paywallUtilsProvider, paywallServiceProvider, coroutineDispatchersProvider);

        this.paywallRepositoryProvider = new PaywallRepositoryProvider(applicationComponent);

        this.baseStatisticsManagerProvider = new BaseStatisticsManagerProvider(applicationComponent);

        this.paywallTrackingInteractorProvider = PaywallTrackingInteractor_Factory.create(
                paywallServiceProvider, paywallUtilsProvider, paywallConfigProvider, endpointConfigUtilsProvider);

        // Cached approach controller built from six inputs. The device, session and tracking
        // interactors must all exist before this line.
        this.paywallApproachControllerProvider = DoubleCheck.provider(PaywallApproachController_Factory.create(
                paywallUtilsProvider, deviceTrackingInteractorProvider, paywallValidateSessionInteractorProvider, paywallRepositoryProvider, baseStatisticsManagerProvider, paywallTrackingInteractorProvider));

        this.applicationStateManagerProvider = new ApplicationStateManagerProvider(applicationComponent);

        this.dailyPassCheckerProvider = DailyPassChecker_Factory.create(contextProvider);

        this.adFreePassCheckerProvider = AdFreePassChecker_Factory.create(contextProvider);

        // Reads activityProvider, so the subscription product data is built against this
        // component's activity.
        this.aboProductsDataProvider = AboProductsDataProvider_Factory.create(activityProvider, firebaseConfigManagerProvider, firebaseConfigValuesProvider);

        this.objectToStringConverterProvider = new ObjectToStringConverterProvider(applicationComponent);

        // MonthlyPassChecker_Factory.create() is called inline here, in InAppManager's line and in
        // InAppProductsTrackManager's line, rather than being kept in a field.
        this.aboProductsManagerProvider = DoubleCheck.provider(AboProductsManager_Factory.create(
                aboProductsDataProvider, objectToStringConverterProvider, MonthlyPassChecker_Factory.create()));

        // The module turns TargetConfig into the IABLicenceProvider that InAppManager's factory
        // reads.
        this.iabLicenceProvider = new TargetConfigFactory(activityModuleParam, targetConfigProvider);

        // Cached InAppManager over the activity, the three pass checkers, the subscription manager
        // and the licence provider.
        this.inAppManagerProvider = DoubleCheck.provider(InAppManager_Factory.create(
                activityProvider, dailyPassCheckerProvider, MonthlyPassChecker_Factory.create(), adFreePassCheckerProvider, aboProductsManagerProvider, iabLicenceProvider));

        // Cached. It depends on InAppManager and PaywallUtils, so it comes after both.
        this.paywallUserStatusControllerProvider = DoubleCheck.provider(PaywallUserStatusController_Factory.create(inAppManagerProvider, paywallUtilsProvider, dailyPassCheckerProvider));

        // The module derives UserStatusProvider from the status controller on the line above. The
        // result is cached here, so every reader shares one instance.
        this.userStatusProvider = DoubleCheck.provider(new PaywallControllerFactory(activityModuleParam, paywallUserStatusControllerProvider));

        // Needs user status, so it follows that line. PaywallManager, the screen-view tracker and
        // the status-change tracker all receive this cached manager.
        this.facebookStatisticsManagerProvider = DoubleCheck.provider(FacebookStatisticsManager_Factory.create(applicationProvider, userStatusProvider));

        // Cached PaywallManager. It needs the Facebook statistics manager and the events helper,
        // so both are assigned first.
        this.paywallManagerProvider = DoubleCheck.provider(PaywallManager_Factory.create(
                paywallStateListenersUpdaterProvider, paywallApproachControllerProvider, applicationStateManagerProvider, paywallUtilsProvider, facebookStatisticsManagerProvider, sessionDataProvider));

        this.connectivityListenerDelegateProvider = new ConnectivityListenerDelegateProvider(applicationComponent);

        this.stringProviderProvider = new StringProviderSupplier(applicationComponent);

        this.analyticsConfigProvider = new AnalyticsConfigProvider(applicationComponent);

        this.discoTrackingManagerProvider = new DiscoTrackingManagerProvider(applicationComponent);

        // Cached Parsely helper built from seven inputs. MainActivity, SplashTrackers,
        // CategoryViewModel and the article screen share it.
        this.parselyAnalyticsHelperProvider = DoubleCheck.provider(ParselyAnalyticsHelper_Factory.create(
                activityProvider, applicationStateManagerProvider, endpointConfigUtilsProvider, discoTrackingManagerProvider, userStatusProvider, targetConfigProvider, firebaseConfigValuesProvider));

        this.firebaseRemoteConfigProvider = new FirebaseRemoteConfigProvider(applicationComponent);

        this.localConfigMessagesPreferencesProvider = LocalConfigMessagesPreferences_Factory.create(contextProvider);

        this.localConfigMessagesProvider = LocalConfigMessagesProvider_Factory.create(objectToStringConverterProvider, localConfigMessagesPreferencesProvider);

        this.unityTrackingManagerProvider = new UnityTrackingManagerProvider(applicationComponent);

        this.unityTargetConfigProvider = new UnityTargetConfigProvider(applicationComponent);

        // Cached alert manager tied to the activity. The local events tracker, the version-check
        // event and the events controller all receive it.
        this.firebaseAlertManagerProvider = DoubleCheck.provider(FirebaseAlertManager_Factory.create(
                activityProvider, unityTrackingManagerProvider, unityTargetConfigProvider));

        // Uncached. The inject methods do not use it and call
        // createFirebaseRemoteConfigPreferences instead, which builds another object each time.
        this.firebaseRemoteConfigPreferencesProvider = FirebaseRemoteConfigPreferences_Factory.create(contextProvider, objectToStringConverterProvider);

        // Cached, unlike the object createLocalEventsPreferences builds. LocalAppEventsTracker and
        // the provider-built LocalAppEventsUtils hold this instance, while the overlay manager and
        // StatsDebugActivity get separate ones.
        this.localEventsPreferencesProvider = DoubleCheck.provider(LocalEventsPreferences_Factory.create(contextProvider, objectToStringConverterProvider));

        this.unityPushApiProvider = new UnityPushApiProvider(applicationComponent);

        // Uncached DefaultAppStatusProvider over the activity, user status, push API and
        // preference utils.
        this.appStatusHelperProvider = new AppStatusProviderFactory(activityProvider, userStatusProvider, unityPushApiProvider, unityPreferenceUtilsProvider);

        // The module adapts the helper above into the AppStatusProvider that is cached here.
        this.appStatusProviderProvider = DoubleCheck.provider(new ProviderFactory(activityModuleParam, appStatusHelperProvider));

        // Uncached utilities reading remote-config and local-events preferences, app status and
        // context. The tracker, expression utils and tracker controller receive this provider.
        this.localAppEventsUtilsProvider = LocalAppEventsUtils_Factory.create(
                firebaseRemoteConfigPreferencesProvider, localEventsPreferencesProvider, appStatusProviderProvider, contextProvider);

        this.expressionUtilsProvider = ExpressionUtils_Factory.create(localAppEventsUtilsProvider, firebaseRemoteConfigPreferencesProvider);

        this.unityFBConfigValuesProvider = new UnityFBConfigValuesSupplier(applicationComponent);

        // Cached PermissionManager of the unity.domain type, built from the activity alone. Only
        // LocalAppEventsTracker receives it.
        this.permissionManagerProvider = DoubleCheck.provider(PermissionManager_Factory.create(activityProvider));

        // All twelve providers passed here are assigned above, including the permission manager on
        // the previous line.
        this.localAppEventsTrackerProvider = DoubleCheck.provider(LocalAppEventsTracker_Factory.create(
                firebaseConfigManagerProvider, firebaseRemoteConfigProvider, localConfigMessagesProvider, firebaseAlertManagerProvider, firebaseRemoteConfigPreferencesProvider, localEventsPreferencesProvider, objectToStringConverterProvider, expressionUtilsProvider, localAppEventsUtilsProvider, unityFBConfigValuesProvider, localConfigMessagesPreferencesProvider, permissionManagerProvider));

        // Uncached PushPromptLauncher that needs the fragment manager and activity assigned at the
        // top.
        this.backStackHandlerProvider = new NavigatorFactory(fragmentManagerProvider, activityProvider);

        // Cached in-app updates manager. MainActivity and the events controller receive the same
        // one.
        this.inAppUpdatesManagerProvider = DoubleCheck.provider(new InAppUpdatesManagerFactory(activityProvider, applicationStateManagerProvider, firebaseRemoteConfigPreferencesProvider));

        this.appStatusPreferencesProvider = AppStatusPreferences_Factory.create(contextProvider);

        this.discoPreferencesProvider = DiscoPreferences_Factory.create(contextProvider);

        // Builds AppDependencies from the context, app status, general and local events
        // preferences. The two preference providers just above must be assigned first.
        this.appEventsConfigProvider = new AppDependenciesFactory(contextProvider, appStatusPreferencesProvider, discoPreferencesProvider, localEventsPreferencesProvider);

        // Uncached version-check event. It must precede the events controller, which takes it as
        // its last input.
        this.localVersionCheckFirebaseEventProvider = LocalVersionCheckFirebaseEvent_Factory.create(unityFBConfigValuesProvider, objectToStringConverterProvider, expressionUtilsProvider, firebaseAlertManagerProvider);

        // Must come after inAppUpdatesManagerProvider, backStackHandlerProvider and
        // appEventsConfigProvider, which are among its eleven inputs.
        this.discoFirebaseEventsControllerProvider = DoubleCheck.provider(new DiscoFirebaseEventsControllerFactory(
                localAppEventsTrackerProvider, firebaseAlertManagerProvider, fragmentActivityProvider, paywallUserStatusControllerProvider, paywallStateListenersUpdaterProvider, backStackHandlerProvider, paywallManagerProvider, inAppUpdatesManagerProvider, applicationStateManagerProvider, appEventsConfigProvider, localVersionCheckFirebaseEventProvider));

        this.articleActivityRepositoryProvider = new ArticleActivityRepositoryProvider(applicationComponent);

        // Cached analytics SDK from the module and the preference utils. FirebaseTrackerController
        // and provideIAnalyticsSdk share this instance.
        this.iAnalyticsSdkProvider = DoubleCheck.provider(new AnalyticsSdkFactory(activityModuleParam, unityPreferenceUtilsProvider));

        this.unityBrivetroManagerProvider = new UnityBrivetroManagerProvider(applicationComponent);

        // Cached campaign parameter storage tied to the fragment activity.
        // FirebaseTrackerController and DeepLinksHandler share it.
        this.firebaseCampaignParametersStorageProvider = DoubleCheck.provider(new FirebaseCampaignParametersStorageFactory(fragmentActivityProvider));

        // Twelve inputs. The analytics SDK and campaign storage just above must already exist.
        this.firebaseTrackerControllerProvider = DoubleCheck.provider(new FirebaseTrackerControllerFactory(
                paywallStateListenersUpdaterProvider, userStatusProvider, paywallUserStatusControllerProvider, targetHardcodedValuesProvider, paywallUtilsProvider, iAnalyticsSdkProvider, appStatusProviderProvider, unityPreferenceUtilsProvider, contextProvider, unityBrivetroManagerProvider, localAppEventsUtilsProvider, firebaseCampaignParametersStorageProvider));

        this.unityDomainConfigProvider = new UnityDomainConfigProvider(applicationComponent);

        // Uncached time utilities built from the domain config and the context, feeding the event
        // mapper on the next line.
        this.discoTimeUtilsProvider = DiscoTimeUtils_Factory.create(unityDomainConfigProvider, contextProvider);

        this.firebaseEventTrackerProvider = new FirebaseTrackingEventUtilsFactory(discoTimeUtilsProvider);

        // The factory is a singleton-holder instance, and DoubleCheck caches the manager it makes
        // for this component, so one state object is shared within the activity.
        this.firebaseAppOpenEventManagerProvider = DoubleCheck.provider(FirebaseAppOpenEventManagerFactory.InstanceHolder.INSTANCE);

        // Cached screen-view tracker. It must follow the tracker controller, top navigator and
        // event mapper it reads.
        this.firebaseScreenViewTrackerProvider = DoubleCheck.provider(new FirebaseScreenViewTrackerFactory(
                firebaseTrackerControllerProvider, topNavigatorControllerProvider, firebaseEventTrackerProvider, discoTrackingManagerProvider, facebookStatisticsManagerProvider));

        // Eleven inputs, including the screen-view tracker and app-open manager assigned just
        // above.
        this.firebaseEventsTrackerProvider = DoubleCheck.provider(new AppStartTrackerFactory(
                firebaseTrackerControllerProvider, firebaseEventTrackerProvider, paywallStateListenersUpdaterProvider, unityPreferenceUtilsProvider, firebaseAppOpenEventManagerProvider, applicationStateManagerProvider, discoPreferencesProvider, discoTrackingManagerProvider, activityProvider, firebaseScreenViewTrackerProvider, appEventsConfigProvider));

        // Uncached article screen built from six inputs, among them the events controller and the
        // app-start tracker, so it must follow both.
        this.articleListProvider = new ArticleScreenFactory(
                topNavigatorControllerProvider, activityProvider, discoFirebaseEventsControllerProvider, articleActivityRepositoryProvider, firebaseEventsTrackerProvider, parselyAnalyticsHelperProvider);

        // Cached LoginFragmentListener that the module derives from the article screen provider.
        this.loginFragmentListenerProvider = DoubleCheck.provider(new InstanceProviderFactory(activityModuleParam, articleListProvider));

        // Thirteen inputs. The events controller and login listener must be assigned before this
        // line.
        this.mainViewModelProvider = DoubleCheck.provider(new CategoryViewModelFactory(
                categoryUseCaseProvider, paywallManagerProvider, coroutineDispatchersProvider, mainNavigatorControllerProvider, userStatusProvider, connectivityListenerDelegateProvider, stringProviderProvider, analyticsConfigProvider, paywallConfigProvider, parselyAnalyticsHelperProvider, discoFirebaseEventsControllerProvider, loginFragmentListenerProvider, topNavigatorControllerProvider));

        // Uncached MenuItemsBuilder built from the context, strings, remote config values and
        // preferences.
        this.menuItemsProvider = new ConfigViewModelFactory(contextProvider, stringProviderProvider, unityFBConfigValuesProvider, unityPreferenceUtilsProvider);

        // Cached instance from the factory's singleton holder. The menu, web navigator, deep-link
        // handler and overlay code share it.
        this.screenSharedModelManagerProvider = DoubleCheck.provider(ScreenSharedModelManagerFactory.InstanceHolder.INSTANCE);

        // Nine inputs, including the cached CategoryViewModel, so the menu sees the same view
        // model as the category screen.
        this.menuViewModelProvider = DoubleCheck.provider(new MenuViewModel_Factory(
                menuItemsProvider, mainViewModelProvider, paywallManagerProvider, userStatusProvider, paywallUserStatusControllerProvider, topNavigatorControllerProvider, screenSharedModelManagerProvider, firebaseScreenViewTrackerProvider, firebaseEventsTrackerProvider));

        // Cached loading-dialog controller tied to the activity and returned by
        // provideDialogHelper.
        this.dialogHelperProvider = DoubleCheck.provider(new DialogFactory(activityProvider));

        // Cached LoginStateSyncer over the shared listener updater and PaywallUtils.
        this.discoTDATrackerProvider = DoubleCheck.provider(new LoginStateSyncerFactory(unityBrivetroManagerProvider, paywallStateListenersUpdaterProvider, paywallUtilsProvider));

        this.newsletterTrackerProvider = new NewsletterTrackerProvider(applicationComponent);

        // Cached. It takes the login syncer and the ApplicationStateReceiver provider, so both are
        // assigned just before.
        this.shareUtilsProvider = DoubleCheck.provider(new ShareControllerFactory(
                activityProvider, firebaseConfigValuesProvider, discoTDATrackerProvider, firebaseEventsTrackerProvider, discoFirebaseEventsControllerProvider, newsletterTrackerProvider));

        // Cached ActivityContext over the activity. MainActivity's field and provideAndroidUIUtils
        // return the same object.
        this.androidUIUtilsProvider = DoubleCheck.provider(new ActivityContextProvider(activityProvider));

        // Cached login navigation built from the fragment activity, the top navigator and the
        // login listener.
        this.mainFragmentTopLvlNavControllerProvider = DoubleCheck.provider(new LoginNavigationFactory(fragmentActivityProvider, topNavigatorControllerProvider, loginFragmentListenerProvider));

        this.activeCategoriesManagerProvider = DoubleCheck.provider(ActiveCategoriesManagerFactory.SingletonHolder2.INSTANCE);

        // Cached purchase result manager built over the activity, statistics, subscription manager
        // and strings. It must precede InAppProductsTrackManager.
        this.inAppPurchaseResultManagerProvider = DoubleCheck.provider(InAppPurchaseResultManager_Factory.create(
                activityProvider, baseStatisticsManagerProvider, aboProductsManagerProvider, stringProviderProvider));

        // Uncached connection handler over the shared custom tabs config holder. The launcher on
        // the next line receives both the same holder and this provider.
        this.customTabsHelperProvider = new CustomTabsHelperFactory(CustomTabsConfigFactory.SingletonHolder2.INSTANCE);

        this.sampleCustomTabsLauncherProvider = DoubleCheck.provider(new CustomTabsLauncherFactory(fragmentActivityProvider, CustomTabsConfigFactory.SingletonHolder2.INSTANCE, customTabsHelperProvider));

        this.deepLinkDispatcherProvider = new DeepLinkDispatcherProvider(applicationComponent);

        this.urlParamsProcessorProvider = new UrlParamsProcessorProvider(applicationComponent);

        // Cached TrackingDataFactory from a singleton-holder factory. It must precede the web
        // navigator and the deep-link handler.
        this.tdaTrackingUtilsProvider = DoubleCheck.provider(ShareViewModelFactory.Holder.INSTANCE);

        // Six inputs. The screen shared model manager and TrackingDataFactory must already be
        // assigned.
        this.discoAppNavigatorProvider = DoubleCheck.provider(new DiscoAppWebNavigatorFactory(
                activityProvider, deepLinkDispatcherProvider, urlParamsProcessorProvider, topNavigatorControllerProvider, screenSharedModelManagerProvider, tdaTrackingUtilsProvider));

        // Cached AppNavigator that the module builds from the activity. It is separate from the
        // TopAppNavigator above.
        this.appNavigatorProvider = DoubleCheck.provider(new AppNavigatorFactory(activityModuleParam, activityProvider));

        this.permissionPreferencesProvider = PermissionPreferences_Factory.create(contextProvider);

        // Cached base permission manager. It needs PermissionPreferences from the previous line.
        this.basePermissionManagerProvider = DoubleCheck.provider(ch.valneza.unity.disco.base.domain.PermissionManager_Factory.create(activityProvider, permissionPreferencesProvider));

        // Uncached response tracker built from the base permission manager and the tracking
        // manager. It feeds LocationFinder.
        this.locationPermissionTracker = LocationPermissionResponseTracker_Factory.create(basePermissionManagerProvider, unityTrackingManagerProvider);

        this.appExecutorsProvider = new AppExecutorsProvider(applicationComponent);

        this.locationPreferencesProvider = LocationPreferences_Factory.create(contextProvider, objectToStringConverterProvider);

        // Cached LocationFinder built from six inputs. Both MainActivity initializers that need
        // location receive this same finder.
        this.locationFinderProvider = DoubleCheck.provider(LocationFinder_Factory.create(
                contextProvider, locationPermissionTracker, basePermissionManagerProvider, appExecutorsProvider, locationPreferencesProvider, localConfigMessagesPreferencesProvider));

        this.adStatusControllerProvider = new AdStatusControllerProvider(applicationComponent);

        // Cached ad-free holder built over the parent's ad status controller, user status and
        // remote config values.
        this.discoAdFreeControllerProvider = DoubleCheck.provider(new AdFreeStatusHolderFactory(adStatusControllerProvider, userStatusProvider, unityFBConfigValuesProvider));

        // Cached pool initializer tied to the activity. MainActivity's initializer set and
        // provideRecyclerViewPoolManager share it.
        this.recyclerViewPoolManagerProvider = DoubleCheck.provider(new ViewHolderPoolInitializerFactory(activityProvider));

        this.contentRefreshRequiredNotifierProvider = DoubleCheck.provider(new InactivityEventsProviderFactory(applicationStateManagerProvider));

        // Uncached newsletter processor. It needs the app-start tracker, so it comes after that
        // line.
        this.newsletterFeedsProcessorProvider = new NewsletterFeedsItemNetworkProcessorFactory(discoApiRepositoryProvider, firebaseConfigValuesProvider, stringProviderProvider, firebaseEventsTrackerProvider);

        // Cached. It needs the newsletter processor from the line above.
        this.slideshowProvider = DoubleCheck.provider(new PaywallNewsletterFactory(
                paywallConfigProvider, paywallUserStatusControllerProvider, paywallStateListenersUpdaterProvider, topNavigatorControllerProvider, fragmentActivityProvider, newsletterFeedsProcessorProvider));

        // The module wraps the cached newsletter API into cached story-specific dependencies.
        this.storyTargetSpecificDependenciesProvider = DoubleCheck.provider(new StoryDependenciesFactory(activityModuleParam, slideshowProvider));

        this.paywallPurchaseTrackingInteractorProvider = PaywallPurchaseTrackingInteractor_Factory.create(
                paywallServiceProvider, paywallUtilsProvider, coroutineDispatchersProvider, targetConfigProvider);

        // Nine inputs. It uses the purchase tracking interactor and the purchase result manager,
        // both assigned above.
        this.inAppProductsTrackManagerProvider = DoubleCheck.provider(InAppProductsTrackManager_Factory.create(
                dailyPassCheckerProvider, MonthlyPassChecker_Factory.create(), aboProductsManagerProvider, paywallPurchaseTrackingInteractorProvider, paywallStateListenersUpdaterProvider, inAppPurchaseResultManagerProvider, fragmentActivityProvider, inAppManagerProvider, paywallConfigProvider));

        // Cached status-change tracker over the listener updater, status controller and Facebook
        // statistics. It is added to MainActivity's tracking initializer.
        this.analyticsUserStatusChangeTrackerProvider = DoubleCheck.provider(new AnalyticsUserStatusChangeTrackerFactory(paywallStateListenersUpdaterProvider, paywallUserStatusControllerProvider, facebookStatisticsManagerProvider));

        // Uncached links manager over InAppManager and the subscription manager, for the deep-link
        // handler.
        this.paywallStatusProvider = new PurchaseDependenciesFactory(inAppManagerProvider, aboProductsManagerProvider);

        // The article and category link handlers on this line and the next both read the endpoint
        // utils. The category handler also needs the DomainCategoryHolder.
        this.deepLinkEndpointProvider = new InternalArticleDeepLinkHandlerFactory(endpointConfigUtilsProvider);

        this.deepLinkUrlProvider = new CategoryDeepLinkHandlerFactory(endpointConfigUtilsProvider, analyticsConfigProvider);

        // Cached. Its eight inputs include both internal link handlers from the two lines above
        // and the campaign parameter storage.
        this.deepLinksHandlerProvider = DoubleCheck.provider(new DeepLinksHandlerFactory(
                activityProvider, paywallStatusProvider, topNavigatorControllerProvider, screenSharedModelManagerProvider, tdaTrackingUtilsProvider, deepLinkEndpointProvider, deepLinkUrlProvider, firebaseCampaignParametersStorageProvider));

        // Uncached onboarding manager. Only the controller on the next line reads it.
        this.aboOnBoardingManagerProvider = AboOnBoardingManager_Factory.create(fragmentActivityProvider, firebaseConfigManagerProvider, firebaseConfigValuesProvider, userStatusProvider, inAppManagerProvider);

        // Last assignment. Any provider added later in this constructor can read every field
        // above.
        this.aboPaywallProvider = DoubleCheck.provider(new OnBoardingControllerFactory(fragmentActivityProvider, aboOnBoardingManagerProvider, topNavigatorControllerProvider));
    }

    /**
     * Builds a new FirebaseRemoteConfigPreferences on every call from the parent's context and
     * converter, bypassing firebaseRemoteConfigPreferencesProvider. Throws NullPointerException
     * with the given message if either parent method returns null.
     */
    public final FirebaseRemoteConfigPreferences createFirebaseRemoteConfigPreferences() {
        Context context = applicationComponent.provideContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        ObjectToStringConverter converter = applicationComponent.provideObjectToStringConverter();
        Objects.requireNonNull(converter, "Cannot return null from a non-@Nullable component method");
        return new FirebaseRemoteConfigPreferences(context, converter);
    }

    /**
     * Same pattern for LocalEventsPreferences. Each call makes a new object, separate from the
     * cached instance in localEventsPreferencesProvider.
     */
    public final LocalEventsPreferences createLocalEventsPreferences() {
        Context context = applicationComponent.provideContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        ObjectToStringConverter converter = applicationComponent.provideObjectToStringConverter();
        Objects.requireNonNull(converter, "Cannot return null from a non-@Nullable component method");
        return new LocalEventsPreferences(context, converter);
    }

    /**
     * Assembles the overlay manager by hand for the two activity inject paths. The cached pieces
     * (approach controller, PaywallManager, navigators, user status, active categories) are shared
     * with the rest of the component. The preference objects, AppDependencies and
     * RegistrationOverlayManager are new on each call.
     */
    public final PaywallRegistrationOverlayManager createPaywallRegistrationOverlayManager() {
        PaywallApproachController paywallApproachController = paywallApproachControllerProvider.get();
        Context context = applicationComponent.provideContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        // Each preference object gets its own provideContext() call and null check. If any call
        // returns null, assembly stops with NullPointerException before the manager is
        // constructed.
        Context appStatusContext = applicationComponent.provideContext();
        Objects.requireNonNull(appStatusContext, "Cannot return null from a non-@Nullable component method");
        AppStatusPreferences appStatusPreferences = new AppStatusPreferences(appStatusContext);
        Context discoContext = applicationComponent.provideContext();
        Objects.requireNonNull(discoContext, "Cannot return null from a non-@Nullable component method");
        DiscoPreferences discoPreferences = new DiscoPreferences(discoContext);
        LocalEventsPreferences localEventsPreferences = createLocalEventsPreferences();
        // Built directly rather than through appEventsConfigProvider, so this AppDependencies is
        // not the one handed to the events controller.
        AppDependencies appDependencies = new AppDependencies(context, appStatusPreferences, discoPreferences, localEventsPreferences);
        Context paywallEventsContext = applicationComponent.provideContext();
        Objects.requireNonNull(paywallEventsContext, "Cannot return null from a non-@Nullable component method");
        PaywallEventsPreferences paywallEventsPreferences = new PaywallEventsPreferences(paywallEventsContext);
        PaywallManager paywallManager = paywallManagerProvider.get();
        // Read straight from the parent with a null check, since only the registration overlay
        // needs it here.
        FirebaseConfigValuesProvider configValuesProvider = applicationComponent.provideFirebaseConfigValuesProvider();
        Objects.requireNonNull(configValuesProvider, "Cannot return null from a non-@Nullable component method");
        // activityProvider is cached, so this is the same activity that the other cached objects
        // captured.
        Activity activity = activityProvider.get();
        TopNavigatorController topNavigatorController = topNavigatorControllerProvider.get();
        NavigationHost navigationHost = mainNavigatorControllerProvider.get();
        ActiveCategoriesEvents activeCategoriesEvents = activeCategoriesManagerProvider.get();
        UserStatusProvider overlayUserStatusProvider = userStatusProvider.get();
        // Six collaborators. Its navigator and user status match the ones read again below,
        // because both providers are cached.
        RegistrationOverlayManager registrationOverlayManager = new RegistrationOverlayManager(configValuesProvider, activity, topNavigatorController, navigationHost, activeCategoriesEvents, overlayUserStatusProvider);
        // A second get() on the cached provider returns the same TopNavigatorController as above,
        // so the inner and outer managers share it. The same holds for user status on the next
        // line.
        TopNavigatorController managerTopNavigatorController = topNavigatorControllerProvider.get();
        UserStatusProvider managerUserStatusProvider = userStatusProvider.get();
        PaywallConfig paywallConfig = applicationComponent.providePaywallConfig();
        Objects.requireNonNull(paywallConfig, "Cannot return null from a non-@Nullable component method");
        // Arguments in order: approach controller, app dependencies, events preferences,
        // PaywallManager, registration overlay, navigator, user status, paywall config.
        return new PaywallRegistrationOverlayManager(paywallApproachController, appDependencies, paywallEventsPreferences, paywallManager, registrationOverlayManager, managerTopNavigatorController, managerUserStatusProvider, paywallConfig);
    }

    /**
     * Forwards to the parent and rejects null. Nothing is cached in this class, and the same holds
     * for every method here that reads applicationComponent.
     */
    @Override
    public AppDispatchers getAppDispatchers() {
        AppDispatchers dispatchers = applicationComponent.provideAppDispatchers();
        Objects.requireNonNull(dispatchers, "Cannot return null from a non-@Nullable component method");
        return dispatchers;
    }

    @Override
    public UnityRepository getUnityRepository() {
        UnityRepository repository = applicationComponent.provideUnityRepository();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        return repository;
    }

    /**
     * Builds LocalAppEventsUtils directly from fresh preference objects instead of
     * localAppEventsUtilsProvider. Only the AppStatusProvider is shared with the rest of the
     * component.
     */
    @Override
    public void inject(StatsDebugActivity activity) {
        FirebaseRemoteConfigPreferences remoteConfigPreferences = createFirebaseRemoteConfigPreferences();
        LocalEventsPreferences localEventsPreferences = createLocalEventsPreferences();
        AppStatusProvider appStatusProvider = appStatusProviderProvider.get();
        Context context = applicationComponent.provideContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        activity.localAppEventsUtils = new LocalAppEventsUtils(remoteConfigPreferences, localEventsPreferences, appStatusProvider, context);
    }

    /**
     * Returns the cached instance, the same one that InAppManager and the purchase trackers hold.
     */
    @Override
    public AboProductsManager provideAboProductsManager() {
        return aboProductsManagerProvider.get();
    }

    @Override
    public ActiveCategoriesEvents provideActiveCategoriesManagerProvider() {
        return activeCategoriesManagerProvider.get();
    }

    /**
     * Returns the same object captured by every activity-bound factory in the constructor.
     */
    @Override
    public Activity provideActivity() {
        return activityProvider.get();
    }

    @Override
    public AdStatusController provideAdStatusController() {
        AdStatusController controller = applicationComponent.provideAdStatusController();
        Objects.requireNonNull(controller, "Cannot return null from a non-@Nullable component method");
        return controller;
    }

    @Override
    public UnityAdsManager provideAdsManager() {
        UnityAdsManager manager = applicationComponent.provideAdsManager();
        Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
        return manager;
    }

    @Override
    public ActivityContext provideAndroidUIUtils() {
        return androidUIUtilsProvider.get();
    }

    @Override
    public AppNavigator provideAppNavigator() {
        return appNavigatorProvider.get();
    }

    @Override
    public Application provideApplication() {
        Application application = applicationComponent.provideApplication();
        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable component method");
        return application;
    }

    @Override
    public ApplicationStateManager provideApplicationStateManager() {
        ApplicationStateManager manager = applicationComponent.provideApplicationStateManager();
        Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
        return manager;
    }

    @Override
    public ArticleActivityRepository provideArticleActivityRepository() {
        ArticleActivityRepository repository = applicationComponent.provideArticleActivityRepository();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        return repository;
    }

    @Override
    public ArticleUseCase provideArticleUseCase() {
        ArticleUseCase auc = applicationComponent.provideArticleUseCase();
        Objects.requireNonNull(auc, "Cannot return null from a non-@Nullable component method");
        return auc;
    }

    @Override
    public AssetsDataManager provideAssetsDataManager() {
        AssetsDataManager manager = applicationComponent.provideAssetsDataManager();
        Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
        return manager;
    }

    @Override
    public BaseStatisticsManager provideBaseStatisticsManager() {
        BaseStatisticsManager manager = applicationComponent.provideBaseStatisticsManager();
        Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
        return manager;
    }

    @Override
    public BookmarkDao provideBookmarkDao() {
        BookmarkDao dao = applicationComponent.provideBookmarkDao();
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable component method");
        return dao;
    }

    @Override
    public UnityBookmarkDatabase provideBookmarkDatabase() {
        UnityBookmarkDatabase database = applicationComponent.provideBookmarkDatabase();
        Objects.requireNonNull(database, "Cannot return null from a non-@Nullable component method");
        return database;
    }

    @Override
    public BookmarkDetailsDao provideBookmarkDetailsDao() {
        BookmarkDetailsDao dao = applicationComponent.provideBookmarkDetailsDao();
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable component method");
        return dao;
    }

    @Override
    public BookmarkService provideBookmarkService() {
        BookmarkService service = applicationComponent.provideBookmarkService();
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable component method");
        return service;
    }

    @Override
    public CacheDaoWrapper provideCacheDaoWrapper() {
        CacheDaoWrapper wrapper = applicationComponent.provideCacheDaoWrapper();
        Objects.requireNonNull(wrapper, "Cannot return null from a non-@Nullable component method");
        return wrapper;
    }

    @Override
    public ConnectivityListenerDelegate provideConnectivityListenerDelegate() {
        ConnectivityListenerDelegate delegate = applicationComponent.provideConnectivityListenerDelegate();
        Objects.requireNonNull(delegate, "Cannot return null from a non-@Nullable component method");
        return delegate;
    }

    /**
     * Cached, so repeated calls return one InactivityEventsProvider per component.
     */
    @Override
    public InactivityEventsProvider provideContentRefreshRequiredNotifier() {
        return contentRefreshRequiredNotifierProvider.get();
    }

    @Override
    public Context provideContext() {
        Context context = applicationComponent.provideContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public CoroutineDispatchers provideCoroutineDispatchers() {
        CoroutineDispatchers dispatchers = applicationComponent.provideCoroutineDispatchers();
        Objects.requireNonNull(dispatchers, "Cannot return null from a non-@Nullable component method");
        return dispatchers;
    }

    @Override
    public DBLiveDataUtils provideDBLiveDataUtils() {
        DBLiveDataUtils utils = applicationComponent.provideDBLiveDataUtils();
        Objects.requireNonNull(utils, "Cannot return null from a non-@Nullable component method");
        return utils;
    }

    @Override
    public DeepLinkDispatcher provideDeepLinkDispatcher() {
        DeepLinkDispatcher dispatcher = applicationComponent.provideDeepLinkDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        return dispatcher;
    }

    @Override
    public DeviceConfiguration provideDeviceConfiguration() {
        DeviceConfiguration configuration = applicationComponent.provideDeviceConfiguration();
        Objects.requireNonNull(configuration, "Cannot return null from a non-@Nullable component method");
        return configuration;
    }

    /**
     * Returns the cached LoadingDialogController built by DialogFactory over the activity.
     */
    @Override
    public LoadingDialogController provideDialogHelper() {
        return dialogHelperProvider.get();
    }

    @Override
    public AdFreeStatusHolder provideDiscoAdFreeController() {
        return discoAdFreeControllerProvider.get();
    }

    @Override
    public DiscoApiRepository provideDiscoApiRepository() {
        DiscoApiRepository repository = applicationComponent.provideDiscoApiRepository();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        return repository;
    }

    /**
     * Returns the cached TopAppNavigator from DiscoAppWebNavigatorFactory, which MainActivity also
     * receives.
     */
    @Override
    public TopAppNavigator provideDiscoAppNavigator() {
        return discoAppNavigatorProvider.get();
    }

    /**
     * Returns the cached AppStatusProvider that the module built from DefaultAppStatusProvider.
     */
    @Override
    public AppStatusProvider provideDiscoAppStatusProvider() {
        return appStatusProviderProvider.get();
    }

    @Override
    public DiscoFirebaseEventsController provideDiscoFirebaseEventsController() {
        return discoFirebaseEventsControllerProvider.get();
    }

    @Override
    public LoginStateSyncer provideDiscoTDATracker() {
        return discoTDATrackerProvider.get();
    }

    @Override
    public DiscoTrackingManager provideDiscoTrackingManager() {
        DiscoTrackingManager manager = applicationComponent.provideDiscoTrackingManager();
        Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
        return manager;
    }

    /**
     * Returns the cached tracker built by AppStartTrackerFactory.
     */
    @Override
    public FirebaseUnityTrackingManager provideFFirebaseEventsTracker() {
        return firebaseEventsTrackerProvider.get();
    }

    /**
     * Returns the cached FirebaseTrackerController.
     */
    @Override
    public FirebaseTrackerController provideFirebaseAnalytics() {
        return firebaseTrackerControllerProvider.get();
    }

    @Override
    public FirebaseAppOpenEventManager provideFirebaseAppOpenEventManager() {
        return firebaseAppOpenEventManagerProvider.get();
    }

    @Override
    public FirebaseConfigManager provideFirebaseConfigManager() {
        FirebaseConfigManager manager = applicationComponent.provideFirebaseConfigManager();
        Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
        return manager;
    }

    @Override
    public FirebaseConfigValuesProvider provideFirebaseConfigValuesProvider() {
        FirebaseConfigValuesProvider provider = applicationComponent.provideFirebaseConfigValuesProvider();
        Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable component method");
        return provider;
    }

    @Override
    public FirebaseScreenViewTracker provideFirebaseScreenViewTracker() {
        return firebaseScreenViewTrackerProvider.get();
    }

    @Override
    public FragmentActivity provideFragmentActivity() {
        return fragmentActivityProvider.get();
    }

    @Override
    public IAnalyticsSdk provideIAnalyticsSdk() {
        return iAnalyticsSdkProvider.get();
    }

    @Override
    public InAppManager provideInAppManager() {
        return inAppManagerProvider.get();
    }

    @Override
    public InAppPurchaseResultManager provideInAppPurchaseResultManager() {
        return inAppPurchaseResultManagerProvider.get();
    }

    @Override
    public LocationFinder provideLocationFinder() {
        return locationFinderProvider.get();
    }

    @Override
    public LoginFragmentListener provideLoginFragmentListener() {
        return loginFragmentListenerProvider.get();
    }

    @Override
    public LoginNavigationHolder provideMainFragmentTopLvlNavController() {
        return mainFragmentTopLvlNavControllerProvider.get();
    }

    @Override
    public NavigationHost provideMainNavigatorControllerProvider() {
        return mainNavigatorControllerProvider.get();
    }

    /**
     * Returns the cached CategoryViewModel that MenuViewModel also holds.
     */
    @Override
    public CategoryViewModel provideMainViewModel() {
        return mainViewModelProvider.get();
    }

    @Override
    public MenuViewModel provideMenuViewModel() {
        return menuViewModelProvider.get();
    }

    @Override
    public NightModeConfigurator provideNightModeConfigurator() {
        NightModeConfigurator configurator = applicationComponent.provideNightModeConfigurator();
        Objects.requireNonNull(configurator, "Cannot return null from a non-@Nullable component method");
        return configurator;
    }

    @Override
    public ObjectToStringConverter provideObjectToStringConverter() {
        ObjectToStringConverter converter = applicationComponent.provideObjectToStringConverter();
        Objects.requireNonNull(converter, "Cannot return null from a non-@Nullable component method");
        return converter;
    }

    @Override
    public ParselyAnalyticsHelper provideParselyAnalyticsHelper() {
        return parselyAnalyticsHelperProvider.get();
    }

    @Override
    public PaywallApproachController providePaywallApproachController() {
        return paywallApproachControllerProvider.get();
    }

    @Override
    public PaywallConfig providePaywallConfig() {
        PaywallConfig config = applicationComponent.providePaywallConfig();
        Objects.requireNonNull(config, "Cannot return null from a non-@Nullable component method");
        return config;
    }

    @Override
    public PaywallManager providePaywallManager() {
        return paywallManagerProvider.get();
    }

    @Override
    public PaywallRepository providePaywallRepository() {
        PaywallRepository repository = applicationComponent.providePaywallRepository();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        return repository;
    }

    @Override
    public PaywallService providePaywallService() {
        PaywallService service = applicationComponent.providePaywallService();
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable component method");
        return service;
    }

    @Override
    public PaywallStateListenersUpdater providePaywallStateListenersUpdater() {
        return paywallStateListenersUpdaterProvider.get();
    }

    @Override
    public PaywallUserStatusController providePaywallUserStatusController() {
        return paywallUserStatusControllerProvider.get();
    }

    @Override
    public PaywallUtils providePaywallUtils() {
        return paywallUtilsProvider.get();
    }

    /**
     * Returns the base-package PermissionManager, not the unity.domain type held in
     * permissionManagerProvider.
     */
    @Override
    public ch.valneza.unity.disco.base.domain.PermissionManager providePermissionManager() {
        return basePermissionManagerProvider.get();
    }

    @Override
    public ViewHolderPoolInitializer provideRecyclerViewPoolManager() {
        return recyclerViewPoolManagerProvider.get();
    }

    @Override
    public Retrofit provideRetrofit() {
        Retrofit retrofit = applicationComponent.provideRetrofit();
        Objects.requireNonNull(retrofit, "Cannot return null from a non-@Nullable component method");
        return retrofit;
    }

    @Override
    public SampleCustomTabsLauncher provideSampleCustomTabsLauncher() {
        return sampleCustomTabsLauncherProvider.get();
    }

    @Override
    public ScreenSharedModelManager provideScreenSharedModelManager() {
        return screenSharedModelManagerProvider.get();
    }

    @Override
    public SearchRepository provideSearchRepository() {
        SearchRepository repository = applicationComponent.provideSearchRepository();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        return repository;
    }

    @Override
    public SearchTotalHits provideSearchTotalHits() {
        SearchTotalHits hits = applicationComponent.provideSearchTotalHits();
        Objects.requireNonNull(hits, "Cannot return null from a non-@Nullable component method");
        return hits;
    }

    @Override
    public ShareController provideShareUtils() {
        return shareUtilsProvider.get();
    }

    @Override
    public SlideshowManager provideSlideshowManager() {
        SlideshowManager manager = applicationComponent.provideSlideshowManager();
        Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
        return manager;
    }

    /**
     * Returns the cached story dependencies built over the newsletter paywall API.
     */
    @Override
    public StoryTargetSpecificDependencies provideStoryTargetSpecificDependencies() {
        return storyTargetSpecificDependenciesProvider.get();
    }

    @Override
    public StringProvider provideStringProvider() {
        StringProvider provider = applicationComponent.provideStringProvider();
        Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable component method");
        return provider;
    }

    @Override
    public TrackingDataFactory provideTDATrackingUtils() {
        return tdaTrackingUtilsProvider.get();
    }

    @Override
    public TagiPreferences provideTagiPreferences() {
        TagiPreferences preferences = applicationComponent.provideTagiPreferences();
        Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable component method");
        return preferences;
    }

    @Override
    public TargetHardcodedValues provideTargetHardcodedValues() {
        TargetHardcodedValues values = applicationComponent.provideTargetHardcodedValues();
        Objects.requireNonNull(values, "Cannot return null from a non-@Nullable component method");
        return values;
    }

    @Override
    public TopNavigatorController provideTopNavigatorController() {
        return topNavigatorControllerProvider.get();
    }

    @Override
    public UnityDataConfig provideUnityDataConfig() {
        UnityDataConfig config = applicationComponent.provideUnityDataConfig();
        Objects.requireNonNull(config, "Cannot return null from a non-@Nullable component method");
        return config;
    }

    @Override
    public UnityDomainConfig provideUnityDomainConfig() {
        UnityDomainConfig config = applicationComponent.provideUnityDomainConfig();
        Objects.requireNonNull(config, "Cannot return null from a non-@Nullable component method");
        return config;
    }

    @Override
    public UnityFBConfigValuesProvider provideUnityFBConfigValuesProvider() {
        UnityFBConfigValuesProvider provider = applicationComponent.provideUnityFBConfigValuesProvider();
        Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable component method");
        return provider;
    }

    @Override
    public UnityPushApi provideUnityPushApi() {
        UnityPushApi api = applicationComponent.provideUnityPushApi();
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
        return api;
    }

    @Override
    public UnityBrivetroManager provideUnityBrivetroManager() {
        UnityBrivetroManager manager = applicationComponent.provideUnityBrivetroManager();
        Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
        return manager;
    }

    @Override
    public UnityTargetConfig provideUnityTargetConfig() {
        UnityTargetConfig config = applicationComponent.provideUnityTargetConfig();
        Objects.requireNonNull(config, "Cannot return null from a non-@Nullable component method");
        return config;
    }

    @Override
    public UnityTrackingManager provideUnityTrackingManager() {
        UnityTrackingManager manager = applicationComponent.provideUnityTrackingManager();
        Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
        return manager;
    }

    @Override
    public UserAgentUtils provideUnityUserAgentUtils() {
        UserAgentUtils utils = applicationComponent.provideUnityUserAgentUtils();
        Objects.requireNonNull(utils, "Cannot return null from a non-@Nullable component method");
        return utils;
    }

    @Override
    public UrlParamsProcessor provideUrlParamsProcessor() {
        UrlParamsProcessor processor = applicationComponent.provideUrlParamsProcessor();
        Objects.requireNonNull(processor, "Cannot return null from a non-@Nullable component method");
        return processor;
    }

    @Override
    public UserStatusProvider provideUserStatusProvider() {
        return userStatusProvider.get();
    }

    @Override
    public WebkitCookieManagerProxy provideWebkitCookieProxy() {
        WebkitCookieManagerProxy proxy = applicationComponent.provideWebkitCookieProxy();
        Objects.requireNonNull(proxy, "Cannot return null from a non-@Nullable component method");
        return proxy;
    }

    /**
     * Pairs a freshly built remote config preferences object with the cached
     * LocalAppEventsTracker. The tracker holds a preferences instance of its own, obtained from
     * the uncached provider.
     */
    @Override
    public void inject(DisplayedAlertsDebugActivity activity) {
        activity.viewModel = new DisplayedAlertsViewModel(createFirebaseRemoteConfigPreferences(), localAppEventsTrackerProvider.get());
    }

    /**
     * Fills MainActivity's fields and builds ten activity initializers. Cached objects are shared
     * with other consumers of this component, while the overlay manager, location objects,
     * preferences and initializer set are created anew on each call.
     */
    @Override
    public void inject(MainActivity activity) {
        activity.topNavigatorController = topNavigatorControllerProvider.get();
        activity.paywallRegistrationOverlayManager = createPaywallRegistrationOverlayManager();
        // Capacity matches the ten initializers added below, so the list never grows.
        ArrayList list = new ArrayList<>(10);
        list.add(new BaseActivityInitializer());
        PaywallManager paywallManager = paywallManagerProvider.get();
        // Receives the cached PaywallManager that the overlay manager assembled above also holds.
        list.add(new PaywallActivityInitializer(paywallManager));
        AboProductsManager aboProductsManager = aboProductsManagerProvider.get();
        InAppManager inAppManager = inAppManagerProvider.get();
        InAppProductsTrackManager inAppProductsTrackManager = inAppProductsTrackManagerProvider.get();
        // Receives the cached subscription manager, InAppManager and product tracking manager.
        list.add(new InAppActivityInitializer(aboProductsManager, inAppManager, inAppProductsTrackManager));
        ch.valneza.unity.disco.base.domain.PermissionManager requestPermissionManager = basePermissionManagerProvider.get();
        LocationFinder requestLocationFinder = locationFinderProvider.get();
        FragmentActivity fragmentActivity = fragmentActivityProvider.get();
        UnityLocationWrapper locationWrapper = applicationComponent.provideLocationWrapper();
        Objects.requireNonNull(locationWrapper, "Cannot return null from a non-@Nullable component method");
        // Built fresh on each injection from the cached permission manager and finder, plus the
        // parent's location wrapper.
        LocationPermissionRequestManager locationPermissionRequestManager = new LocationPermissionRequestManager(requestPermissionManager, requestLocationFinder, fragmentActivity, locationWrapper);
        list.add(new LocationActivityInitializer(locationPermissionRequestManager));
        LocationInfoHolder locationInfoHolder = applicationComponent.provideLocationInfoHolder();
        Objects.requireNonNull(locationInfoHolder, "Cannot return null from a non-@Nullable component method");
        // The same cached providers again, so LocationInfoImpl uses the same finder and permission
        // manager as the request manager above.
        LocationFinder infoLocationFinder = locationFinderProvider.get();
        ch.valneza.unity.disco.base.domain.PermissionManager infoPermissionManager = basePermissionManagerProvider.get();
        LocationInfoImpl locationInfo = new LocationInfoImpl(infoLocationFinder, infoPermissionManager);
        list.add(new LocationInfoInitializer(locationInfoHolder, locationInfo));
        // The parent is asked for a tracking manager here, again for in-app messaging, and again
        // for the permission response tracker. Whether these calls return one object is decided by
        // AppComponent.
        UnityTrackingManager trackingManager = applicationComponent.provideUnityTrackingManager();
        Objects.requireNonNull(trackingManager, "Cannot return null from a non-@Nullable component method");
        FirebaseScreenViewTracker screenViewTracker = firebaseScreenViewTrackerProvider.get();
        FirebaseTrackerController trackerController = firebaseTrackerControllerProvider.get();
        FirebaseUnityTrackingManager eventsTracker = firebaseEventsTrackerProvider.get();
        AnalyticsUserStatusChangeTracker userStatusChangeTracker = analyticsUserStatusChangeTrackerProvider.get();
        // Five trackers. All but the first are cached in this component and match what the
        // activity fields receive below.
        list.add(new ActivityTrackingInitializer(trackingManager, screenViewTracker, trackerController, eventsTracker, userStatusChangeTracker));
        DeepLinksHandler deepLinksHandler = deepLinksHandlerProvider.get();
        // The same cached DeepLinksHandler is later assigned to activity.deepLinksHandler.
        list.add(new UrlProcessingListenerInitializer(deepLinksHandler));
        UnityTrackingManager messagingTrackingManager = applicationComponent.provideUnityTrackingManager();
        Objects.requireNonNull(messagingTrackingManager, "Cannot return null from a non-@Nullable component method");
        InAppMessagingManager inAppMessagingManager = new InAppMessagingManager(messagingTrackingManager);
        list.add(new InAppMessagingInitializer(inAppMessagingManager));
        // Typed as Object and checked with a set-contribution message because it becomes a member
        // of the initializer set.
        Object viewHolderPoolInitializer = recyclerViewPoolManagerProvider.get();
        Objects.requireNonNull(viewHolderPoolInitializer, "Set contributions cannot be null");
        list.add(viewHolderPoolInitializer);
        // Parent value of type DomainConfigHolder. It goes, with the state manager and
        // dispatchers, into MediaPulseInitializer.
        DomainConfigHolder mediaPulseTracker = applicationComponent.provideFeedRepositoryComponent();
        Objects.requireNonNull(mediaPulseTracker, "Cannot return null from a non-@Nullable component method");
        ApplicationStateManager applicationStateManager = applicationComponent.provideApplicationStateManager();
        Objects.requireNonNull(applicationStateManager, "Cannot return null from a non-@Nullable component method");
        AppDispatchers dispatchers = applicationComponent.provideAppDispatchers();
        Objects.requireNonNull(dispatchers, "Cannot return null from a non-@Nullable component method");
        list.add(new MediaPulseInitializer(mediaPulseTracker, applicationStateManager, dispatchers));
        // Immutable view of the collected initializers
        Set set = list.isEmpty() ? Collections.emptySet()
                : list.size() == 1 ? Collections.singleton(list.get(0))
                : Collections.unmodifiableSet(new HashSet<>(list));
        // The list holds ten entries at this point, so the HashSet branch is taken. The set's
        // iteration order follows hashing rather than insertion order, and entries equal under
        // equals would collapse into one.
        FragmentActivity initializersActivity = fragmentActivityProvider.get();
        // Not kept in a field, so the set and the activity reach ActivityInitializers only through
        // its constructor.
        new ActivityInitializers(set, initializersActivity);
        activity.discoAppWebNavigator = discoAppNavigatorProvider.get();
        activity.permissionManager = basePermissionManagerProvider.get();
        // Calling get() and dropping the result makes the DoubleCheck create and cache the
        // OnBoardingController during injection, rather than on some later first use.
        aboPaywallProvider.get();
        // Already created while the overlay manager was assembled above, so this returns the
        // cached NavigationHost.
        mainNavigatorControllerProvider.get();
        SessionResetTracker sessionResetTracker = applicationComponent.provideSessionResetTracker();
        Objects.requireNonNull(sessionResetTracker, "Cannot return null from a non-@Nullable component method");
        // The parent's SessionResetTracker is stored in the activity's configurationManager field.
        activity.configurationManager = sessionResetTracker;
        activity.deepLinksHandler = deepLinksHandlerProvider.get();
        ConnectivityListenerDelegate delegate = applicationComponent.provideConnectivityListenerDelegate();
        Objects.requireNonNull(delegate, "Cannot return null from a non-@Nullable component method");
        activity.connectivityListenerDelegate = delegate;
        activity.tdaTrackingUtils = tdaTrackingUtilsProvider.get();
        activity.androidUIUtils = androidUIUtilsProvider.get();
        activity.firebaseAppOpenEventManager = firebaseAppOpenEventManagerProvider.get();
        ch.valneza.unity.disco.base.domain.PermissionManager trackerPermissionManager = basePermissionManagerProvider.get();
        UnityTrackingManager responseTrackingManager = applicationComponent.provideUnityTrackingManager();
        Objects.requireNonNull(responseTrackingManager, "Cannot return null from a non-@Nullable component method");
        // A new tracker on each injection, separate from the one LocationFinder receives from
        // locationPermissionTracker.
        activity.locationPermissionResponseTracker = new LocationPermissionResponseTracker(trackerPermissionManager, responseTrackingManager);
        activity.firebaseEventsTracker = firebaseEventsTrackerProvider.get();
        activity.firebaseScreenViewTracker = firebaseScreenViewTrackerProvider.get();
        activity.parselyAnalyticsHelper = parselyAnalyticsHelperProvider.get();
        Context context = applicationComponent.provideContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        // A new DiscoPreferences on each injection rather than one from discoPreferencesProvider.
        activity.discoPreferences = new DiscoPreferences(context);
        activity.inAppManager = inAppManagerProvider.get();
        activity.inAppUpdatesManager = inAppUpdatesManagerProvider.get();
        activity.discoTDATracker = discoTDATrackerProvider.get();
        // As with onboarding, the result is dropped. The call only forces creation and caching of
        // the ad-free holder.
        discoAdFreeControllerProvider.get();
    }

    /**
     * The splash screen gets its own overlay manager but shares the cached trackers,
     * PaywallManager and Parsely helper with any MainActivity injected from the same component.
     */
    @Override
    public void inject(SplashActivity activity) {
        activity.paywallRegistrationOverlayManager = createPaywallRegistrationOverlayManager();
        activity.splashTrackers = new SplashTrackers(firebaseEventsTrackerProvider.get(), firebaseScreenViewTrackerProvider.get(), paywallManagerProvider.get(), parselyAnalyticsHelperProvider.get());
    }

    /**
     * Pass-through Provider. It stores the parent component and, on each get(), calls the matching
     * provide method, throwing NullPointerException if that returns null. It caches nothing, and
     * the nested classes that follow have the same shape.
     */
    public static final class AdStatusControllerProvider implements Provider<AdStatusController> {
        public final AppComponent applicationComponent;

        public AdStatusControllerProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AdStatusController get() {
            AdStatusController controller = applicationComponent.provideAdStatusController();
            Objects.requireNonNull(controller, "Cannot return null from a non-@Nullable component method");
            return controller;
        }
    }

    public static final class AppExecutorsProvider implements Provider<AppExecutors> {
        public final AppComponent applicationComponent;

        public AppExecutorsProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AppExecutors get() {
            AppExecutors executors = applicationComponent.provideAppExecutors();
            Objects.requireNonNull(executors, "Cannot return null from a non-@Nullable component method");
            return executors;
        }
    }

    public static final class UrlParamsProcessorProvider implements Provider<UrlParamsProcessor> {
        public final AppComponent applicationComponent;

        public UrlParamsProcessorProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public UrlParamsProcessor get() {
            UrlParamsProcessor processor = applicationComponent.provideUrlParamsProcessor();
            Objects.requireNonNull(processor, "Cannot return null from a non-@Nullable component method");
            return processor;
        }
    }

    public static final class DeepLinkDispatcherProvider implements Provider<DeepLinkDispatcher> {
        public final AppComponent applicationComponent;

        public DeepLinkDispatcherProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public DeepLinkDispatcher get() {
            DeepLinkDispatcher dispatcher = applicationComponent.provideDeepLinkDispatcher();
            Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
            return dispatcher;
        }
    }

    /**
     * Unlike its siblings, get() calls provideArticleComponent(), whose result is an
     * ApplicationStateReceiver.
     */
    public static final class NewsletterTrackerProvider implements Provider<ApplicationStateReceiver> {
        public final AppComponent applicationComponent;

        public NewsletterTrackerProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ApplicationStateReceiver get() {
            ApplicationStateReceiver tracker = applicationComponent.provideArticleComponent();
            Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
            return tracker;
        }
    }

    public static final class UnityDomainConfigProvider implements Provider<UnityDomainConfig> {
        public final AppComponent applicationComponent;

        public UnityDomainConfigProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public UnityDomainConfig get() {
            UnityDomainConfig config = applicationComponent.provideUnityDomainConfig();
            Objects.requireNonNull(config, "Cannot return null from a non-@Nullable component method");
            return config;
        }
    }

    public static final class UnityBrivetroManagerProvider implements Provider<UnityBrivetroManager> {
        public final AppComponent applicationComponent;

        public UnityBrivetroManagerProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public UnityBrivetroManager get() {
            UnityBrivetroManager manager = applicationComponent.provideUnityBrivetroManager();
            Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
            return manager;
        }
    }

    public static final class ArticleActivityRepositoryProvider implements Provider<ArticleActivityRepository> {
        public final AppComponent applicationComponent;

        public ArticleActivityRepositoryProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ArticleActivityRepository get() {
            ArticleActivityRepository repository = applicationComponent.provideArticleActivityRepository();
            Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
        }
    }

    /**
     * Forwards to provideUnityFBConfigValuesProvider(). Its readers are the local events tracker,
     * the version-check event, the menu items builder and the ad-free holder.
     */
    public static final class UnityFBConfigValuesSupplier implements Provider<UnityFBConfigValuesProvider> {
        public final AppComponent applicationComponent;

        public UnityFBConfigValuesSupplier(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public UnityFBConfigValuesProvider get() {
            UnityFBConfigValuesProvider provider = applicationComponent.provideUnityFBConfigValuesProvider();
            Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable component method");
            return provider;
        }
    }

    public static final class UnityPushApiProvider implements Provider<UnityPushApi> {
        public final AppComponent applicationComponent;

        public UnityPushApiProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public UnityPushApi get() {
            UnityPushApi api = applicationComponent.provideUnityPushApi();
            Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
            return api;
        }
    }

    public static final class UnityTargetConfigProvider implements Provider<UnityTargetConfig> {
        public final AppComponent applicationComponent;

        public UnityTargetConfigProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public UnityTargetConfig get() {
            UnityTargetConfig config = applicationComponent.provideUnityTargetConfig();
            Objects.requireNonNull(config, "Cannot return null from a non-@Nullable component method");
            return config;
        }
    }

    public static final class UnityTrackingManagerProvider implements Provider<UnityTrackingManager> {
        public final AppComponent applicationComponent;

        public UnityTrackingManagerProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public UnityTrackingManager get() {
            UnityTrackingManager manager = applicationComponent.provideUnityTrackingManager();
            Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
            return manager;
        }
    }

    public static final class FirebaseRemoteConfigProvider implements Provider<FirebaseRemoteConfig> {
        public final AppComponent applicationComponent;

        public FirebaseRemoteConfigProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public FirebaseRemoteConfig get() {
            FirebaseRemoteConfig remoteConfig = applicationComponent.provideFirebaseRemoteConfig();
            Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
            return remoteConfig;
        }
    }

    public static final class DiscoTrackingManagerProvider implements Provider<DiscoTrackingManager> {
        public final AppComponent applicationComponent;

        public DiscoTrackingManagerProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public DiscoTrackingManager get() {
            DiscoTrackingManager manager = applicationComponent.provideDiscoTrackingManager();
            Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
            return manager;
        }
    }

    /**
     * get() calls provideDomainCategoryHolder(), serving the category view model and the category
     * deep-link handler.
     */
    public static final class AnalyticsConfigProvider implements Provider<DomainCategoryHolder> {
        public final AppComponent applicationComponent;

        public AnalyticsConfigProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public DomainCategoryHolder get() {
            DomainCategoryHolder holder = applicationComponent.provideDomainCategoryHolder();
            Objects.requireNonNull(holder, "Cannot return null from a non-@Nullable component method");
            return holder;
        }
    }

    public static final class StringProviderSupplier implements Provider<StringProvider> {
        public final AppComponent applicationComponent;

        public StringProviderSupplier(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public StringProvider get() {
            StringProvider provider = applicationComponent.provideStringProvider();
            Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable component method");
            return provider;
        }
    }

    public static final class ConnectivityListenerDelegateProvider implements Provider<ConnectivityListenerDelegate> {
        public final AppComponent applicationComponent;

        public ConnectivityListenerDelegateProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ConnectivityListenerDelegate get() {
            ConnectivityListenerDelegate delegate = applicationComponent.provideConnectivityListenerDelegate();
            Objects.requireNonNull(delegate, "Cannot return null from a non-@Nullable component method");
            return delegate;
        }
    }

    /**
     * Converter shared by the subscription products, config messages, remote-config, events and
     * location preferences built in the constructor.
     */
    public static final class ObjectToStringConverterProvider implements Provider<ObjectToStringConverter> {
        public final AppComponent applicationComponent;

        public ObjectToStringConverterProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ObjectToStringConverter get() {
            ObjectToStringConverter converter = applicationComponent.provideObjectToStringConverter();
            Objects.requireNonNull(converter, "Cannot return null from a non-@Nullable component method");
            return converter;
        }
    }

    public static final class ApplicationStateManagerProvider implements Provider<ApplicationStateManager> {
        public final AppComponent applicationComponent;

        public ApplicationStateManagerProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ApplicationStateManager get() {
            ApplicationStateManager manager = applicationComponent.provideApplicationStateManager();
            Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
            return manager;
        }
    }

    public static final class BaseStatisticsManagerProvider implements Provider<BaseStatisticsManager> {
        public final AppComponent applicationComponent;

        public BaseStatisticsManagerProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public BaseStatisticsManager get() {
            BaseStatisticsManager manager = applicationComponent.provideBaseStatisticsManager();
            Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
            return manager;
        }
    }

    public static final class PaywallRepositoryProvider implements Provider<PaywallRepository> {
        public final AppComponent applicationComponent;

        public PaywallRepositoryProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public PaywallRepository get() {
            PaywallRepository repository = applicationComponent.providePaywallRepository();
            Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
        }
    }

    public static final class PaywallConfigProvider implements Provider<PaywallConfig> {
        public final AppComponent applicationComponent;

        public PaywallConfigProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public PaywallConfig get() {
            PaywallConfig config = applicationComponent.providePaywallConfig();
            Objects.requireNonNull(config, "Cannot return null from a non-@Nullable component method");
            return config;
        }
    }

    public static final class CoroutineDispatchersProvider implements Provider<CoroutineDispatchers> {
        public final AppComponent applicationComponent;

        public CoroutineDispatchersProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public CoroutineDispatchers get() {
            CoroutineDispatchers dispatchers = applicationComponent.provideCoroutineDispatchers();
            Objects.requireNonNull(dispatchers, "Cannot return null from a non-@Nullable component method");
            return dispatchers;
        }
    }

    public static final class PaywallServiceProvider implements Provider<PaywallService> {
        public final AppComponent applicationComponent;

        public PaywallServiceProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public PaywallService get() {
            PaywallService service = applicationComponent.providePaywallService();
            Objects.requireNonNull(service, "Cannot return null from a non-@Nullable component method");
            return service;
        }
    }

    public static final class TargetHardcodedValuesProvider implements Provider<TargetHardcodedValues> {
        public final AppComponent applicationComponent;

        public TargetHardcodedValuesProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public TargetHardcodedValues get() {
            TargetHardcodedValues values = applicationComponent.provideTargetHardcodedValues();
            Objects.requireNonNull(values, "Cannot return null from a non-@Nullable component method");
            return values;
        }
    }

    public static final class WebkitCookieProxyProvider implements Provider<WebkitCookieManagerProxy> {
        public final AppComponent applicationComponent;

        public WebkitCookieProxyProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public WebkitCookieManagerProxy get() {
            WebkitCookieManagerProxy proxy = applicationComponent.provideWebkitCookieProxy();
            Objects.requireNonNull(proxy, "Cannot return null from a non-@Nullable component method");
            return proxy;
        }
    }

    public static final class EndpointConfigUtilsProvider implements Provider<EndpointConfigUtils> {
        public final AppComponent applicationComponent;

        public EndpointConfigUtilsProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public EndpointConfigUtils get() {
            EndpointConfigUtils utils = applicationComponent.provideEndpointConfigUtils();
            Objects.requireNonNull(utils, "Cannot return null from a non-@Nullable component method");
            return utils;
        }
    }

    /**
     * Read by more factories in the constructor than any other pass-through. Every read goes back
     * to applicationComponent.provideContext().
     */
    public static final class ContextProvider implements Provider<Context> {
        public final AppComponent applicationComponent;

        public ContextProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Context get() {
            Context context = applicationComponent.provideContext();
            Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }
    }

    public static final class TagiPreferencesProvider implements Provider<TagiPreferences> {
        public final AppComponent applicationComponent;

        public TagiPreferencesProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public TagiPreferences get() {
            TagiPreferences preferences = applicationComponent.provideTagiPreferences();
            Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable component method");
            return preferences;
        }
    }

    public static final class UnityDataConfigProvider implements Provider<UnityDataConfig> {
        public final AppComponent applicationComponent;

        public UnityDataConfigProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public UnityDataConfig get() {
            UnityDataConfig config = applicationComponent.provideUnityDataConfig();
            Objects.requireNonNull(config, "Cannot return null from a non-@Nullable component method");
            return config;
        }
    }

    public static final class ApplicationProvider implements Provider<Application> {
        public final AppComponent applicationComponent;

        public ApplicationProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Application get() {
            Application application = applicationComponent.provideApplication();
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable component method");
            return application;
        }
    }

    public static final class FirebaseConfigManagerProvider implements Provider<FirebaseConfigManager> {
        public final AppComponent applicationComponent;

        public FirebaseConfigManagerProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public FirebaseConfigManager get() {
            FirebaseConfigManager manager = applicationComponent.provideFirebaseConfigManager();
            Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
            return manager;
        }
    }

    public static final class FirebaseConfigValuesSupplier implements Provider<FirebaseConfigValuesProvider> {
        public final AppComponent applicationComponent;

        public FirebaseConfigValuesSupplier(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public FirebaseConfigValuesProvider get() {
            FirebaseConfigValuesProvider provider = applicationComponent.provideFirebaseConfigValuesProvider();
            Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable component method");
            return provider;
        }
    }

    public static final class UnityRepositoryProvider implements Provider<UnityRepository> {
        public final AppComponent applicationComponent;

        public UnityRepositoryProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public UnityRepository get() {
            UnityRepository repository = applicationComponent.provideUnityRepository();
            Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
        }
    }

    /**
     * Feeds the category use case and newsletter processing. The parent is asked again on each
     * get().
     */
    public static final class DiscoApiRepositoryProvider implements Provider<DiscoApiRepository> {
        public final AppComponent applicationComponent;

        public DiscoApiRepositoryProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public DiscoApiRepository get() {
            DiscoApiRepository repository = applicationComponent.provideDiscoApiRepository();
            Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
        }
    }
}
