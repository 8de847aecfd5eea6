/*
 * Wires up an object graph and sets the finished objects into PushMessagingService, TrackingWorker
 * and UnityPushApi instances. The constructor runs initialize once, and initialize creates a chain
 * of providers. Providers wrapped in DoubleCheck hold one shared instance for the component's
 * life, such as the Context, Retrofit, Gson, preferences, dispatchers and API clients. The rest
 * build a new object on each call. The private factory methods below compose fresh objects by hand
 * and pull the shared singletons from those cached providers. A caller gets the component through
 * Builder, must set a MainModule, and calls build before any injectTo.
 */
package ch.valneza.unity.push.di.components.local;

import android.content.Context;

import ch.valneza.unity.push.UnityPushApi;
import ch.valneza.unity.push.UnityPushApi_MembersInjector;
import ch.valneza.unity.push.data.dispatcher.PushDispatchers;
import ch.valneza.unity.push.data.local.PushGroupPreferenceUtils;
import ch.valneza.unity.push.data.local.PushGroupPreferenceUtils_Factory;
import ch.valneza.unity.push.data.local.PushPreferenceUtils;
import ch.valneza.unity.push.data.local.PushPreferenceUtils_Factory;
import ch.valneza.unity.push.data.local.TrackingPreferenceUtils;
import ch.valneza.unity.push.data.local.TrackingPreferenceUtils_Factory;
import ch.valneza.unity.push.data.remote.web.api.PushApi;
import ch.valneza.unity.push.data.remote.web.api.TrackingApi;
import ch.valneza.unity.push.data.remote.web.token.TokenProvider;
import ch.valneza.unity.push.data.remote.web.token.TokenProvider_Factory;
import ch.valneza.unity.push.data.remote.web.tracking.TrackingManager;
import ch.valneza.unity.push.data.remote.web.tracking.TrackingWorker;
import ch.valneza.unity.push.data.remote.web.tracking.TrackingWorker_MembersInjector;
import ch.valneza.unity.push.data.repository.ApnsSettingsRepository;
import ch.valneza.unity.push.data.repository.ApnsSettingsRepository_Factory;
import ch.valneza.unity.push.data.repository.GetRequestRepository;
import ch.valneza.unity.push.data.repository.GetRequestRepository_Factory;
import ch.valneza.unity.push.data.repository.PushSubscriptionsRepository;
import ch.valneza.unity.push.data.repository.PushSubscriptionsRepository_Factory;
import ch.valneza.unity.push.data.repository.TokenSender;
import ch.valneza.unity.push.data.repository.TokenSender_Factory;
import ch.valneza.unity.push.data.utils.AppInfoHelper;
import ch.valneza.unity.push.data.utils.AppInfoHelper_Factory;
import ch.valneza.unity.push.data.utils.ObjectConverter;
import ch.valneza.unity.push.data.utils.ObjectConverter_Factory;
import ch.valneza.unity.push.data.utils.URLReplacer;
import ch.valneza.unity.push.data.utils.URLReplacer_Factory;
import ch.valneza.unity.push.data.utils.xml.RawXmlParser;
import ch.valneza.unity.push.data.utils.xml.RawXmlParser_Factory;
import ch.valneza.unity.push.di.modules.local.MainModule;
import ch.valneza.unity.push.di.modules.local.MainModule_ProvideContextFactory;
import ch.valneza.unity.push.di.modules.local.MainModule_ProvidePushDispatchersFactory;
import ch.valneza.unity.push.di.modules.local.PushModule;
import ch.valneza.unity.push.di.modules.local.PushModule_ProvideGsonFactory;
import ch.valneza.unity.push.di.modules.web.PushApiModule;
import ch.valneza.unity.push.di.modules.web.PushApiModule_ProvidePushApi$unity_push_releaseFactory;
import ch.valneza.unity.push.di.modules.web.PushApiModule_ProvideTrackingApi$unity_push_releaseFactory;
import ch.valneza.unity.push.di.modules.web.PushWebModule;
import ch.valneza.unity.push.di.modules.web.PushWebModule_ProvideRetrofit$unity_push_releaseFactory;
import ch.valneza.unity.push.domain.PushTokenHandler;
import ch.valneza.unity.push.domain.PushTokenHandler_Factory;
import ch.valneza.unity.push.domain.SendTokenHandler;
import ch.valneza.unity.push.domain.SendTokenHandler_Factory;
import ch.valneza.unity.push.domain.SubscriptionHandler;
import ch.valneza.unity.push.domain.SubscriptionHandler_Factory;
import ch.valneza.unity.push.domain.mapper.PushMessageMapper;
import ch.valneza.unity.push.domain.notification.ChannelBuilder;
import ch.valneza.unity.push.domain.notification.NotificationHandler;
import ch.valneza.unity.push.domain.utils.ConfigValidator;
import ch.valneza.unity.push.domain.utils.ConfigValidator_Factory;
import ch.valneza.unity.push.domain.utils.PushMessageValidator;
import ch.valneza.unity.push.domain.validator.CheckNotification;
import ch.valneza.unity.push.domain.validator.CheckNotification_Factory;
import ch.valneza.unity.push.service.PushLiveCycleHandler;
import ch.valneza.unity.push.service.PushLiveCycleHandler_Factory;
import ch.valneza.unity.push.service.PushMessagingService;
import ch.valneza.unity.push.service.PushMessagingService_MembersInjector;
import ch.valneza.unity.push.ui.dialog.IntentHelper;
import ch.valneza.unity.push.ui.dialog.IntentHelper_Factory;
import ch.valneza.unity.push.ui.notification.NotificationBuilder;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Objects;

