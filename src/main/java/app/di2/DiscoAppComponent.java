/*
 * Builds and holds the app-level object graph that DiscoApplication and its screens draw on. The
 * constructor only links Provider objects and asks none of them for a value, so nothing is created
 * until a provide method, injectApplication or another provider first calls get(). Three kinds of
 * provider appear: small adapters that ask the parent UnityBaseAppComponent on every call,
 * factories built over other providers, and DoubleCheck wrappers that keep a single instance per
 * component. Most provide methods either forward to the parent with a null check or return the
 * value of one of these fields, so the memoized instances inside the DoubleCheck wrappers are the
 * state shared between callers.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import ch.valneza.disco.DiscoApplication;
import ch.valneza.disco.data.DiscoApiRepository;
import ch.valneza.disco.data.api.DiscoApiService;
import ch.valneza.disco.domain.bookmark.legacy.BookmarkMigrationManager;
import ch.valneza.disco.misc.appintializers.PushInitializer;
import ch.valneza.unity.disco.base.config.targets.TargetConfig;
import ch.valneza.unity.disco.base.config.targets.TargetConfig_Factory;
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider_Factory;
import ch.valneza.unity.disco.base.data.local.AppStatusPreferences;
import ch.valneza.unity.disco.base.data.local.AppStatusPreferences_Factory;
import ch.valneza.unity.disco.base.data.local.DiscoPreferences;
import ch.valneza.unity.disco.base.data.local.DiscoPreferences_Factory;
import ch.valneza.unity.disco.base.data.local.ObjectPreferences;
import ch.valneza.unity.disco.base.data.local.ObjectPreferences_Factory;
import ch.valneza.unity.disco.base.data.local.TagiPreferences;
import ch.valneza.unity.disco.base.data.local.TagiPreferences_Factory;
import ch.valneza.unity.disco.base.di.BaseDiscoModule;
import ch.valneza.unity.disco.base.di.BaseDiscoModule_ExecutorsCoroutineDispatchers$unity_disco_base_releaseFactory;
import ch.valneza.unity.disco.base.di.BaseDiscoModule_TargetHardcodedValues$unity_disco_base_releaseFactory;
import ch.valneza.unity.disco.base.domain.analytics.BaseStatisticsManager;
import ch.valneza.unity.disco.base.domain.analytics.BaseStatisticsManager_Factory;
import ch.valneza.unity.disco.base.domain.analytics.DiscoTrackingManager;
import ch.valneza.unity.disco.base.domain.analytics.DiscoTrackingManager_Factory;
import ch.valneza.unity.disco.base.domain.paywall.PaywallCredentialsProvider;
import ch.valneza.unity.disco.base.domain.paywall.PaywallCredentialsProvider_Factory;
import ch.valneza.unity.domain.config.UnityDomainConfig;
import ch.valneza.unity.domain.usecases.analytics.MediaPulseTracker;
import ch.valneza.unity.domain.usecases.analytics.MediaPulseTracker_Factory;
import ch.valneza.unity.domain.misc.string.StringProvider;
import ch.valneza.unity.domain.usecases.ads.UnityAdsManager;
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;
import ch.valneza.unity.domain.usecases.app.DeviceConfiguration;
import ch.valneza.unity.domain.usecases.app.UrlParamsProcessor;
import ch.valneza.unity.domain.usecases.app.UserAgentUtils;
import ch.valneza.unity.domain.usecases.bookmark.BookmarkManager;
import ch.valneza.unity.domain.usecases.bookmark.BookmarkManager_Factory;
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager;
import ch.valneza.unity.domain.usecases.location.UnityLocationWrapper;
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager;
import ch.valneza.unity.firebase.events.data.LocalEventsPreferences;
import ch.valneza.unity.firebase.events.data.LocalEventsPreferences_Factory;
import ch.valneza.unity.paywall.config.PaywallConfig;
import ch.valneza.unity.paywall.config.PaywallConfig_Factory;
import ch.valneza.unity.paywall.data.PaywallRepository;
import ch.valneza.unity.paywall.data.PaywallRepository_Factory;
import ch.valneza.unity.paywall.data.PaywallService;
import ch.valneza.unity.paywall.di.PaywallServiceModule_ProvideSearchServiceFactory;
import ch.valneza.unity.push.UnityPushApi;
import ch.valneza.unity.ui.base.UnityBaseApplication_MembersInjector;
import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unity.ui.base.di.UnityBaseAppComponent;
import ch.valneza.unity.ui.base.domain.AdStatusController;
import ch.valneza.unity.ui.connectivity.ConnectivityListenerDelegate;
import ch.valneza.unity.ui.connectivity.NetworkChangeReceiver;
import ch.valneza.unity.ui.connectivity.NetworkChangeReceiver_Factory;
import ch.valneza.unity.ui.connectivity.NetworkUtils;
import ch.valneza.unity.ui.connectivity.NetworkUtils_Factory;
import ch.valneza.unity.ui.di.UnityConnectivityModule;
import ch.valneza.unity.ui.di.UnityConnectivityModule_ProvideConnectivityListenerDelegateFactory;
import ch.valneza.unity.ui.feature.articles.di.ArticleModule;
import ch.valneza.unity.ui.feature.articles.di.ArticleModule_ProvideArticleUseCase$unity_ui_releaseFactory;
import ch.valneza.unity.ui.feature.articles.domain.ArticleUseCase;
import ch.valneza.unity.ui.misc.share.WhatsAppUtils_Factory;
import ch.valneza.unity.ui.navigation.deeplink.DeepLinkDispatcher;
import ch.valneza.unity.ui.navigation.deeplink.handlers.AppRefsHandler;
import ch.valneza.unity.ui.navigation.deeplink.handlers.BrowserDeepLinkHandler;
import ch.valneza.unity.ui.navigation.deeplink.handlers.CategoryDeepLinkHandler;
import ch.valneza.unity.ui.navigation.deeplink.handlers.GenericProtocolsDeepLinkHandler;
import ch.valneza.unity.ui.navigation.deeplink.handlers.PushSettingsDeepLinkHandler;
import ch.valneza.unity.ui.navigation.deeplink.handlers.SocialNetworksDeepLinkHandler;
import ch.valneza.unity.ui.navigation.deeplink.handlers.StoryCmdDeepLinkHandler;
import ch.valneza.unity.ui.navigation.deeplink.handlers.StoryDeepLinkHandler;
import ch.valneza.unity.ui.navigation.deeplink.handlers.WindowOpenDeepLinkHandler;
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
import ch.valneza.unitystory.domain.SlideshowManager_Factory;

import app.di.providers.ContextModule;
import app.di.providers.DiscoApiServiceFactory;
import app.di.providers.RetrofitModule;
import app.di.providers.UnityPushApiFactory;
import app.di.DiscoApiRepositoryFactory;
import app.init.AppCenterInitializerFactory;
import app.init.ApgSdkInitializerFactory;
import app.init.AppInitializer;
import app.init.AppInitializers;
import app.init.AppInitializersFactory;
import app.init.AppUpdateInitializer;
import app.init.AppUpdateInitializerFactory;
import app.init.BookmarkMigrationInitializer;
import app.init.BookmarkMigrationInitializerFactory;
import app.init.LokaliseInitializer;
import app.init.NoOpInitializerFactory;
import app.init.PushInitializerFactory;
import app.init.TimberInitializerFactory;
import app.init.UnityConfigHolderFactory;
import app.init.UrlParamsInitializer;
import app.init.UrlParamsInitializerFactory;
import app.category.DomainCategoryHolder;
import app.category.DomainCategoryHolderFactory;
import app.di.analytics.DomainConfigHolder;
import app.di.analytics.DomainConfigHolderFactory;
import app.session2.AppDependencies;
import app.session2.AppDependenciesFactory;
import app.session2.SessionResetTracker;
import app.session2.SessionResetTrackerFactory;
import app.deeplink2.InternalCategoryDeepLinkHandler;
import app.deeplink2.CustomUrlDeepLinkHandler;
import app.deeplink2.InternalArticleDeepLinkHandler;
import app.location.injection.LocationInfoHolder;
import app.location.injection.LocationInfoHolderFactory;
import app.nightmode.NightModeConfigurator;
import app.nightmode.NightModeConfiguratorFactory;
import app.push.intercept.NoOpRemoteMessagesInterceptor;
import app.state.receiver.ApplicationStateReceiver;
import app.state.receiver.ApplicationStateReceiverFactory;
import bookmark.migration.BookmarkMigrationManagerFactory;
import app.locale.TargetHardcodedValues;
import app.coroutines.CoroutineDispatchers;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.DoubleCheck;
import dagger.internal.SetFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Each public provider field is assigned exactly once, in the constructor, and is then read by
 * later factories, by the provide methods and by injectApplication; none of them is reassigned
 * after construction.
 */