import retrofit2.Retrofit;

/**
 * Implements PushComponents. Each instance owns its own set of cached singletons, so two built
 * components share nothing between them.
 */
public final class DaggerPushComponents implements PushComponents {
  /**
   * All providers are set in initialize. The DoubleCheck-wrapped ones cache their first result,
   * while the plain factory ones return a new object on every get().
   */
  private Provider<ApnsSettingsRepository> apnsSettingsRepositoryProvider;

  private Provider<AppInfoHelper> appInfoHelperProvider;

  private Provider<CheckNotification> checkNotificationProvider;

  private Provider<ConfigValidator> configValidatorProvider;

  private Provider<Context> provideContextProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Retrofit> provideRetrofit$unity_push_releaseProvider;

  private Provider<GetRequestRepository> getRequestRepositoryProvider;

  private Provider<PushApi> providePushApi$unity_push_releaseProvider;

  private Provider<PushGroupPreferenceUtils> pushGroupPreferenceUtilsProvider;

  private Provider<ObjectConverter> objectConverterProvider;

  private Provider<PushPreferenceUtils> pushPreferenceUtilsProvider;

  private Provider<SubscriptionHandler> subscriptionHandlerProvider;

  private Provider<TrackingPreferenceUtils> trackingPreferenceUtilsProvider;

  private Provider<URLReplacer> uRLReplacerProvider;

  private Provider<PushDispatchers> providePushDispatchersProvider;

  private Provider<TokenProvider> tokenProvider;

  private Provider<IntentHelper> intentHelperProvider;

  private Provider<PushSubscriptionsRepository> pushSubscriptionsRepositoryProvider;

  private Provider<TokenSender> tokenSenderProvider;

  private Provider<PushTokenHandler> pushTokenHandlerProvider;

  private Provider<TrackingApi> provideTrackingApi$unity_push_releaseProvider;

  private Provider<SendTokenHandler> sendTokenHandlerProvider;

  private Provider<PushLiveCycleHandler> pushLiveCycleHandlerProvider;

  private final DaggerPushComponents pushComponents = this;

  /**
   * Builds a new ApnsSettingsRepository on each call, with its own GetRequestRepository and
   * URLReplacer. Only PushPreferenceUtils is the component-wide cached instance.
   */
  private ApnsSettingsRepository apnsSettingsRepository() {
    return new ApnsSettingsRepository(getRequestRepository(), pushPreferenceUtilsProvider.get(), uRLReplacer());
  }

  private AppInfoHelper appInfoHelper() {
    return new AppInfoHelper(provideContextProvider.get());
  }

  /**
   * Each ChannelBuilder gets a fresh AppInfoHelper but the shared Context and PushPreferenceUtils.
   */
  private ChannelBuilder channelBuilder() {
    return new ChannelBuilder(provideContextProvider.get(), pushPreferenceUtilsProvider.get(), appInfoHelper());
  }

  private ConfigValidator configValidator() {
    return new ConfigValidator(objectConverterProvider.get());
  }

  /**
   * PushApi comes from a cached provider, so every GetRequestRepository wraps the same client,
   * built from the shared Retrofit.
   */
  private GetRequestRepository getRequestRepository() {
    return new GetRequestRepository(providePushApi$unity_push_releaseProvider.get());
  }