public final class DiscoAppComponent implements AppComponent {
    /**
     * Parent component that every adapter class and every forwarding provide method reads from. It
     * is set before any adapter is built, so each adapter captures a non-null reference.
     */
    public final UnityBaseAppComponent appComponent;

    /**
     * Read only by provideArticleUseCase, which hands it to the module's static provide call.
     */
    public final ArticleModule articleModule;

    /**
     * Adapter over the parent's UrlParamsProcessor, used only to build urlParamsHandlerProvider.
     */
    public Provider<UrlParamsProcessor> provideAdState;

    /**
     * Supplies the UrlParamsInitializer entry of the initializer set.
     */
    public Provider<UrlParamsInitializer> urlParamsHandlerProvider;

    /**
     * Adapter over the parent's Context. More factories below share it than any other provider,
     * and because it is not memoized, each get() asks the parent again.
     */
    public Provider<Context> contextProvider;

    public Provider<UnityPushApi> unityPushApiProvider;

    public Provider<FirebaseConfigManager> firebaseConfigManagerProvider;

    public Provider<ObjectToStringConverter> objectToStringConverterProvider;

    public Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

    public Provider<UnityDataConfig> unityDataConfigProvider;

    public Provider<Application> applicationProvider;

    public Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider;

    public Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider;

    public Provider<PushInitializer> pushInitializerProvider;

    public Provider<UnityDomainConfig> unityDomainConfigProvider;

    /**
     * Holds the Provider<LokaliseInitializer> that UnityConfigHolderFactory builds from the domain
     * config; it is one of the nine entries of the initializer set.
     */
    public Provider<LokaliseInitializer> bookmarkManagerProvider;

    public Provider<BookmarkDao> bookmarkDaoProvider;

    public Provider<BookmarkService> bookmarkServiceProvider;

    public Provider<UnityTargetConfig> unityTargetConfigProvider;

    public Provider<BookmarkDetailsDao> bookmarkDetailsDaoProvider;

    public Provider<UnityBookmarkDatabase> bookmarkDatabaseProvider;

    public Provider<AppDispatchers> appDispatchersProvider;

    public Provider<MediaPulseTracker> mediaPulseTrackerProvider;

    /**
     * Provider of BookmarkManager. Its only consumer in this class is the migration manager
     * factory.
     */
    public Provider<BookmarkManager> bookmarkManagerProvider2;

    public Provider<NetworkUtils> networkUtilsProvider;

    public Provider<BookmarkMigrationManager> bookmarkMigrationManagerProvider;

    /**
     * Holds the Provider<BookmarkMigrationInitializer>, another entry of the initializer set,
     * built over the migration manager.
     */
    public Provider<BookmarkMigrationInitializer> unityBookmarkRepositoryProvider;

    public Provider<AppStatusPreferences> appStatusPreferencesProvider;

    public Provider<DiscoPreferences> discoPreferencesProvider;

    public Provider<LocalEventsPreferences> localEventsPreferencesProvider;

    /**
     * Holds the Provider<AppDependencies> built from the context and three preference providers;
     * the AppUpdateInitializer factory consumes it.
     */
    public Provider<AppDependencies> discoStatisticsProvider;

    /**
     * Holds the Provider<AppUpdateInitializer>, the sixth provider added to the initializer set.
     */
    public Provider<AppUpdateInitializer> bookmarkRepositoryProvider;

    /**
     * Provider of the Set<AppInitializer> that gathers all nine initializer providers; it feeds
     * AppInitializersFactory, not the deep link dispatcher.
     */
    public Provider<Set<AppInitializer>> deepLinkHandlersProvider;

    /**
     * Memoized Provider<AppInitializers>; injectApplication stores its single instance in the
     * application's initializers field.
     */
    public Provider<AppInitializers> deepLinkDispatcherProvider;

    public Provider<LocationInfoHolder> nightModeProvider;

    public Provider<NightModeConfigurator> nightModeConfiguratorProvider;

    public Provider<ObjectPreferences> objectPreferencesProvider;

    public Provider<TagiPreferences> tagiPreferencesProvider;

    public Provider<UnityTrackingManager> unityTrackingManagerProvider;

    public Provider<BaseStatisticsManager> baseStatisticsManagerProvider;

    public Provider<TargetConfig> targetConfigProvider;

    public Provider<TargetHardcodedValues> targetHardcodedValuesProvider;

    public Provider<EndpointConfigUtils> endpointConfigUtilsProvider;