  /**
   * Order matters here. Each factory's create() receives the provider fields as they stand at that
   * moment, so a field must be assigned before any line that passes it. Moving the
   * objectConverterProvider line below the pushPreferenceUtilsProvider line, for example, would
   * hand that factory a null provider.
   */
  private void initialize(final MainModule mainModuleParam) {
    // Context and dispatchers come from the MainModule instance, which is the only module this
    // method takes. The other modules' factories are reached through static create() calls with no
    // instance.
    this.provideContextProvider = DoubleCheck.provider(MainModule_ProvideContextFactory.create(mainModuleParam));
    this.provideRetrofit$unity_push_releaseProvider = DoubleCheck.provider(PushWebModule_ProvideRetrofit$unity_push_releaseFactory.create());
    this.provideGsonProvider = DoubleCheck.provider(PushModule_ProvideGsonFactory.create());
    // ObjectConverter, and through it both preference utilities, uses the one cached Gson
    // instance.
    this.objectConverterProvider = DoubleCheck.provider(ObjectConverter_Factory.create(provideGsonProvider));
    this.pushPreferenceUtilsProvider = DoubleCheck.provider(PushPreferenceUtils_Factory.create(provideContextProvider, objectConverterProvider));
    this.providePushApi$unity_push_releaseProvider = DoubleCheck.provider(PushApiModule_ProvidePushApi$unity_push_releaseFactory.create(provideRetrofit$unity_push_releaseProvider));
    // Unwrapped factories such as this one build a new object on every get(). As a result,
    // GetRequestRepository, AppInfoHelper, URLReplacer and TokenSender objects are not shared
    // between their consumers.
    this.getRequestRepositoryProvider = GetRequestRepository_Factory.create(providePushApi$unity_push_releaseProvider);
    this.appInfoHelperProvider = AppInfoHelper_Factory.create(provideContextProvider);
    this.uRLReplacerProvider = URLReplacer_Factory.create(provideContextProvider, pushPreferenceUtilsProvider, appInfoHelperProvider);
    this.tokenSenderProvider = TokenSender_Factory.create(getRequestRepositoryProvider, pushPreferenceUtilsProvider, uRLReplacerProvider);
    this.pushGroupPreferenceUtilsProvider = DoubleCheck.provider(PushGroupPreferenceUtils_Factory.create(provideContextProvider, objectConverterProvider));
    // RawXmlParser_Factory.create() is passed inline and not stored in a field, so each
    // PushSubscriptionsRepository built from this factory gets its own parser.
    this.pushSubscriptionsRepositoryProvider = PushSubscriptionsRepository_Factory.create(providePushApi$unity_push_releaseProvider, pushPreferenceUtilsProvider, uRLReplacerProvider, RawXmlParser_Factory.create(), pushGroupPreferenceUtilsProvider);
    this.subscriptionHandlerProvider = SubscriptionHandler_Factory.create(pushSubscriptionsRepositoryProvider, pushPreferenceUtilsProvider);
    // Cached, so TokenProvider, PushTokenHandler, TrackingWorker, UnityPushApi and the
    // notification objects all receive the same PushDispatchers instance.
    this.providePushDispatchersProvider = DoubleCheck.provider(MainModule_ProvidePushDispatchersFactory.create(mainModuleParam));
    this.tokenProvider = TokenProvider_Factory.create(provideContextProvider, pushPreferenceUtilsProvider, providePushDispatchersProvider);
    this.apnsSettingsRepositoryProvider = ApnsSettingsRepository_Factory.create(getRequestRepositoryProvider, pushPreferenceUtilsProvider, uRLReplacerProvider);
    // PushTokenHandler takes seven dependencies. Its provider is not cached, so each get() yields
    // a new handler with fresh TokenSender, SubscriptionHandler, TokenProvider and
    // ApnsSettingsRepository objects, sharing only the cached preferences and dispatchers.
    this.pushTokenHandlerProvider = PushTokenHandler_Factory.create(pushPreferenceUtilsProvider, tokenSenderProvider, subscriptionHandlerProvider, pushGroupPreferenceUtilsProvider, tokenProvider, apnsSettingsRepositoryProvider, providePushDispatchersProvider);
    this.checkNotificationProvider = CheckNotification_Factory.create(provideContextProvider);
    this.intentHelperProvider = IntentHelper_Factory.create(provideContextProvider);
    this.configValidatorProvider = ConfigValidator_Factory.create(objectConverterProvider);
    // TrackingPreferenceUtils is cached, so the URLReplacer and ConfigValidator built for it are
    // made once, at its first get(), and stay with it.
    this.trackingPreferenceUtilsProvider = DoubleCheck.provider(TrackingPreferenceUtils_Factory.create(provideContextProvider, objectConverterProvider, uRLReplacerProvider, configValidatorProvider));
    // Cached, so UnityPushApi's lazy token handler and the lifecycle handler built from the next
    // provider reach the same SendTokenHandler.
    this.sendTokenHandlerProvider = DoubleCheck.provider(SendTokenHandler_Factory.create(pushTokenHandlerProvider, pushPreferenceUtilsProvider, tokenProvider));
    this.pushLiveCycleHandlerProvider = PushLiveCycleHandler_Factory.create(sendTokenHandlerProvider);
    // Built from the same cached Retrofit as PushApi, so both API clients and provideRetrofit()
    // share one Retrofit instance.
    this.provideTrackingApi$unity_push_releaseProvider = DoubleCheck.provider(PushApiModule_ProvideTrackingApi$unity_push_releaseFactory.create(provideRetrofit$unity_push_releaseProvider));
  }

  /**
   * Each injection builds a complete new graph through the private factory methods. The
   * TokenProvider injected here is a different object from the one inside the injected
   * PushTokenHandler, because tokenProvider() and pushTokenHandler() each construct their own.
   */
  private PushMessagingService injectPushMessagingService(PushMessagingService instance) {
    PushMessagingService_MembersInjector.injectTokenHandler(instance, pushTokenHandler());
    PushMessagingService_MembersInjector.injectNotificationHandler(instance, notificationHandler());
    PushMessagingService_MembersInjector.injectTokenProvider(instance, tokenProvider());
    return instance;
  }

  /**
   * TrackingWorker receives only cached instances, so every worker injected by the same component
   * shares one API client, converter, tracking preferences object and dispatchers object.
   */
  private TrackingWorker injectTrackingWorker(TrackingWorker instance) {
    TrackingWorker_MembersInjector.injectApi(instance, provideTrackingApi$unity_push_releaseProvider.get());
    TrackingWorker_MembersInjector.injectObjectConverter(instance, objectConverterProvider.get());
    TrackingWorker_MembersInjector.injectTrackingPrefs(instance, trackingPreferenceUtilsProvider.get());
    TrackingWorker_MembersInjector.injectPushDispatcher(instance, providePushDispatchersProvider.get());
    return instance;
  }

  /**
   * Values needed at once are passed as instances. The others are wrapped with DoubleCheck.lazy,
   * which defers creating them until the first Lazy.get() and then returns that same object on
   * later calls to that Lazy.
   */
  private UnityPushApi injectUnityPushApi(UnityPushApi instance) {
    UnityPushApi_MembersInjector.injectAppPreferences(instance, pushPreferenceUtilsProvider.get());
    UnityPushApi_MembersInjector.injectPushHandler(instance, DoubleCheck.lazy(pushTokenHandlerProvider));
    // configValidator() builds a fresh ConfigValidator on every injection, unlike the cached
    // TrackingPreferenceUtils set two lines below.
    UnityPushApi_MembersInjector.injectConfigValidator(instance, configValidator());
    UnityPushApi_MembersInjector.injectPlayServicesCheck(instance, DoubleCheck.lazy(checkNotificationProvider));
    UnityPushApi_MembersInjector.injectDialogHelper(instance, DoubleCheck.lazy(intentHelperProvider));
    UnityPushApi_MembersInjector.injectTrackingPrefs(instance, trackingPreferenceUtilsProvider.get());
    UnityPushApi_MembersInjector.injectLifecycleHandler(instance, DoubleCheck.lazy(pushLiveCycleHandlerProvider));
    UnityPushApi_MembersInjector.injectPushDispatchers(instance, providePushDispatchersProvider.get());
    UnityPushApi_MembersInjector.injectTokenHandler(instance, DoubleCheck.lazy(sendTokenHandlerProvider));
    return instance;
  }

  /**
   * Example: one call creates three separate AppInfoHelper objects. One is passed directly, one is
   * inside channelBuilder() and one is inside uRLReplacer(). Only the Context, preferences and
   * dispatchers are shared.
   */
  private NotificationBuilder notificationBuilder() {
    return new NotificationBuilder(provideContextProvider.get(), channelBuilder(), pushPreferenceUtilsProvider.get(), appInfoHelper(), providePushDispatchersProvider.get(), uRLReplacer());
  }

  /**
   * PushMessageValidator is constructed directly with no arguments. The mapper, tracking manager
   * and notification builder are new for each handler.
   */
  private NotificationHandler notificationHandler() {
    return new NotificationHandler(new PushMessageValidator(), pushMessageMapper(), trackingManager(), notificationBuilder());
  }