    public Provider<PaywallCredentialsProvider> paywallCredentialsProvider;

    public Provider<PaywallConfig> paywallConfigProvider;

    public Provider<CoroutineDispatchers> coroutineDispatchersProvider;

    public Provider<Retrofit> retrofitProvider;

    public Provider<PaywallService> paywallServiceProvider;

    public Provider<PaywallRepository> paywallRepositoryProvider;

    public Provider<SlideshowManager> slideshowManagerProvider;

    /**
     * Memoized DomainCategoryHolder; the same instance goes to provideDomainCategoryHolder callers
     * and to every InternalCategoryDeepLinkHandler this component builds.
     */
    public Provider<DomainCategoryHolder> storyProvider;

    public Provider<ApplicationStateManager> applicationStateManagerProvider;

    /**
     * Memoized Provider<SessionResetTracker> built over the parent's ApplicationStateManager;
     * provideSessionResetTracker returns it.
     */
    public Provider<SessionResetTracker> discoStoryProvider;

    public Provider<NetworkChangeReceiver> networkChangeReceiverProvider;

    public Provider<ConnectivityListenerDelegate> connectivityListenerDelegateProvider;

    /**
     * Memoized Provider<ApplicationStateReceiver>; provideArticleComponent returns its single
     * instance.
     */
    public Provider<ApplicationStateReceiver> adStatusProvider;

    public Provider<DiscoTrackingManager> discoTrackingManagerProvider;

    /**
     * Memoized Provider<DomainConfigHolder>; provideFeedRepositoryComponent returns its single
     * instance.
     */
    public Provider<DomainConfigHolder> discoSearchProvider;

    public Provider<DiscoApiService> discoApiServiceProvider;

    public Provider<CacheDaoWrapper> cacheDaoWrapperProvider;

    public Provider<DiscoApiRepository> discoApiRepositoryProvider;