  private PushMessageMapper pushMessageMapper() {
    // Uses the cached Gson, the same one ObjectConverter wraps.
    return new PushMessageMapper(provideGsonProvider.get());
  }

  private TrackingManager trackingManager() {
    return new TrackingManager(objectConverterProvider.get(), providePushDispatchersProvider.get());
  }

  private PushSubscriptionsRepository pushSubscriptionsRepository() {
    // Same wiring as pushSubscriptionsRepositoryProvider, but built by hand for
    // subscriptionHandler(). The RawXmlParser is likewise new for each repository.
    return new PushSubscriptionsRepository(providePushApi$unity_push_releaseProvider.get(), pushPreferenceUtilsProvider.get(), uRLReplacer(), new RawXmlParser(), pushGroupPreferenceUtilsProvider.get());
  }

  private SubscriptionHandler subscriptionHandler() {
    return new SubscriptionHandler(pushSubscriptionsRepository(), pushPreferenceUtilsProvider.get());
  }

  private TokenSender tokenSender() {
    return new TokenSender(getRequestRepository(), pushPreferenceUtilsProvider.get(), uRLReplacer());
  }

  /**
   * Context, preferences and dispatchers are all cached, so separate TokenProvider objects still
   * read and write the same preference store.
   */
  private TokenProvider tokenProvider() {
    return new TokenProvider(provideContextProvider.get(), pushPreferenceUtilsProvider.get(), providePushDispatchersProvider.get());
  }

  /**
   * Example: one call builds three URLReplacer objects (in tokenSender(), in
   * pushSubscriptionsRepository() and in apnsSettingsRepository()) and two GetRequestRepository
   * objects. The two preference utilities and the dispatchers are shared.
   */
  private PushTokenHandler pushTokenHandler() {
    return new PushTokenHandler(pushPreferenceUtilsProvider.get(), tokenSender(), subscriptionHandler(), pushGroupPreferenceUtilsProvider.get(), tokenProvider(), apnsSettingsRepository(), providePushDispatchersProvider.get());
  }

  /**
   * Each URLReplacer gets a fresh AppInfoHelper plus the shared Context and PushPreferenceUtils.
   */
  private URLReplacer uRLReplacer() {
    return new URLReplacer(provideContextProvider.get(), pushPreferenceUtilsProvider.get(), appInfoHelper());
  }

  /**
   * The only way to obtain a component, because the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each injectTo overload forwards to its matching inject method. Java picks the overload from
   * the argument's static type.
   */
  @Override
  public void injectTo(PushMessagingService injection) {
    injectPushMessagingService(injection);
  }

  @Override
  public void injectTo(TrackingWorker injection) {
    injectTrackingWorker(injection);
  }

  @Override
  public void injectTo(UnityPushApi injection) {
    injectUnityPushApi(injection);
  }

  /**
   * Returns the cached Context from MainModule, the same object every consumer in the graph
   * received.
   */
  @Override
  public Context provideContext() {
    return provideContextProvider.get();
  }

  /**
   * Returns the same Retrofit instance that PushApi and TrackingApi were created from.
   */
  @Override
  public Retrofit provideRetrofit() {
    return provideRetrofit$unity_push_releaseProvider.get();
  }

  /**
   * Runs initialize once for this component, and nothing later reassigns the providers it sets.
   */
  private DaggerPushComponents(MainModule mainModuleParam) {
    initialize(mainModuleParam);

  }

  /**
   * Collects modules before build(). Only MainModule is stored, since only it supplies values the
   * component reads.
   */
  public static final class Builder {
    private MainModule mainModule;

    private Builder() {
    }

    public Builder mainModule(MainModule mainModule) {
      // Throws NullPointerException for null. Calling it again replaces the earlier module.
      Objects.requireNonNull(mainModule);
      this.mainModule = mainModule;
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder pushModule(PushModule pushModule) {
      // A null argument still throws NullPointerException, as in the two methods below.
      Objects.requireNonNull(pushModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder pushWebModule(PushWebModule pushWebModule) {
      Objects.requireNonNull(pushWebModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder pushApiModule(PushApiModule pushApiModule) {
      Objects.requireNonNull(pushApiModule);
      return this;
    }

    /**
     * Each successful call returns a new, independent component with its own cached singletons.
     */
    public PushComponents build() {
      // Throws IllegalStateException when mainModule() was never called.
      Preconditions.checkBuilderRequirement(mainModule, MainModule.class);
      return new DaggerPushComponents(mainModule);
    }
  }
}