    /**
     * Statement order matters here: every factory stores the provider references it is given when
     * it is constructed, so each field passed as an argument must already be assigned. Moving an
     * assignment below its first use would hand that factory a null reference, and the failure
     * would only show on the first get().
     */
    public DiscoAppComponent(RetrofitModule retrofitModule,
                             BaseDiscoModule baseDiscoModule,
                             ArticleModule articleModule,
                             UnityConnectivityModule unityConnectivityModule,
                             ContextModule contextModule,
                             UnityBaseAppComponent appComponent) {
        // Assigned first because the adapter classes created below capture this reference in their
        // own constructors.
        this.appComponent = appComponent;
        this.articleModule = articleModule;

        // Asks the parent for the UrlParamsProcessor on each get(), and throws
        // NullPointerException if the parent returns null.
        provideAdState =
                new UrlParamsProcessorProvider(appComponent);

        // Not wrapped in DoubleCheck, so this class keeps no UrlParamsInitializer of its own;
        // whether one is kept depends on the factory.
        urlParamsHandlerProvider =
                new UrlParamsInitializerFactory(provideAdState);

        contextProvider =
                new ContextProvider(appComponent);

        // Memoized, so every caller of provideUnityPushApi and the PushInitializer share one
        // UnityPushApi, built by the factory from the ContextModule and the parent's Context.
        unityPushApiProvider =
                DoubleCheck.provider(new UnityPushApiFactory(contextModule, contextProvider));

        // Adapter to the parent's FirebaseConfigManager; the PushInitializer factory below uses
        // it.
        firebaseConfigManagerProvider =
                new FirebaseConfigManagerProvider(appComponent);

        objectToStringConverterProvider =
                new ObjectToStringConverterProvider(appComponent);

        firebaseRemoteConfigProvider =
                new FirebaseRemoteConfigProvider(appComponent);

        unityDataConfigProvider =
                new UnityDataConfigProvider(appComponent);

        applicationProvider =
                new ApplicationProvider(appComponent);

        // Needs applicationProvider and unityDataConfigProvider, which are assigned on the two
        // statements above it. It is not memoized, so the firebase values, the target config and
        // the migration manager each resolve it through this same unscoped provider.
        unityPreferenceUtilsProvider =
                UnityPreferenceUtils_Factory.create(
                        this.applicationProvider,
                        this.unityDataConfigProvider);

        // Memoized over five providers, all assigned above. Every caller of
        // provideFirebaseConfigValuesProvider, the PushInitializer and the paywall credentials
        // share this one instance, and injectApplication resolves it before returning.
        firebaseConfigValuesProvider =
                DoubleCheck.provider(
                        FirebaseConfigValuesProvider_Factory.create(
                                this.contextProvider,
                                this.objectToStringConverterProvider,
                                this.firebaseRemoteConfigProvider,
                                this.unityDataConfigProvider,
                                this.unityPreferenceUtilsProvider));

        // Combines the memoized push API, the parent's FirebaseConfigManager and the memoized
        // firebase config values into the PushInitializer entry of the set.
        pushInitializerProvider =
                new PushInitializerFactory(
                        unityPushApiProvider,
                        firebaseConfigManagerProvider,
                        firebaseConfigValuesProvider);

        // Adapter to the parent's UnityDomainConfig. Three consumers read it: the
        // LokaliseInitializer factory, MediaPulseTracker and DomainConfigHolder.
        unityDomainConfigProvider =
                new UnityDomainConfigProvider(appComponent);

        // The UnityConfigHolderFactory receives only the domain config provider and yields a
        // LokaliseInitializer, as the field's declared type shows.
        bookmarkManagerProvider =
                new UnityConfigHolderFactory(unityDomainConfigProvider);

        // The next five adapters expose the parent's bookmark DAO, service, target config, details
        // DAO and database; the two bookmark factories below consume them.
        bookmarkDaoProvider =
                new BookmarkDaoProvider(appComponent);

        bookmarkServiceProvider =
                new BookmarkServiceProvider(appComponent);

        unityTargetConfigProvider =
                new UnityTargetConfigProvider(appComponent);

        bookmarkDetailsDaoProvider =
                new BookmarkDetailsDaoProvider(appComponent);

        bookmarkDatabaseProvider =
                new BookmarkDatabaseProvider(appComponent);

        // Adapter to the parent's getAppDispatchers; MediaPulseTracker, BookmarkManager, the
        // migration manager and the API repository receive it.
        appDispatchersProvider =
                new AppDispatchersProvider(appComponent);

        // Memoized, so provideMediaPulseTracker returns one tracker built over the dispatchers and
        // the domain config.
        mediaPulseTrackerProvider =
                DoubleCheck.provider(MediaPulseTracker_Factory.create(appDispatchersProvider, unityDomainConfigProvider));

        // Not memoized here; each consumer that calls get() gets whatever BookmarkManager_Factory
        // produces, and this class keeps none of them.
        bookmarkManagerProvider2 =
                BookmarkManager_Factory.create(
                        bookmarkDaoProvider,
                        bookmarkDetailsDaoProvider,
                        bookmarkDatabaseProvider,
                        objectToStringConverterProvider,
                        appDispatchersProvider);

        // NetworkUtils is built from the Application; both the migration manager and the
        // NetworkChangeReceiver depend on it.
        networkUtilsProvider =
                NetworkUtils_Factory.create(applicationProvider);

        // Takes eight providers, all assigned earlier in this constructor, including the unscoped
        // BookmarkManager and NetworkUtils providers.
        bookmarkMigrationManagerProvider =
                new BookmarkMigrationManagerFactory(
                        contextProvider,
                        bookmarkDaoProvider,
                        bookmarkServiceProvider,
                        unityTargetConfigProvider,
                        unityPreferenceUtilsProvider,
                        bookmarkManagerProvider2,
                        networkUtilsProvider,
                        appDispatchersProvider);

        // Wraps the migration manager into the BookmarkMigrationInitializer entry of the set.
        unityBookmarkRepositoryProvider =
                new BookmarkMigrationInitializerFactory(bookmarkMigrationManagerProvider);

        // The three preference providers below are not memoized and take the parent's Context;
        // only the LocalEventsPreferences one also needs the ObjectToStringConverter.
        appStatusPreferencesProvider =
                AppStatusPreferences_Factory.create(contextProvider);

        discoPreferencesProvider =
                DiscoPreferences_Factory.create(contextProvider);

        localEventsPreferencesProvider =
                LocalEventsPreferences_Factory.create(
                        contextProvider,
                        objectToStringConverterProvider);

        // Builds AppDependencies from the Context and the three preference providers just
        // assigned.
        discoStatisticsProvider =
                new AppDependenciesFactory(
                        contextProvider,
                        appStatusPreferencesProvider,
                        discoPreferencesProvider,
                        localEventsPreferencesProvider);

        // Wraps AppDependencies into the AppUpdateInitializer entry of the set.
        bookmarkRepositoryProvider =
                new AppUpdateInitializerFactory(discoStatisticsProvider);

        // The builder is sized for nine single-element providers and zero collection providers,
        // matching the nine addProvider calls below. Dagger's SetFactory fills a new set from
        // these providers each time get() is called on it, and rejects a null element. Five
        // entries come from the fields above; the other four are stateless factory holders that
        // need no dependencies.
        deepLinkHandlersProvider =
                SetFactory.<AppInitializer>builder(9, 0)
                        .addProvider(urlParamsHandlerProvider)
                        .addProvider(pushInitializerProvider)
                        .addProvider(bookmarkManagerProvider)
                        .addProvider(unityBookmarkRepositoryProvider)
                        .addProvider(NoOpInitializerFactory.NoOpInitializerFactoryHolder.INSTANCE)
                        .addProvider(bookmarkRepositoryProvider)
                        .addProvider(AppCenterInitializerFactory.AppCenterInitializerFactoryHolder.INSTANCE)
                        .addProvider(TimberInitializerFactory.TimberInitializerFactoryHolder.INSTANCE)
                        .addProvider(ApgSdkInitializerFactory.ApgSdkInitializerFactoryHolder.INSTANCE)
                        .build();

        // Memoized, so the AppInitializers object, and with it the use it makes of the set
        // provider, is created once per component.
        deepLinkDispatcherProvider =
                DoubleCheck.provider(new AppInitializersFactory(deepLinkHandlersProvider));

        // Shared LocationInfoHolder. provideLocationInfoHolder and injectApplication both return this
        // same instance.
        nightModeProvider =
                DoubleCheck.provider(LocationInfoHolderFactory.create());

        // Memoized NightModeConfigurator; the DiscoPreferences it is given comes from the unscoped
        // factory, not from the instance that injectApplication creates.
        nightModeConfiguratorProvider =
                DoubleCheck.provider(new NightModeConfiguratorFactory(discoPreferencesProvider));

        // ObjectPreferences depends only on the converter and is not memoized; only
        // TagiPreferences consumes it.
        objectPreferencesProvider =
                ObjectPreferences_Factory.create(objectToStringConverterProvider);

        // Memoized, so provideTagiPreferences always returns the one TagiPreferences built from
        // the Context and ObjectPreferences.
        tagiPreferencesProvider =
                DoubleCheck.provider(
                        TagiPreferences_Factory.create(
                                contextProvider,
                                objectPreferencesProvider));

        // Adapter to the parent's UnityTrackingManager, shared by BaseStatisticsManager,
        // DiscoTrackingManager and the generic-protocols deep link handler.
        unityTrackingManagerProvider =
                new UnityTrackingManagerProvider(appComponent);

        // Memoized over the tracking manager adapter; provideBaseStatisticsManager returns this
        // instance.
        baseStatisticsManagerProvider =
                DoubleCheck.provider(BaseStatisticsManager_Factory.create(unityTrackingManagerProvider));

        // Not memoized. The hardcoded values, the paywall credentials and the paywall config each
        // receive this provider, and this class keeps no TargetConfig of its own.
        targetConfigProvider =
                TargetConfig_Factory.create(contextProvider, unityPreferenceUtilsProvider);

        // Memoized through the BaseDiscoModule method, built from the unscoped TargetConfig
        // provider.
        targetHardcodedValuesProvider =
                DoubleCheck.provider(
                        BaseDiscoModule_TargetHardcodedValues$unity_disco_base_releaseFactory.create(
                                baseDiscoModule,
                                targetConfigProvider));

        // Adapter to the parent's EndpointConfigUtils; here only the paywall config uses it.
        endpointConfigUtilsProvider =
                new EndpointConfigUtilsProvider(appComponent);

        // Not memoized itself; it combines the Context, the memoized firebase config values,
        // TargetConfig and the memoized hardcoded values.
        paywallCredentialsProvider =
                PaywallCredentialsProvider_Factory.create(
                        contextProvider,
                        firebaseConfigValuesProvider,
                        targetConfigProvider,
                        targetHardcodedValuesProvider);

        // Memoized, so providePaywallConfig returns one PaywallConfig, built when it is first
        // requested from the endpoint config, the credentials and TargetConfig.
        paywallConfigProvider =
                DoubleCheck.provider(
                        PaywallConfig_Factory.create(
                                endpointConfigUtilsProvider,
                                paywallCredentialsProvider,
                                targetConfigProvider));

        // Memoized CoroutineDispatchers from BaseDiscoModule, which needs no other provider.
        coroutineDispatchersProvider =
                DoubleCheck.provider(BaseDiscoModule_ExecutorsCoroutineDispatchers$unity_disco_base_releaseFactory.create(baseDiscoModule));

        // Adapter to the parent's Retrofit; both the paywall service and the Disco API service are
        // built from it.
        retrofitProvider =
                new RetrofitProvider2(appComponent);

        // Memoized PaywallService; the parent's Retrofit is requested through the adapter when the
        // service is first built.
        paywallServiceProvider =
                DoubleCheck.provider(PaywallServiceModule_ProvideSearchServiceFactory.create(retrofitProvider));

        // Memoized over the memoized PaywallService, so providePaywallRepository and
        // providePaywallService hand out the pair that belongs together.
        paywallRepositoryProvider =
                DoubleCheck.provider(PaywallRepository_Factory.create(paywallServiceProvider));

        // Memoized SlideshowManager that takes no dependencies.
        slideshowManagerProvider =
                DoubleCheck.provider(SlideshowManager_Factory.create());

        // Wraps the factory holder's shared INSTANCE in DoubleCheck, so one DomainCategoryHolder
        // exists per component.
        storyProvider =
                DoubleCheck.provider(DomainCategoryHolderFactory.InstanceHolder.INSTANCE);

        // Adapter to the parent's ApplicationStateManager; the SessionResetTracker, the
        // NetworkChangeReceiver and the ApplicationStateReceiver all depend on it.
        applicationStateManagerProvider =
                new ApplicationStateManagerProvider(appComponent);

        discoStoryProvider =
                DoubleCheck.provider(new SessionResetTrackerFactory(applicationStateManagerProvider));

        // Memoized NetworkChangeReceiver over NetworkUtils, the Context and the application state
        // manager; the connectivity delegate below is built from it.
        networkChangeReceiverProvider =
                DoubleCheck.provider(
                        NetworkChangeReceiver_Factory.create(
                                networkUtilsProvider,
                                contextProvider,
                                applicationStateManagerProvider));

        // Memoized, so provideConnectivityListenerDelegate returns one delegate, created from the
        // single NetworkChangeReceiver through UnityConnectivityModule.
        connectivityListenerDelegateProvider =
                DoubleCheck.provider(
                        UnityConnectivityModule_ProvideConnectivityListenerDelegateFactory.create(
                                unityConnectivityModule,
                                networkChangeReceiverProvider));

        // Memoized ApplicationStateReceiver built from the application state manager and the
        // Context.
        adStatusProvider =
                DoubleCheck.provider(
                        new ApplicationStateReceiverFactory(
                                applicationStateManagerProvider,
                                contextProvider));

        // Memoized over the tracking manager adapter, separately from BaseStatisticsManager.
        discoTrackingManagerProvider =
                DoubleCheck.provider(DiscoTrackingManager_Factory.create(unityTrackingManagerProvider));

        // Memoized DomainConfigHolder built from the parent's UnityDomainConfig.
        discoSearchProvider =
                DoubleCheck.provider(new DomainConfigHolderFactory(unityDomainConfigProvider));

        // Memoized DiscoApiService that RetrofitModule creates from the parent's Retrofit.
        discoApiServiceProvider =
                DoubleCheck.provider(new DiscoApiServiceFactory(retrofitModule, retrofitProvider));

        // Adapter to the parent's CacheDaoWrapper; the API repository is its sole consumer.
        cacheDaoWrapperProvider =
                new CacheDaoWrapperProvider(appComponent);

        // Memoized DiscoApiRepository over the memoized API service, the dispatchers and the cache
        // wrapper; provideDiscoApiRepository returns it.
        discoApiRepositoryProvider =
                DoubleCheck.provider(
                        new DiscoApiRepositoryFactory(
                                discoApiServiceProvider,
                                appDispatchersProvider,
                                cacheDaoWrapperProvider));

    }

    @Override
    public LocationInfoHolder provideLocationInfoHolder() {
        return nightModeProvider.get();
    }

    @Override
    public DomainConfigHolder provideFeedRepositoryComponent() {
        // Returns the memoized DomainConfigHolder, creating it on the first call.
        return discoSearchProvider.get();
    }

    @Override
    public ApplicationStateReceiver provideArticleComponent() {
        // Returns the memoized ApplicationStateReceiver, creating it on the first call.
        return adStatusProvider.get();
    }

    @Override
    public MediaPulseTracker provideMediaPulseTracker() {
        return mediaPulseTrackerProvider.get();
    }

    @Override
    public AppDispatchers provideAppDispatchers() {
        // Asks the parent directly instead of going through appDispatchersProvider; both routes
        // call getAppDispatchers and throw NullPointerException with the same message on null.
        return Objects.requireNonNull(appComponent.getAppDispatchers(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns the shared DomainCategoryHolder, which InternalCategoryDeepLinkHandler also receives.
     */
    @Override
    public DomainCategoryHolder provideDomainCategoryHolder() {
        return storyProvider.get();
    }

    @Override
    public SessionResetTracker provideSessionResetTracker() {
        return discoStoryProvider.get();
    }

    /**
     * Fills the application's dependencies. The four base-class members are injected first, then
     * the DiscoApplication fields, then two memoized providers are resolved and their values
     * discarded. A second call assigns the same memoized instances again but a new interceptor and
     * a new DiscoPreferences.
     */
    @Override
    public void injectApplication(DiscoApplication instance) {
        // The state manager, firebase manager and ads manager come from this class's forwarding
        // methods, so each is null-checked against the parent's result.
        UnityBaseApplication_MembersInjector.injectApplicationStateManager(
                instance,
                provideApplicationStateManager());

        UnityBaseApplication_MembersInjector.injectFirebaseConfigManager(
                instance,
                provideFirebaseConfigManager());

        UnityBaseApplication_MembersInjector.injectAdsManager(
                instance,
                provideAdsManager());

        // Unity initializers come straight from the parent, separate from the AppInitializers
        // assigned next.
        UnityBaseApplication_MembersInjector.injectUnityInitializers(
                instance,
                Objects.requireNonNull(appComponent.provideUnityInitializers(), "Cannot return null from a non-@Nullable component method"));

        // Resolving this creates, on the first call, the AppInitializers object over the
        // nine-entry initializer set.
        instance.initializers = deepLinkDispatcherProvider.get();

        // A new interceptor is created on each injection; this component keeps none.
        instance.remoteMessagesInterceptor = new NoOpRemoteMessagesInterceptor();

        // The same LocationInfoHolder instance that provideLocationInfoHolder returns.
        instance.discoLocationInfoProvider = nightModeProvider.get();
        // Resolves the memoized NightModeConfigurator during injection and drops the reference;
        // later calls to provideNightModeConfigurator return this same instance.
        nightModeConfiguratorProvider.get();

        // Built directly from the parent's Context, so this DiscoPreferences is a separate object
        // from those the unscoped discoPreferencesProvider supplies to AppDependencies and
        // NightModeConfigurator.
        instance.discoPreferences = new DiscoPreferences(provideContext());
        // Null-checked UserAgentUtils from the parent.
        instance.userAgentUtils = provideUnityUserAgentUtils();
        // Resolves the memoized firebase config values last, so that instance exists once
        // injection returns, built from the Context, converter, remote config, data config and
        // preference utils.
        firebaseConfigValuesProvider.get();
    }

    @Override
    public UnityLocationWrapper provideLocationWrapper() {
        // The parent method is named provideUnityLocationProvider; its result is returned as the
        // UnityLocationWrapper.
        return Objects.requireNonNull(appComponent.provideUnityLocationProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public UnityRepository provideUnityRepository() {
        return Objects.requireNonNull(appComponent.provideUnityRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AdStatusController provideAdStatusController() {
        return Objects.requireNonNull(appComponent.provideAdStatusController(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public UnityAdsManager provideAdsManager() {
        // Also used by injectApplication for the base class's ads manager.
        return Objects.requireNonNull(appComponent.provideAdsManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AppExecutors provideAppExecutors() {
        return Objects.requireNonNull(appComponent.provideAppExecutors(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Application provideApplication() {
        // The parent's provideUnityBaseApplication supplies the Application; applicationProvider
        // reads the same parent method.
        return Objects.requireNonNull(appComponent.provideUnityBaseApplication(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ApplicationStateManager provideApplicationStateManager() {
        // injectApplication uses this method; the adapter class reading the same parent method
        // serves the factories.
        return Objects.requireNonNull(appComponent.provideApplicationStateManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ArticleActivityRepository provideArticleActivityRepository() {
        return Objects.requireNonNull(appComponent.provideArticleActivityRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ArticleUseCase provideArticleUseCase() {
        // Nothing here is cached: each call runs the module's provide method again. Java evaluates
        // the eight arguments left to right, and the first null returned by the parent throws
        // NullPointerException before the module is called.
        return ArticleModule_ProvideArticleUseCase$unity_ui_releaseFactory.provideArticleUseCase$unity_ui_release(
                articleModule,
                Objects.requireNonNull(appComponent.provideUnityRepository(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.provideArticleCommunityRepository(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.provideArticleActivityRepository(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.provideUnityFBConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.provideAssetsDataManager(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.provideInMemoryArticleDetailsStorage(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.provideUnityTargetConfigProvider(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.provideArticleRatingRepository(), "Cannot return null from a non-@Nullable component method")
        );
    }

    @Override
    public AssetsDataManager provideAssetsDataManager() {
        return Objects.requireNonNull(appComponent.provideAssetsDataManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BaseStatisticsManager provideBaseStatisticsManager() {
        // Returns the memoized BaseStatisticsManager, built over the parent's tracking manager on
        // the first call.
        return baseStatisticsManagerProvider.get();
    }

    @Override
    public BookmarkDao provideBookmarkDao() {
        return Objects.requireNonNull(appComponent.provideBookmarkDao(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public UnityBookmarkDatabase provideBookmarkDatabase() {
        return Objects.requireNonNull(appComponent.provideBookmarkDatabase(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BookmarkDetailsDao provideBookmarkDetailsDao() {
        return Objects.requireNonNull(appComponent.provideBookmarkDetailsDao(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BookmarkService provideBookmarkService() {
        return Objects.requireNonNull(appComponent.provideBookmarkService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public CacheDaoWrapper provideCacheDaoWrapper() {
        return Objects.requireNonNull(appComponent.provideCacheDaoWrapper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ConnectivityListenerDelegate provideConnectivityListenerDelegate() {
        // Returns the single delegate; the first call also creates the NetworkChangeReceiver and
        // its dependencies.
        return connectivityListenerDelegateProvider.get();
    }

    @Override
    public Context provideContext() {
        // Also called by injectApplication to build the application's DiscoPreferences.
        return Objects.requireNonNull(appComponent.provideContext(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public CoroutineDispatchers provideCoroutineDispatchers() {
        // Memoized dispatchers from BaseDiscoModule, distinct from the parent's AppDispatchers.
        return coroutineDispatchersProvider.get();
    }

    @Override
    public DBLiveDataUtils provideDBLiveDataUtils() {
        return Objects.requireNonNull(appComponent.provideDBLiveDataUtils(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public DeepLinkDispatcher provideDeepLinkDispatcher() {
        // Builds a new dispatcher, and a new set of handlers, on every call; only the
        // DomainCategoryHolder inside one handler is shared across calls.
        return new DeepLinkDispatcher(deepLinkHandlers());
    }

    /**
     * Creates twelve handler objects in a fixed order, then turns the list into a set; the
     * handlers take the parent's target config, the endpoint config, two lazy providers or the
     * shared category holder.
     */
    private Set deepLinkHandlers() {
        // Initial capacity twelve matches the number of add calls below.
        List deepLinkHandlers = new ArrayList<>(12);
        // The parent is asked for the target config separately for each of the four handlers that
        // take it, and each result is null-checked on its own.
        deepLinkHandlers.add(new BrowserDeepLinkHandler(Objects.requireNonNull(appComponent.provideUnityTargetConfigProvider(), "Cannot return null from a non-@Nullable component method")));
        deepLinkHandlers.add(new WindowOpenDeepLinkHandler());
        deepLinkHandlers.add(new PushSettingsDeepLinkHandler(Objects.requireNonNull(appComponent.provideUnityTargetConfigProvider(), "Cannot return null from a non-@Nullable component method")));
        // DoubleCheck.lazy defers asking the parent for the tracking manager until the handler
        // first calls get() on the Lazy, then keeps that one value.
        deepLinkHandlers.add(new GenericProtocolsDeepLinkHandler(DoubleCheck.lazy(unityTrackingManagerProvider)));
        deepLinkHandlers.add(new CategoryDeepLinkHandler(Objects.requireNonNull(appComponent.provideUnityTargetConfigProvider(), "Cannot return null from a non-@Nullable component method")));
        deepLinkHandlers.add(new AppRefsHandler());
        // The WhatsApp utility is likewise created lazily, on first use by this handler, and kept
        // after that.
        deepLinkHandlers.add(new SocialNetworksDeepLinkHandler(DoubleCheck.lazy(WhatsAppUtils_Factory.create())));
        deepLinkHandlers.add(new StoryDeepLinkHandler());
        deepLinkHandlers.add(new StoryCmdDeepLinkHandler(Objects.requireNonNull(appComponent.provideUnityTargetConfigProvider(), "Cannot return null from a non-@Nullable component method")));
        // The endpoint config is fetched from the parent and null-checked for this handler and
        // again for the category handler.
        deepLinkHandlers.add(new InternalArticleDeepLinkHandler(Objects.requireNonNull(appComponent.provideEndpointConfigUtils(), "Cannot return null from a non-@Nullable component method")));
        deepLinkHandlers.add(new CustomUrlDeepLinkHandler());
        // Calling storyProvider.get() here creates the shared DomainCategoryHolder if no earlier
        // call has.
        deepLinkHandlers.add(new InternalCategoryDeepLinkHandler(
                Objects.requireNonNull(appComponent.provideEndpointConfigUtils(), "Cannot return null from a non-@Nullable component method"),
                storyProvider.get()));

        final Set handlers;
        // Since twelve handlers are always added above, size() is twelve and the default branch
        // runs.
        switch (deepLinkHandlers.size()) {
            case 0:
                handlers = Collections.emptySet();
                break;
            case 1:
                handlers = Collections.singleton(deepLinkHandlers.get(0));
                break;
            default:
                // The HashSet does not keep the insertion order above, and handlers equal under
                // equals() collapse to one; the wrapper makes the returned set read-only.
                handlers = Collections.unmodifiableSet(new HashSet<>(deepLinkHandlers));
                break;
        }

        return handlers;
    }

    @Override
    public DeviceConfiguration provideDeviceConfiguration() {
        return Objects.requireNonNull(appComponent.provideDeviceConfiguration(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public DiscoApiRepository provideDiscoApiRepository() {
        // Returns the memoized repository, creating the API service from the parent's Retrofit on
        // the first call.
        return discoApiRepositoryProvider.get();
    }

    @Override
    public DiscoTrackingManager provideDiscoTrackingManager() {
        return discoTrackingManagerProvider.get();
    }

    @Override
    public EndpointConfigUtils provideEndpointConfigUtils() {
        return Objects.requireNonNull(appComponent.provideEndpointConfigUtils(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public FirebaseConfigManager provideFirebaseConfigManager() {
        return Objects.requireNonNull(appComponent.provideFirebaseConfigManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public FirebaseConfigValuesProvider provideFirebaseConfigValuesProvider() {
        // Returns the same instance that injectApplication resolved.
        return firebaseConfigValuesProvider.get();
    }

    @Override
    public FirebaseRemoteConfig provideFirebaseRemoteConfig() {
        return Objects.requireNonNull(appComponent.provideFirebaseRemoteConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public NightModeConfigurator provideNightModeConfigurator() {
        // Returns the instance injectApplication already resolved, or creates it if injection has
        // not run.
        return nightModeConfiguratorProvider.get();
    }

    @Override
    public ObjectToStringConverter provideObjectToStringConverter() {
        return Objects.requireNonNull(appComponent.provideObjectToStringConverter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PaywallConfig providePaywallConfig() {
        // The first call also resolves the endpoint config, credentials and TargetConfig that feed
        // the paywall config.
        return paywallConfigProvider.get();
    }

    @Override
    public PaywallRepository providePaywallRepository() {
        return paywallRepositoryProvider.get();
    }

    @Override
    public PaywallService providePaywallService() {
        return paywallServiceProvider.get();
    }

    @Override
    public Retrofit provideRetrofit() {
        // Goes to the parent directly; the paywall and Disco API services reach the same parent
        // method through RetrofitProvider2.
        return Objects.requireNonNull(appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SearchRepository provideSearchRepository() {
        return Objects.requireNonNull(appComponent.provideSearchRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SearchTotalHits provideSearchTotalHits() {
        return Objects.requireNonNull(appComponent.provideSearchTotalHits(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SlideshowManager provideSlideshowManager() {
        // Returns the one SlideshowManager created on the first call.
        return slideshowManagerProvider.get();
    }

    @Override
    public StringProvider provideStringProvider() {
        return Objects.requireNonNull(appComponent.provideStringProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TagiPreferences provideTagiPreferences() {
        // Returns the one TagiPreferences, built on the first call from the Context and a fresh
        // ObjectPreferences.
        return tagiPreferencesProvider.get();
    }

    @Override
    public TargetHardcodedValues provideTargetHardcodedValues() {
        // Returns the memoized values built by BaseDiscoModule from a TargetConfig.
        return targetHardcodedValuesProvider.get();
    }

    @Override
    public UnityDataConfig provideUnityDataConfig() {
        return Objects.requireNonNull(appComponent.provideUnityDataConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public UnityDomainConfig provideUnityDomainConfig() {
        return Objects.requireNonNull(appComponent.provideUnityDomainConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public UnityFBConfigValuesProvider provideUnityFBConfigValuesProvider() {
        return Objects.requireNonNull(appComponent.provideUnityFBConfigValuesProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public UnityPushApi provideUnityPushApi() {
        // Returns the memoized push API that the PushInitializer also receives.
        return unityPushApiProvider.get();
    }

    @Override
    public UnityBrivetroManager provideUnityBrivetroManager() {
        return Objects.requireNonNull(appComponent.provideUnityBrivetroManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public UnityTargetConfig provideUnityTargetConfig() {
        // The parent method for this type is provideUnityTargetConfigProvider; the adapter class
        // and the deep link handlers call the same method.
        return Objects.requireNonNull(appComponent.provideUnityTargetConfigProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public UnityTrackingManager provideUnityTrackingManager() {
        return Objects.requireNonNull(appComponent.provideUnityTrackingManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public UserAgentUtils provideUnityUserAgentUtils() {
        // injectApplication sets the application's userAgentUtils through this method.
        return Objects.requireNonNull(appComponent.provideUserAgentUtils(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public UrlParamsProcessor provideUrlParamsProcessor() {
        return Objects.requireNonNull(appComponent.provideUrlParamsProcessor(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public WebkitCookieManagerProxy provideWebkitCookieProxy() {
        return Objects.requireNonNull(appComponent.provideWebkitCookieProxy(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Each nested adapter follows the same pattern: it keeps the parent component and on every
     * get() asks it for one type, throwing NullPointerException with a fixed message on null. No
     * adapter caches, so any sharing comes from the parent or from a DoubleCheck wrapper around a
     * consumer.
     */
    public static final class UrlParamsProcessorProvider implements Provider {
        public final UnityBaseAppComponent unityBaseAppComponent;

        public UrlParamsProcessorProvider(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public UrlParamsProcessor get() {
            // Called each time urlParamsHandlerProvider's factory asks for a UrlParamsProcessor.
            return Objects.requireNonNull(unityBaseAppComponent.provideUrlParamsProcessor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class ContextProvider implements Provider {
        public final UnityBaseAppComponent unityBaseAppComponent;

        public ContextProvider(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public Context get() {
            // Most factories in the constructor use this adapter, so a null Context from the
            // parent surfaces in whichever object is first built.
            return Objects.requireNonNull(unityBaseAppComponent.provideContext(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class FirebaseConfigManagerProvider implements Provider {
        public final UnityBaseAppComponent unityBaseAppComponent;

        public FirebaseConfigManagerProvider(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public FirebaseConfigManager get() {
            // Feeds the PushInitializer with the parent's FirebaseConfigManager.
            return Objects.requireNonNull(unityBaseAppComponent.provideFirebaseConfigManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class ObjectToStringConverterProvider implements Provider {
        public final UnityBaseAppComponent unityBaseAppComponent;

        public ObjectToStringConverterProvider(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public ObjectToStringConverter get() {
            // Shared by the firebase values, the BookmarkManager, LocalEventsPreferences and
            // ObjectPreferences factories.
            return Objects.requireNonNull(unityBaseAppComponent.provideObjectToStringConverter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class FirebaseRemoteConfigProvider implements Provider {
        public final UnityBaseAppComponent unityBaseAppComponent;

        public FirebaseRemoteConfigProvider(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public FirebaseRemoteConfig get() {
            // Consumed only by the memoized FirebaseConfigValuesProvider, so in practice the
            // parent is asked when those values are first built.
            return Objects.requireNonNull(unityBaseAppComponent.provideFirebaseRemoteConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class UnityDataConfigProvider implements Provider {
        public final UnityBaseAppComponent unityBaseAppComponent;

        public UnityDataConfigProvider(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public UnityDataConfig get() {
            // Used by both the preference utils and the firebase values factories.
            return Objects.requireNonNull(unityBaseAppComponent.provideUnityDataConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class ApplicationProvider implements Provider {
        public final UnityBaseAppComponent unityBaseAppComponent;

        public ApplicationProvider(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public Application get() {
            // Reads the parent's provideUnityBaseApplication; consumed by the preference utils and
            // NetworkUtils factories.
            return Objects.requireNonNull(unityBaseAppComponent.provideUnityBaseApplication(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class UnityDomainConfigProvider implements Provider {
        public final UnityBaseAppComponent unityBaseAppComponent;

        public UnityDomainConfigProvider(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public UnityDomainConfig get() {
            // Asked again on each get(); its consumers in this class are the LokaliseInitializer
            // factory and the memoized MediaPulseTracker and DomainConfigHolder.
            return Objects.requireNonNull(unityBaseAppComponent.provideUnityDomainConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class BookmarkServiceProvider implements Provider {
        public final UnityBaseAppComponent unityBaseAppComponent;

        public BookmarkServiceProvider(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public BookmarkService get() {
            // Used only by the bookmark migration manager factory.
            return Objects.requireNonNull(unityBaseAppComponent.provideBookmarkService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class BookmarkDaoProvider implements Provider {
        public final UnityBaseAppComponent unityBaseAppComponent;

        public BookmarkDaoProvider(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public BookmarkDao get() {
            // Shared by the BookmarkManager and migration manager factories.
            return Objects.requireNonNull(unityBaseAppComponent.provideBookmarkDao(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class UnityTargetConfigProvider implements Provider {
        public final UnityBaseAppComponent unityBaseAppComponent;

        public UnityTargetConfigProvider(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public UnityTargetConfig get() {
            // Consumed by the migration manager factory; the deep link handlers call the parent
            // directly instead.
            return Objects.requireNonNull(unityBaseAppComponent.provideUnityTargetConfigProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class BookmarkDetailsDaoProvider implements Provider {
        public final UnityBaseAppComponent unityBaseAppComponent;

        public BookmarkDetailsDaoProvider(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public BookmarkDetailsDao get() {
            // Used only by the BookmarkManager factory.
            return Objects.requireNonNull(unityBaseAppComponent.provideBookmarkDetailsDao(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class BookmarkDatabaseProvider implements Provider {
        public final UnityBaseAppComponent unityBaseAppComponent;

        public BookmarkDatabaseProvider(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public UnityBookmarkDatabase get() {
            // Used only by the BookmarkManager factory.
            return Objects.requireNonNull(unityBaseAppComponent.provideBookmarkDatabase(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class AppDispatchersProvider implements Provider {
        public final UnityBaseAppComponent unityBaseAppComponent;

        public AppDispatchersProvider(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public AppDispatchers get() {
            // The parent method here is getAppDispatchers, unlike the provide-prefixed names the
            // other adapters call.
            return Objects.requireNonNull(unityBaseAppComponent.getAppDispatchers(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class UnityTrackingManagerProvider implements Provider {
        public final UnityBaseAppComponent unityBaseAppComponent;

        public UnityTrackingManagerProvider(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public UnityTrackingManager get() {
            // Serves the two memoized managers and, through DoubleCheck.lazy, the
            // generic-protocols deep link handler.
            return Objects.requireNonNull(unityBaseAppComponent.provideUnityTrackingManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class EndpointConfigUtilsProvider implements Provider {
        public final UnityBaseAppComponent unityBaseAppComponent;

        public EndpointConfigUtilsProvider(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public EndpointConfigUtils get() {
            // Used only by the paywall config factory; the deep link handlers ask the parent
            // directly.
            return Objects.requireNonNull(unityBaseAppComponent.provideEndpointConfigUtils(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class RetrofitProvider2 implements Provider {
        public final UnityBaseAppComponent unityBaseAppComponent;

        public RetrofitProvider2(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public Retrofit get() {
            // Both the paywall service and the Disco API service are built over this adapter, and
            // both are memoized, so each asks the parent once when it is created.
            return Objects.requireNonNull(unityBaseAppComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class ApplicationStateManagerProvider implements Provider {
        public final UnityBaseAppComponent unityBaseAppComponent;

        public ApplicationStateManagerProvider(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public ApplicationStateManager get() {
            // Three memoized objects depend on it: the SessionResetTracker, the
            // NetworkChangeReceiver and the ApplicationStateReceiver.
            return Objects.requireNonNull(unityBaseAppComponent.provideApplicationStateManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class CacheDaoWrapperProvider implements Provider {
        public final UnityBaseAppComponent unityBaseAppComponent;

        public CacheDaoWrapperProvider(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public CacheDaoWrapper get() {
            // Used only by the memoized DiscoApiRepository factory.
            return Objects.requireNonNull(unityBaseAppComponent.provideCacheDaoWrapper(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
