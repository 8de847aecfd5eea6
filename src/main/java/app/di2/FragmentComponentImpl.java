/*
 * Builds the dependencies for the app's fragments on top of an ActivityComponent, which is the
 * source of every shared object used here. Each inject overload fills one fragment type's fields.
 * It does this either by direct assignment or through Dagger MembersInjector helpers, using
 * objects fetched from the activity component or built fresh by the create helpers, which chain
 * into one another. The constructor assembles a graph of Provider objects: the static nested
 * suppliers each forward one activity-component call, and five factories are wrapped in
 * DoubleCheck so they are built once per component instance and shared across inject calls. Every
 * fetched value passes Objects.requireNonNull, so a null from the activity component surfaces as a
 * NullPointerException during injection rather than later inside a fragment.
 */
package app.di2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import ch.valneza.disco.di.componentes.ActivityComponent;
import ch.valneza.disco.di.componentes.FragmentComponent;
import ch.valneza.disco.domain.ScreenSharedModelManager;
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker;
import ch.valneza.disco.domain.bookmark.legacy.BookmarkMigrationManager;
import ch.valneza.disco.domain.feeds.EmbedsFeedsItemNetworkProcessor;
import ch.valneza.disco.domain.feeds.MostReadFeedsItemsNetworkProcessor;
import ch.valneza.disco.domain.feeds.NewestArticlesLightProcessor;
import ch.valneza.disco.domain.feeds.NewsletterFeedsItemNetworkProcessor;
import ch.valneza.disco.ui.screens.abo.details.InAppDetailsContainerFragment;
import ch.valneza.disco.ui.screens.bookmark.BookmarksFragment;
import ch.valneza.disco.ui.screens.comments.CommentsContainerFragment;
import ch.valneza.disco.ui.screens.feeds.FeedsFragment;
import ch.valneza.disco.ui.screens.feeds.FeedsViewModel;
import ch.valneza.disco.ui.screens.main.MainFragment;
import ch.valneza.disco.ui.screens.main.components.search.SearchComponent;
import ch.valneza.disco.ui.screens.menu.MenuFragment;
import ch.valneza.disco.ui.screens.paywallInfo.PaywallInfoFragment;
import ch.valneza.disco.ui.screens.paywallLogin.PaywallLoginContainerFragment;
import ch.valneza.disco.ui.screens.push.prompt.PushPromptFragment;
import ch.valneza.disco.ui.screens.settings.HiddenSettingsFragment;
import ch.valneza.disco.ui.screens.settings.SettingsFragment;
import ch.valneza.disco.ui.screens.story.DetailsViewModel;
import ch.valneza.disco.ui.screens.story.StoryDetailsFragment;
import ch.valneza.disco.ui.screens.webView.WebViewFragment;
import ch.valneza.unity.appreview.ui.AppReviewPromptDialogFragment;
import ch.valneza.unity.appreview.ui.AppReviewPromptDialogFragment_MembersInjector;
import ch.valneza.unity.disco.base.config.targets.TargetConfig;
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.disco.base.data.local.DiscoPreferences;
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;
import ch.valneza.unity.disco.base.domain.paywall.PaywallCredentialsProvider;
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils;
import ch.valneza.unity.disco.base.misc.cookies.CookiesUtils;
import ch.valneza.unity.domain.config.UnityDomainConfig;
import ch.valneza.unity.domain.misc.cookies.CustomCookiesManager;
import ch.valneza.unity.domain.misc.string.StringProvider;
import ch.valneza.unity.domain.misc.string.UnityStringSource;
import ch.valneza.unity.domain.misc.utils.DiscoTimeUtils;
import ch.valneza.unity.domain.usecases.bookmark.BookmarkManager;
import ch.valneza.unity.domain.usecases.video.VideoPortalUseCase;
import ch.valneza.unity.firebase.events.data.FirebaseRemoteConfigPreferences;
import ch.valneza.unity.firebase.events.data.FirebaseRemoteConfigPreferences_Factory;
import ch.valneza.unity.firebase.events.data.LocalConfigMessagesPreferences;
import ch.valneza.unity.firebase.events.data.LocalEventsPreferences;
import ch.valneza.unity.firebase.events.data.LocalEventsPreferences_Factory;
import ch.valneza.unity.firebase.events.domain.appStatusProvider.AppStatusProvider;
import ch.valneza.unity.firebase.events.misc.LocalAppEventsUtils;
import ch.valneza.unity.firebase.events.misc.LocalAppEventsUtils_Factory;
import ch.valneza.unity.inapp.domain.AboItemsController;
import ch.valneza.unity.inapp.domain.AboProductsManager;
import ch.valneza.unity.inapp.domain.app.CartBlancheLinksHandler;
import ch.valneza.unity.inapp.domain.billing.AdFreePassChecker;
import ch.valneza.unity.inapp.domain.billing.MonthlyPassChecker;
import ch.valneza.unity.inapp.domain.billing.MonthlyPassChecker_Factory;
import ch.valneza.unity.inapp.ui.InAppDetailsFragment;
import ch.valneza.unity.inapp.ui.InAppDetailsFragment_MembersInjector;
import ch.valneza.unity.inapp.ui.InAppFragmentListener;
import ch.valneza.unity.inapp.ui.abo.containers.AboActiveContainer;
import ch.valneza.unity.inapp.ui.onboarding.AboOnBoardingFragment;
import ch.valneza.unity.inapp.ui.onboarding.AboOnBoardingFragment_MembersInjector;
import ch.valneza.unity.inapp.ui.onboarding.AboOnBoardingViewModel;
import ch.valneza.unity.location.domain.location.LocationPermissionResponseTracker;
import ch.valneza.unity.location.prompt.domain.LocationPromptContentProvider;
import ch.valneza.unity.location.prompt.ui.LocationPromptDialogFragment;
import ch.valneza.unity.location.prompt.ui.LocationPromptDialogFragment_MembersInjector;
import ch.valneza.unity.paywall.config.UserProfileTargetConfig;
import ch.valneza.unity.paywall.data.local.PaywallEventsPreferences;
import ch.valneza.unity.paywall.data.local.PaywallEventsPreferences_Factory;
import ch.valneza.unity.paywall.ui.LoginFragment;
import ch.valneza.unity.paywall.ui.LoginFragment_MembersInjector;
import ch.valneza.unity.push.UnityPushApi;
import ch.valneza.unity.settings.misc.utils.UnitySettingsPreferenceUtils;
import ch.valneza.unity.settings.ui.UnityHiddenSettingsFragment_MembersInjector;
import ch.valneza.unity.settings.ui.UnitySettingsFragment_MembersInjector;
import ch.valneza.unity.settings.ui.navigation.UnitySettingsNavigator;
import ch.valneza.unity.settings.ui.tenant.TenantIdFragment_MembersInjector;
import ch.valneza.unity.settings.ui.tenant.TenantViewModel;
import ch.valneza.unity.ui.base.domain.AdStatusController;
import ch.valneza.unity.ui.base.domain.email.IntentUtils;
import ch.valneza.unity.ui.base.domain.email.UnitySupportEmailBuilder;
import ch.valneza.unity.ui.connectivity.NetworkUtils;
import ch.valneza.unity.ui.feature.ads.AdStateManager;
import ch.valneza.unity.ui.feature.articles.domain.ArticleLoadingController;
import ch.valneza.unity.ui.feature.articles.domain.PaginationHelper;
import ch.valneza.unity.ui.feature.articles.domain.PaginationTransformer;
import ch.valneza.unitysdk.config.EndpointConfigUtils;
import ch.valneza.unitysdk.config.UnityDataConfig;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils_Factory;
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;
import ch.valneza.unitystory.ui.UnityStoryDetailFragment_MembersInjector;

import app.di.providers.FragmentModule;
import app.di.providers.CiceroneRouterFactory;
import app.di.providers.FragmentNavigatorFactory;
import app.di.providers.InAppFragmentListenerFactory;
import app.di.providers.SupportEmailBuilderFactory;
import app.di.providers.SupportEmailModule;
import app.analytics.FirebaseUnityTrackingManager;
import app.feed.DateSectionHelper;
import app.feed.FeedDependencies;
import app.di.session.SessionComponentFactory;
import app.di.session.SupportEmailBuilder;
import app.feed.tracking.ApplicationContextModule;
import app.feed.tracking.ArticleCommentsUrlBuilder;
import app.feed.tracking.DateLabelFormatter;
import app.feed.tracking.ImageBlurrer;
import app.navigation2.CiceroneHolderProvider;
import app.article.navigation.ArticleClickHandler;
import app.article.navigation.NavigationHost;
import app.navigation.cicerone.details.WebViewNavigator;
import app.navigation3.TopNavigatorController;
import app.ui.abo.details.BookmarkPresenter;
import app.ui.abo.details.InAppDetailsNavigatorFactory;
import app.ui.bookmark.BookmarksController;
import disco.main.listeners.CategoryViewModel;
import app.main.category.CategoryNavigator;
import app.main.category.MainComponentFactory;
import app.ui.search.listeners.SearchViewModel;
import ch.valneza.disco.ui.screens.offlinePrompt.OfflinePromptFragment;
import app.paywall2.PaywallInfoPresenter;
import app.paywall.ui.PaywallInfoController;
import app.paywall.info.PaywallInfoMapper;
import app.push.prompt.PushPromptViewModel;
import app.settings.listeners.TenantSettingsFragment;
import app.settings.listeners.TopNavigatorHolder;
import app.ui.webview.ShareDelegate;
import app.ui.webview.WebViewModel;
import app.paywall.logging.PaywallEventsHelper;
import app.paywall.logging.PaywallEventsLoggerFactory;

import java.util.Objects;
import androidx.fragment.app.FragmentActivity;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Implements FragmentComponent by delegating almost everything to one ActivityComponent. Objects
 * built through plain new or the create helpers are fresh per call, while the DoubleCheck-wrapped
 * providers keep one instance for as long as this component object lives.
 */
public final class FragmentComponentImpl implements FragmentComponent {

    /**
     * The parent component, final and stored first in the constructor because every supplier and
     * create helper reads from it; a component instance therefore stays bound to the same activity
     * component for its whole life.
     */
    public final ActivityComponent activityComponent;
    /**
     * This provider and the six after it are read only by MainComponentFactory in the constructor
     * (some also by later factories); no inject method calls get() on them directly.
     */
    public Provider<CategoryViewModel> mainViewModelProvider;
    public Provider<ScreenSharedModelManager> screenSharedModelManagerProvider;
    public Provider<StringProvider> stringProviderProvider;
    public Provider<TopNavigatorController> topNavigatorControllerProvider;
    public Provider<FirebaseScreenViewTracker> screenViewTrackerProvider;
    public Provider<FirebaseUnityTrackingManager> firebaseEventsTrackerProvider;
    public Provider<NavigationHost> mainNavigatorControllerProvider;
    /**
     * Holds the DoubleCheck-wrapped MainComponentFactory, so the first get() builds the navigator
     * and later calls return that same object; inject(MainFragment) is its reader here.
     */
    public Provider<CategoryNavigator> categoryNavigatorProvider;
    /**
     * Feeds only CiceroneRouterFactory; it forwards to provideFragmentActivity each time get() is
     * called.
     */
    public Provider<FragmentActivity> fragmentActivityProvider;
    /**
     * DoubleCheck-wrapped router factory; inject(StoryDetailsFragment) calls get() twice and
     * receives the same instance both times.
     */
    public Provider<WebViewNavigator> webViewNavigatorProvider;
    public Provider<Activity> activityProvider;
    /**
     * Typed as BookmarkPresenter but filled by InAppDetailsNavigatorFactory; it is not wrapped in
     * DoubleCheck, and its only consumer is the in-app listener factory.
     */
    public Provider<BookmarkPresenter> inAppDetailsNavigatorProvider;
    /**
     * DoubleCheck-wrapped, so every InAppDetailsFragment injected through this component receives
     * the same listener object.
     */
    public Provider<InAppFragmentListener> inAppFragmentListenerProvider;
    public Provider<Context> contextProvider;
    public Provider<UnityDomainConfig> domainConfigProvider;
    public Provider<UnityPushApi> pushApiProvider;
    public Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider;
    public Provider<UserStatusProvider> userStatusProvider;
    public Provider<PaywallUtils> paywallUtilsProvider;
    public Provider<ObjectToStringConverter> converterProvider;
    /**
     * This and the following event and preference providers are not wrapped in DoubleCheck here;
     * they exist only to feed LocalAppEventsUtils and the session factory in the constructor.
     */
    public Provider<FirebaseRemoteConfigPreferences> remoteConfigPreferencesProvider;
    public Provider<LocalEventsPreferences> localEventsPreferencesProvider;
    public Provider<AppStatusProvider> appStatusProvider;
    public Provider<LocalAppEventsUtils> localAppEventsUtilsProvider;
    public Provider<PaywallEventsPreferences> paywallEventsPreferencesProvider;
    public Provider<PaywallEventsHelper> paywallEventsHelperProvider;
    public Provider<AboProductsManager> aboProductsManagerProvider;
    public Provider<Application> applicationProvider;
    public Provider<UnityDataConfig> unityDataConfigProvider;
    public Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider;
    public Provider<AdStatusController> adStatusControllerProvider;
    /**
     * Holds the SessionComponentFactory result typed as SupportEmailBuilder; read only by
     * SupportEmailBuilderFactory during construction.
     */
    public Provider<SupportEmailBuilder> trackingHelperProvider;
    /**
     * DoubleCheck-wrapped builder shared by the IntentUtils objects that
     * inject(AppReviewPromptDialogFragment) and inject(SettingsFragment) create on each call.
     */
    public Provider<UnitySupportEmailBuilder> supportEmailBuilderProvider;
    /**
     * DoubleCheck-wrapped, so HiddenSettingsFragment and TenantSettingsFragment injected through
     * one component share a single navigator.
     */
    public Provider<UnitySettingsNavigator> settingsNavigatorProvider;

    /**
     * The two modules are only passed into factories: fragmentModuleParam reaches the router,
     * in-app listener and settings navigator factories, supportEmailModuleParam only the support
     * email factory. Assignment order matters because each factory receives the current value of
     * the fields it is given, and a field still null at that moment would stay null inside the
     * factory.
     */
    public FragmentComponentImpl(FragmentModule fragmentModuleParam,
                                 SupportEmailModule supportEmailModuleParam,
                                 ActivityComponent activityComponentParam) {
        // Must come first: every supplier constructed below captures this reference, and the
        // create helpers and inject methods read it later.
        this.activityComponent = activityComponentParam;
        // The thin suppliers only store the activity component; nothing is fetched from it until
        // something calls get().
        this.mainViewModelProvider = new MainViewModelSupplier(this.activityComponent);
        this.screenSharedModelManagerProvider = new ScreenSharedModelManagerSupplier(this.activityComponent);
        this.stringProviderProvider = new StringProviderSupplier(this.activityComponent);
        this.topNavigatorControllerProvider = new TopNavigatorControllerSupplier(this.activityComponent);
        this.screenViewTrackerProvider = new ScreenViewTrackerSupplier(this.activityComponent);
        this.firebaseEventsTrackerProvider = new FirebaseEventsTrackerSupplier(this.activityComponent);
        this.mainNavigatorControllerProvider = new MainNavigatorControllerSupplier(this.activityComponent);
        // Receives seven providers in a fixed argument order; a change to MainComponentFactory's
        // constructor must be matched here.
        Provider categoryNavigatorFactory = new MainComponentFactory(this.mainViewModelProvider, this.screenSharedModelManagerProvider, this.stringProviderProvider, this.topNavigatorControllerProvider, this.screenViewTrackerProvider, this.firebaseEventsTrackerProvider, this.mainNavigatorControllerProvider);
        // Factories are wrapped in the caching provider unless they already are one.
        this.categoryNavigatorProvider = DoubleCheck.provider(categoryNavigatorFactory);
        // Needed by the router factory on the next lines, so it is assigned before them.
        this.fragmentActivityProvider = new FragmentActivityProvider(this.activityComponent);
        // The static INSTANCE is passed by every component instance, so all of them hand the same
        // holder to their router factories.
        CiceroneHolderProvider ciceroneHolderProvider = CiceroneHolderProvider.Holder.INSTANCE;
        // Built from the fragment module, the fragment activity supplier and the shared holder;
        // the raw Provider type is narrowed only when assigned to the typed field below.
        Provider webViewNavigatorFactory = new CiceroneRouterFactory(fragmentModuleParam, this.fragmentActivityProvider, ciceroneHolderProvider);
        // Caching here is what makes the two webViewNavigatorProvider.get() calls in
        // inject(StoryDetailsFragment) yield one object.
        this.webViewNavigatorProvider = DoubleCheck.provider(webViewNavigatorFactory);

        // Feeds only InAppDetailsNavigatorFactory on the next line.
        this.activityProvider = new ActivityProvider(this.activityComponent);
        // Not cached itself, but it is only reached through the cached listener below, so the
        // listener built on the first get() is reused.
        this.inAppDetailsNavigatorProvider = new InAppDetailsNavigatorFactory(this.activityProvider, this.topNavigatorControllerProvider);
        // Must follow the details navigator assignment, since the factory takes that provider as
        // its dependency.
        Provider inAppFragmentListenerFactory = new InAppFragmentListenerFactory(fragmentModuleParam, this.inAppDetailsNavigatorProvider);
        this.inAppFragmentListenerProvider = DoubleCheck.provider(inAppFragmentListenerFactory);
        // This group of suppliers feeds the preference factories and the session factory; each is
        // assigned before the factory lines that take it.
        this.contextProvider = new ContextProvider(this.activityComponent);
        this.domainConfigProvider = new DomainConfigProvider(this.activityComponent);
        this.pushApiProvider = new PushApiProvider(this.activityComponent);
        this.firebaseConfigValuesProvider = new FirebaseConfigValuesProviderSupplier(this.activityComponent);
        this.userStatusProvider = new UserStatusProviderSupplier(this.activityComponent);
        this.paywallUtilsProvider = new PaywallUtilsProvider(this.activityComponent);
        this.converterProvider = new ConverterProvider(this.activityComponent);
        // Both preference factories take the same context and converter suppliers, so those two
        // must already be assigned here.
        this.remoteConfigPreferencesProvider = FirebaseRemoteConfigPreferences_Factory.create(this.contextProvider, this.converterProvider);
        this.localEventsPreferencesProvider = LocalEventsPreferences_Factory.create(this.contextProvider, this.converterProvider);
        this.appStatusProvider = new AppStatusProviderSupplier(this.activityComponent);
        // Combines the two preference providers with app status and context; it needs all four
        // assigned above before it can be created.
        this.localAppEventsUtilsProvider = LocalAppEventsUtils_Factory.create(this.remoteConfigPreferencesProvider, this.localEventsPreferencesProvider, this.appStatusProvider, this.contextProvider);
        // Context is the only input; the result feeds the paywall events logger factory on the
        // next line.
        this.paywallEventsPreferencesProvider = PaywallEventsPreferences_Factory.create(this.contextProvider);
        this.paywallEventsHelperProvider = new PaywallEventsLoggerFactory(this.paywallEventsPreferencesProvider);
        this.aboProductsManagerProvider = new AboProductsManagerProvider(this.activityComponent);
        this.applicationProvider = new ApplicationProvider(this.activityComponent);
        this.unityDataConfigProvider = new UnityDataConfigProvider(this.activityComponent);
        // Builds UnityPreferenceUtils from the same application and data-config sources that
        // createUnityPreferenceUtils uses, but through a provider chain that only the session
        // factory reads.
        this.unityPreferenceUtilsProvider = UnityPreferenceUtils_Factory.create(this.applicationProvider, this.unityDataConfigProvider);
        this.adStatusControllerProvider = new AdStatusControllerProvider(this.activityComponent);
        // Takes thirteen providers, including a MonthlyPassChecker factory that needs no inputs;
        // every provider it takes is assigned above, so this line has to stay after them.
        this.trackingHelperProvider = new SessionComponentFactory(this.contextProvider, this.domainConfigProvider, this.stringProviderProvider, this.pushApiProvider, this.firebaseConfigValuesProvider, this.userStatusProvider, this.paywallUtilsProvider, this.localAppEventsUtilsProvider, this.paywallEventsHelperProvider, MonthlyPassChecker_Factory.create(), this.aboProductsManagerProvider, this.unityPreferenceUtilsProvider, this.adStatusControllerProvider);
        // Wraps the session result into the support email builder through the support email
        // module.
        Provider supportEmailBuilderFactory = new SupportEmailBuilderFactory(supportEmailModuleParam, this.trackingHelperProvider);
        // Caching means the session factory chain above is no longer asked once the first
        // UnitySupportEmailBuilder exists.
        this.supportEmailBuilderProvider = DoubleCheck.provider(supportEmailBuilderFactory);
        // Depends only on the fragment module and the top navigator supplier.
        Provider settingsNavigatorFactory = new FragmentNavigatorFactory(fragmentModuleParam, this.topNavigatorControllerProvider);
        // Cached so both settings screens read the same navigator.
        this.settingsNavigatorProvider = DoubleCheck.provider(settingsNavigatorFactory);
    }

    /**
     * Builds a new CookiesUtils on every call. The endpoint part comes from
     * createEndpointConfigUtils, which in turn builds a fresh UnityPreferenceUtils, and the cookie
     * manager wraps the context and the webkit cookie proxy. Used by inject(WebViewFragment) and
     * inject(LoginFragment).
     */
    public final CookiesUtils createCookiesUtils() {
        return new CookiesUtils(createEndpointConfigUtils(), new CustomCookiesManager(
                Objects.requireNonNull(this.activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideWebkitCookieProxy(), "Cannot return null from a non-@Nullable component method")));
    }

    /**
     * Returns a new FeedDependencies each call, each with its own DiscoTimeUtils from
     * createDiscoTimeUtils; inject(FeedsFragment) calls this three times and so receives three
     * separate objects.
     */
    public final FeedDependencies createContentUtils() {
        return new FeedDependencies(createDiscoTimeUtils(),
                Objects.requireNonNull(this.activityComponent.providePaywallConfig(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideAssetsDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * A fresh DiscoPreferences over the activity context on each call; used by the offline prompt,
     * feeds and push prompt injections.
     */
    public final DiscoPreferences createDiscoPreferences() {
        return new DiscoPreferences(Objects.requireNonNull(this.activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Combines domain config and context into a new DiscoTimeUtils; reached from
     * createContentUtils and from the date helpers in the feeds and bookmarks injections.
     */
    public final DiscoTimeUtils createDiscoTimeUtils() {
        return new DiscoTimeUtils(
                Objects.requireNonNull(this.activityComponent.provideUnityDomainConfig(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Pairs a new UnityPreferenceUtils with the Firebase config values provider; both
     * createCookiesUtils and createAppConfigHelper go through here, so each of their calls also
     * builds new preference utils.
     */
    public final EndpointConfigUtils createEndpointConfigUtils() {
        return new EndpointConfigUtils(createUnityPreferenceUtils(),
                Objects.requireNonNull(this.activityComponent.provideUnityFBConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Assembles the paywall presenter from activity-scoped objects plus a PaywallInfoMapper.
     * providePaywallManager is called twice and createUserProfileTargetConfig twice, so the mapper
     * and the presenter receive two distinct UserProfileTargetConfig objects, each with its own
     * TargetConfig and UnityPreferenceUtils.
     */
    public final PaywallInfoPresenter createPaywallPresenter() {
        return new PaywallInfoPresenter(
                Objects.requireNonNull(this.activityComponent.providePaywallManager(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideTopNavigatorController(), "Cannot return null from a non-@Nullable component method"),
                new PaywallInfoMapper(
                        Objects.requireNonNull(this.activityComponent.provideStringProvider(), "Cannot return null from a non-@Nullable component method"),
                        Objects.requireNonNull(this.activityComponent.providePaywallManager(), "Cannot return null from a non-@Nullable component method"),
                        createUserProfileTargetConfig()),
                Objects.requireNonNull(this.activityComponent.provideActivity(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideDiscoAppNavigator(), "Cannot return null from a non-@Nullable component method"),
                createUserProfileTargetConfig(),
                Objects.requireNonNull(this.activityComponent.provideMainViewModel(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * New TargetConfig over context and a fresh UnityPreferenceUtils; inject(LoginFragment) calls
     * it twice, once directly and once inside PaywallCredentialsProvider, giving two instances.
     */
    public final TargetConfig createTargetConfig() {
        return new TargetConfig(
                Objects.requireNonNull(this.activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method"),
                createUnityPreferenceUtils());
    }

    /**
     * The base of several chains (endpoint config, target config, cookies, comment URLs). Every
     * call creates a new object from the application and the Unity data config, so callers never
     * share one through this method.
     */
    public final UnityPreferenceUtils createUnityPreferenceUtils() {
        return new UnityPreferenceUtils(
                Objects.requireNonNull(this.activityComponent.provideApplication(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideUnityDataConfig(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Returns an ArticleCommentsUrlBuilder over context and a fresh EndpointConfigUtils; assigned
     * to SettingsFragment.extraConfigurator and StoryDetailsFragment.urlUtils, and passed to
     * FeedsViewModel.
     */
    public final ArticleCommentsUrlBuilder createAppConfigHelper() {
        return new ArticleCommentsUrlBuilder(
                Objects.requireNonNull(this.activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method"),
                createEndpointConfigUtils());
    }

    /**
     * Combines paywall utils and Firebase config values with a fresh TargetConfig; used by the
     * paywall presenter, the paywall info controller and AboActiveContainer.
     */
    public final UserProfileTargetConfig createUserProfileTargetConfig() {
        return new UserProfileTargetConfig(
                Objects.requireNonNull(this.activityComponent.providePaywallUtils(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideFirebaseConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"),
                createTargetConfig());
    }

    /**
     * Builds a BookmarkManager from the two bookmark DAOs, the bookmark database, the converter
     * and the app dispatchers; inject(BookmarksFragment) calls it twice, so its view model and
     * migration manager hold different managers.
     */
    public final BookmarkManager createBookmarkManager() {
        return new BookmarkManager(
                Objects.requireNonNull(this.activityComponent.provideBookmarkDao(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideBookmarkDetailsDao(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideBookmarkDatabase(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideObjectToStringConverter(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.getAppDispatchers(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Returns an ArticleClickHandler built from nine inputs, one of them a new NetworkUtils over
     * the application; both the story details and feeds injections call it, each getting its own
     * handler.
     */
    public final ArticleClickHandler createNavigator() {
        return new ArticleClickHandler(
                Objects.requireNonNull(this.activityComponent.provideTopNavigatorController(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideScreenSharedModelManager(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideDiscoAppNavigator(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.providePaywallManager(), "Cannot return null from a non-@Nullable component method"),
                new NetworkUtils(Objects.requireNonNull(this.activityComponent.provideApplication(), "Cannot return null from a non-@Nullable component method")),
                Objects.requireNonNull(this.activityComponent.provideDialogHelper(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideUserStatusProvider(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideArticleActivityRepository(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.providePaywallConfig(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * New handler over the activity, the app navigator and the domain config on every call; used
     * by AboActiveContainer and PaywallInfoController.
     */
    public final CartBlancheLinksHandler createCartBlancheLinksHandler() {
        return new CartBlancheLinksHandler(
                Objects.requireNonNull(this.activityComponent.provideActivity(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideAppNavigator(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideUnityDomainConfig(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Sets three fields by direct assignment; each value comes straight from the activity
     * component with the usual non-null check.
     */
    @Override
    public void inject(InAppDetailsContainerFragment inAppDetailsContainerFragment) {
        inAppDetailsContainerFragment.screenViewTracker = Objects.requireNonNull(
                this.activityComponent.provideFirebaseScreenViewTracker(), "Cannot return null from a non-@Nullable component method");
        inAppDetailsContainerFragment.discoFirebaseEventsController = Objects.requireNonNull(
                this.activityComponent.provideDiscoFirebaseEventsController(), "Cannot return null from a non-@Nullable component method");
        inAppDetailsContainerFragment.userStatusProvider = Objects.requireNonNull(
                this.activityComponent.provideUserStatusProvider(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Fills the fields through InAppDetailsFragment_MembersInjector, one static call per field;
     * the calls are independent of each other, so their order carries no meaning.
     */
    @Override
    public void inject(InAppDetailsFragment inAppDetailsFragment) {
        // The products manager is fetched from the activity component again for AboItemsController
        // and AboActiveContainer below; whether those calls return the same object is up to the
        // activity component.
        InAppDetailsFragment_MembersInjector.injectAboProductsManager(inAppDetailsFragment, Objects.requireNonNull(this.activityComponent.provideAboProductsManager(), "Cannot return null from a non-@Nullable component method"));
        InAppDetailsFragment_MembersInjector.injectInAppPurchaseResultManager(inAppDetailsFragment, Objects.requireNonNull(this.activityComponent.provideInAppPurchaseResultManager(), "Cannot return null from a non-@Nullable component method"));
        // AboItemsController gets its own new AdFreePassChecker over context and its own new
        // MonthlyPassChecker.
        InAppDetailsFragment_MembersInjector.injectAboItemsController(inAppDetailsFragment, new AboItemsController(
                Objects.requireNonNull(this.activityComponent.provideInAppManager(), "Cannot return null from a non-@Nullable component method"),
                new AdFreePassChecker(Objects.requireNonNull(this.activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method")),
                new MonthlyPassChecker(),
                Objects.requireNonNull(this.activityComponent.provideAboProductsManager(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideUserStatusProvider(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideStringProvider(), "Cannot return null from a non-@Nullable component method")));
        InAppDetailsFragment_MembersInjector.injectBaseStatisticsManager(inAppDetailsFragment, Objects.requireNonNull(this.activityComponent.provideBaseStatisticsManager(), "Cannot return null from a non-@Nullable component method"));
        InAppDetailsFragment_MembersInjector.injectUserStatusProvider(inAppDetailsFragment, Objects.requireNonNull(this.activityComponent.provideUserStatusProvider(), "Cannot return null from a non-@Nullable component method"));
        InAppDetailsFragment_MembersInjector.injectPaywallStateListenersUpdater(inAppDetailsFragment, Objects.requireNonNull(this.activityComponent.providePaywallStateListenersUpdater(), "Cannot return null from a non-@Nullable component method"));
        InAppDetailsFragment_MembersInjector.injectInAppManager(inAppDetailsFragment, Objects.requireNonNull(this.activityComponent.provideInAppManager(), "Cannot return null from a non-@Nullable component method"));
        // The only place the cached in-app listener is handed out; each injected
        // InAppDetailsFragment receives the same instance.
        InAppDetailsFragment_MembersInjector.injectAboFragmentListener(inAppDetailsFragment, this.inAppFragmentListenerProvider.get());
        // AboActiveContainer mixes activity-scoped objects with three freshly built helpers:
        // endpoint config, the links handler and the user profile target config.
        InAppDetailsFragment_MembersInjector.injectAboActiveContainer(inAppDetailsFragment, new AboActiveContainer(
                Objects.requireNonNull(this.activityComponent.provideStringProvider(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideActivity(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideAboProductsManager(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideUserStatusProvider(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideUnityDomainConfig(), "Cannot return null from a non-@Nullable component method"),
                createEndpointConfigUtils(), createCartBlancheLinksHandler(), createUserProfileTargetConfig()));
        // A separate MonthlyPassChecker from the one inside AboItemsController above, so the
        // fragment and the controller hold different checkers.
        InAppDetailsFragment_MembersInjector.injectMonthlyPassChecker(inAppDetailsFragment, new MonthlyPassChecker());
    }

    /**
     * Injects three members through AppReviewPromptDialogFragment_MembersInjector.
     */
    @Override
    public void inject(AppReviewPromptDialogFragment appReviewPromptDialogFragment) {
        AppReviewPromptDialogFragment_MembersInjector.injectUnityFBConfigValuesProvider(appReviewPromptDialogFragment, Objects.requireNonNull(this.activityComponent.provideUnityFBConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"));
        // IntentUtils is new on every injection, but the support email builder inside it comes
        // from the cached provider and is shared with SettingsFragment.
        AppReviewPromptDialogFragment_MembersInjector.injectIntentUtils(appReviewPromptDialogFragment, new IntentUtils(this.supportEmailBuilderProvider.get()));
        AppReviewPromptDialogFragment_MembersInjector.injectFirebaseStatisticsManager(appReviewPromptDialogFragment, Objects.requireNonNull(this.activityComponent.provideUnityTrackingManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Sets the UnitySettingsFragment_MembersInjector members first and then the fields assigned
     * directly.
     */
    @Override
    public void inject(SettingsFragment settingsFragment) {
        UnitySettingsFragment_MembersInjector.injectUnityTrackingManager(settingsFragment, Objects.requireNonNull(this.activityComponent.provideUnityTrackingManager(), "Cannot return null from a non-@Nullable component method"));
        // UnitySettingsPreferenceUtils is created fresh around the application on each injection.
        UnitySettingsFragment_MembersInjector.injectPreferenceUtils(settingsFragment, new UnitySettingsPreferenceUtils(Objects.requireNonNull(this.activityComponent.provideApplication(), "Cannot return null from a non-@Nullable component method")));
        UnitySettingsFragment_MembersInjector.injectUnityPreferenceUtils(settingsFragment, createUnityPreferenceUtils());
        UnitySettingsFragment_MembersInjector.injectIntentUtils(settingsFragment, new IntentUtils(this.supportEmailBuilderProvider.get()));
        UnitySettingsFragment_MembersInjector.injectTypeConverter(settingsFragment, Objects.requireNonNull(this.activityComponent.provideObjectToStringConverter(), "Cannot return null from a non-@Nullable component method"));
        UnitySettingsFragment_MembersInjector.injectUnityTargetConfig(settingsFragment, Objects.requireNonNull(this.activityComponent.provideUnityTargetConfig(), "Cannot return null from a non-@Nullable component method"));
        UnitySettingsFragment_MembersInjector.injectUnityDomainConfig(settingsFragment, Objects.requireNonNull(this.activityComponent.provideUnityDomainConfig(), "Cannot return null from a non-@Nullable component method"));
        UnitySettingsFragment_MembersInjector.injectUnityFBConfigValuesProvider(settingsFragment, Objects.requireNonNull(this.activityComponent.provideUnityFBConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"));
        // The view model is a new TopNavigatorHolder wrapping the activity's top navigator
        // controller.
        settingsFragment.viewModel = new TopNavigatorHolder(Objects.requireNonNull(this.activityComponent.provideTopNavigatorController(), "Cannot return null from a non-@Nullable component method"));
        settingsFragment.firebaseScreenViewTracker = Objects.requireNonNull(this.activityComponent.provideFirebaseScreenViewTracker(), "Cannot return null from a non-@Nullable component method");
        settingsFragment.nightModeConfigurator = Objects.requireNonNull(this.activityComponent.provideNightModeConfigurator(), "Cannot return null from a non-@Nullable component method");
        // Receives the ArticleCommentsUrlBuilder returned by createAppConfigHelper.
        settingsFragment.extraConfigurator = createAppConfigHelper();
    }

    /**
     * Mostly activity-scoped objects, plus a fresh UnityPreferenceUtils and the cached settings
     * navigator shared with TenantSettingsFragment.
     */
    @Override
    public void inject(HiddenSettingsFragment hiddenSettingsFragment) {
        UnityHiddenSettingsFragment_MembersInjector.injectPreferenceUtils(hiddenSettingsFragment, createUnityPreferenceUtils());
        UnityHiddenSettingsFragment_MembersInjector.injectAdsManager(hiddenSettingsFragment, Objects.requireNonNull(this.activityComponent.provideAdsManager(), "Cannot return null from a non-@Nullable component method"));
        UnityHiddenSettingsFragment_MembersInjector.injectUnitySettingsNavigator(hiddenSettingsFragment, this.settingsNavigatorProvider.get());
        UnityHiddenSettingsFragment_MembersInjector.injectUnityTargetConfig(hiddenSettingsFragment, Objects.requireNonNull(this.activityComponent.provideUnityTargetConfig(), "Cannot return null from a non-@Nullable component method"));
        UnityHiddenSettingsFragment_MembersInjector.injectUnityBrivetroManager(hiddenSettingsFragment, Objects.requireNonNull(this.activityComponent.provideUnityBrivetroManager(), "Cannot return null from a non-@Nullable component method"));
        UnityHiddenSettingsFragment_MembersInjector.injectUnityRepository(hiddenSettingsFragment, Objects.requireNonNull(this.activityComponent.getUnityRepository(), "Cannot return null from a non-@Nullable component method"));
        UnityHiddenSettingsFragment_MembersInjector.injectCacheDaoWrapper(hiddenSettingsFragment, Objects.requireNonNull(this.activityComponent.provideCacheDaoWrapper(), "Cannot return null from a non-@Nullable component method"));
        UnityHiddenSettingsFragment_MembersInjector.injectIAnalyticsSdk(hiddenSettingsFragment, Objects.requireNonNull(this.activityComponent.provideIAnalyticsSdk(), "Cannot return null from a non-@Nullable component method"));
        // Assigned directly rather than through the hidden-settings MembersInjector used above.
        hiddenSettingsFragment.paywallUtils = Objects.requireNonNull(this.activityComponent.providePaywallUtils(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Each call builds a new WebViewModel, CookiesUtils and ShareDelegate; the remaining fields
     * come from the activity component.
     */
    @Override
    public void inject(WebViewFragment webViewFragment) {
        webViewFragment.screenViewTracker = Objects.requireNonNull(
                this.activityComponent.provideFirebaseScreenViewTracker(), "Cannot return null from a non-@Nullable component method");
        // The view model wraps the application in a new ApplicationContextModule and takes the top
        // navigator controller.
        webViewFragment.viewModel = new WebViewModel(
                new ApplicationContextModule(
                        Objects.requireNonNull(
                                this.activityComponent.provideApplication(), "Cannot return null from a non-@Nullable component method")),
                Objects.requireNonNull(
                        this.activityComponent.provideTopNavigatorController(), "Cannot return null from a non-@Nullable component method"));
        webViewFragment.userAgentUtils = Objects.requireNonNull(
                this.activityComponent.provideUnityUserAgentUtils(), "Cannot return null from a non-@Nullable component method");
        // provideShareUtils is fetched twice in this method, once for shareController and once
        // inside ShareDelegate below.
        webViewFragment.shareController = Objects.requireNonNull(
                this.activityComponent.provideShareUtils(), "Cannot return null from a non-@Nullable component method");
        // Goes through createCookiesUtils, so every injection builds its own endpoint config,
        // preference utils and cookie manager.
        webViewFragment.cookiesUtils = createCookiesUtils();
        webViewFragment.shareHandler = new ShareDelegate(
                Objects.requireNonNull(
                        this.activityComponent.provideShareUtils(), "Cannot return null from a non-@Nullable component method"));
        webViewFragment.trackingManager = Objects.requireNonNull(
                this.activityComponent.provideUnityTrackingManager(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Fills the UnityStoryDetailFragment_MembersInjector members first, then a long list of fields
     * by direct assignment, including a freshly built DetailsViewModel.
     */
    @Override
    public void inject(StoryDetailsFragment storyDetailFragment) {
        UnityStoryDetailFragment_MembersInjector.injectRemoteConfigValues(storyDetailFragment, Objects.requireNonNull(this.activityComponent.provideUnityFBConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"));
        UnityStoryDetailFragment_MembersInjector.injectUnityTargetConfig(storyDetailFragment, Objects.requireNonNull(this.activityComponent.provideUnityTargetConfig(), "Cannot return null from a non-@Nullable component method"));
        UnityStoryDetailFragment_MembersInjector.injectUnityPreferenceUtils(storyDetailFragment, createUnityPreferenceUtils());
        UnityStoryDetailFragment_MembersInjector.injectTrackingManager(storyDetailFragment, Objects.requireNonNull(this.activityComponent.provideUnityTrackingManager(), "Cannot return null from a non-@Nullable component method"));
        UnityStoryDetailFragment_MembersInjector.injectUnityBrivetroManager(storyDetailFragment, Objects.requireNonNull(this.activityComponent.provideUnityBrivetroManager(), "Cannot return null from a non-@Nullable component method"));
        // VideoPortalUseCase is new per injection and wraps the Firebase config values provider,
        // which is also fetched separately for the two injector calls around it.
        UnityStoryDetailFragment_MembersInjector.injectVideoPortalUseCase(storyDetailFragment, new VideoPortalUseCase(Objects.requireNonNull(this.activityComponent.provideUnityFBConfigValuesProvider(), "Cannot return null from a non-@Nullable component method")));
        UnityStoryDetailFragment_MembersInjector.injectAdStatusController(storyDetailFragment, Objects.requireNonNull(this.activityComponent.provideAdStatusController(), "Cannot return null from a non-@Nullable component method"));
        UnityStoryDetailFragment_MembersInjector.injectUnityFBConfigValuesProvider(storyDetailFragment, Objects.requireNonNull(this.activityComponent.provideUnityFBConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"));
        storyDetailFragment.dbLiveDataUtils = Objects.requireNonNull(this.activityComponent.provideDBLiveDataUtils(), "Cannot return null from a non-@Nullable component method");
        storyDetailFragment.userAgentUtils = Objects.requireNonNull(this.activityComponent.provideUnityUserAgentUtils(), "Cannot return null from a non-@Nullable component method");
        // Only checked, not stored.
        Objects.requireNonNull(this.activityComponent.provideDeviceConfiguration(), "Cannot return null from a non-@Nullable component method");
        // DetailsViewModel takes twelve arguments; its navigator argument is the cached router,
        // the same object assigned to detailsNavigatorController below.
        storyDetailFragment.detailsViewModel = new DetailsViewModel(
                Objects.requireNonNull(this.activityComponent.providePaywallManager(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideCoroutineDispatchers(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideTopNavigatorController(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideUserStatusProvider(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideArticleActivityRepository(), "Cannot return null from a non-@Nullable component method"),
                this.webViewNavigatorProvider.get(),
                Objects.requireNonNull(this.activityComponent.provideUnityFBConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"),
                createContentUtils(),
                new PaywallEventsHelper(new PaywallEventsPreferences(Objects.requireNonNull(this.activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method"))),
                Objects.requireNonNull(this.activityComponent.provideLoginFragmentListener(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideContentRefreshRequiredNotifier(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.providePaywallConfig(), "Cannot return null from a non-@Nullable component method"));
        // A second get() on the cached provider, returning the object already passed into the view
        // model.
        storyDetailFragment.detailsNavigatorController = this.webViewNavigatorProvider.get();
        // A fresh ArticleClickHandler from createNavigator.
        storyDetailFragment.articleTransitionNavigator = createNavigator();
        storyDetailFragment.shareUtils = Objects.requireNonNull(this.activityComponent.provideShareUtils(), "Cannot return null from a non-@Nullable component method");
        // A fresh BookmarkManager for this fragment alone.
        storyDetailFragment.bookmarkManager = createBookmarkManager();
        storyDetailFragment.tdaTrackingUtils = Objects.requireNonNull(this.activityComponent.provideTDATrackingUtils(), "Cannot return null from a non-@Nullable component method");
        storyDetailFragment.discoTDATracker = Objects.requireNonNull(this.activityComponent.provideDiscoTDATracker(), "Cannot return null from a non-@Nullable component method");
        storyDetailFragment.firebaseScreenViewTracker = Objects.requireNonNull(this.activityComponent.provideFirebaseScreenViewTracker(), "Cannot return null from a non-@Nullable component method");
        // Receives the ArticleCommentsUrlBuilder from createAppConfigHelper, as SettingsFragment
        // does.
        storyDetailFragment.urlUtils = createAppConfigHelper();
        storyDetailFragment.firebaseEventsTracker = Objects.requireNonNull(this.activityComponent.provideFFirebaseEventsTracker(), "Cannot return null from a non-@Nullable component method");
        storyDetailFragment.topNavigatorController = Objects.requireNonNull(this.activityComponent.provideTopNavigatorController(), "Cannot return null from a non-@Nullable component method");
        storyDetailFragment.discoWebAppNavigator = Objects.requireNonNull(this.activityComponent.provideDiscoAppNavigator(), "Cannot return null from a non-@Nullable component method");
        storyDetailFragment.dispatcher = Objects.requireNonNull(this.activityComponent.provideDeepLinkDispatcher(), "Cannot return null from a non-@Nullable component method");
        storyDetailFragment.storyTargetSpecificDependencies = Objects.requireNonNull(this.activityComponent.provideStoryTargetSpecificDependencies(), "Cannot return null from a non-@Nullable component method");
        storyDetailFragment.dialogHelper = Objects.requireNonNull(this.activityComponent.provideDialogHelper(), "Cannot return null from a non-@Nullable component method");
        // Only checked, not stored.
        Objects.requireNonNull(this.activityComponent.provideScreenSharedModelManager(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Sets each member through LoginFragment_MembersInjector; the cookies utils, both TargetConfig
     * objects and the credentials provider are new per injection.
     */
    @Override
    public void inject(LoginFragment loginFragment) {
        LoginFragment_MembersInjector.injectFirebaseConfigValuesProvider(loginFragment, Objects.requireNonNull(this.activityComponent.provideFirebaseConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"));
        LoginFragment_MembersInjector.injectPaywallApproachController(loginFragment, Objects.requireNonNull(this.activityComponent.providePaywallApproachController(), "Cannot return null from a non-@Nullable component method"));
        LoginFragment_MembersInjector.injectCookiesUtils(loginFragment, createCookiesUtils());
        LoginFragment_MembersInjector.injectPaywallUtils(loginFragment, Objects.requireNonNull(this.activityComponent.providePaywallUtils(), "Cannot return null from a non-@Nullable component method"));
        // One of two TargetConfig instances created in this method; the other goes into
        // PaywallCredentialsProvider below.
        LoginFragment_MembersInjector.injectTargetConfig(loginFragment, createTargetConfig());
        LoginFragment_MembersInjector.injectPaywallConfig(loginFragment, Objects.requireNonNull(this.activityComponent.providePaywallConfig(), "Cannot return null from a non-@Nullable component method"));
        LoginFragment_MembersInjector.injectListener(loginFragment, Objects.requireNonNull(this.activityComponent.provideLoginFragmentListener(), "Cannot return null from a non-@Nullable component method"));
        // PaywallCredentialsProvider combines context, Firebase config values, a new TargetConfig
        // and the target's hard-coded values.
        LoginFragment_MembersInjector.injectPaywallCredentialsProvider(loginFragment, new PaywallCredentialsProvider(
                Objects.requireNonNull(this.activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideFirebaseConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"),
                createTargetConfig(),
                Objects.requireNonNull(this.activityComponent.provideTargetHardcodedValues(), "Cannot return null from a non-@Nullable component method")));
        LoginFragment_MembersInjector.injectDiscoTrackingManager(loginFragment, Objects.requireNonNull(this.activityComponent.provideDiscoTrackingManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only two fields: the shared connectivity delegate from the activity component and a new
     * DiscoPreferences.
     */
    @Override
    public void inject(OfflinePromptFragment offlinePromptFragment) {
        offlinePromptFragment.connectivityListenerDelegate = Objects.requireNonNull(
                this.activityComponent.provideConnectivityListenerDelegate(), "Cannot return null from a non-@Nullable component method");
        offlinePromptFragment.discoPreferences = createDiscoPreferences();
    }

    /**
     * Sets four members through AboOnBoardingFragment_MembersInjector; only the view model is
     * built here.
     */
    @Override
    public void inject(AboOnBoardingFragment aboOnBoardingFragment) {
        AboOnBoardingFragment_MembersInjector.injectAboProductsManager(aboOnBoardingFragment, Objects.requireNonNull(this.activityComponent.provideAboProductsManager(), "Cannot return null from a non-@Nullable component method"));
        AboOnBoardingFragment_MembersInjector.injectInAppManager(aboOnBoardingFragment, Objects.requireNonNull(this.activityComponent.provideInAppManager(), "Cannot return null from a non-@Nullable component method"));
        AboOnBoardingFragment_MembersInjector.injectInAppPurchaseResultManager(aboOnBoardingFragment, Objects.requireNonNull(this.activityComponent.provideInAppPurchaseResultManager(), "Cannot return null from a non-@Nullable component method"));
        // The view model is new per injection and combines the Firebase config manager, the config
        // values provider and the converter.
        AboOnBoardingFragment_MembersInjector.injectAboOnBoardingViewModel(aboOnBoardingFragment, new AboOnBoardingViewModel(
                Objects.requireNonNull(this.activityComponent.provideFirebaseConfigManager(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideFirebaseConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideObjectToStringConverter(), "Cannot return null from a non-@Nullable component method")));
    }

    /**
     * The screen view tracker is the only field set.
     */
    @Override
    public void inject(PaywallLoginContainerFragment paywallLoginContainerFragment) {
        paywallLoginContainerFragment.screenViewTracker = Objects.requireNonNull(
                this.activityComponent.provideFirebaseScreenViewTracker(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Sets three members through TenantIdFragment_MembersInjector; the preference utils passed
     * directly and the one inside TenantViewModel come from two separate
     * createUnityPreferenceUtils calls.
     */
    @Override
    public void inject(TenantSettingsFragment tenantSettingsFragment) {
        TenantIdFragment_MembersInjector.injectPreferenceUtils(tenantSettingsFragment, createUnityPreferenceUtils());
        // The cached settings navigator, the same object HiddenSettingsFragment receives from this
        // component.
        TenantIdFragment_MembersInjector.injectNavigator(tenantSettingsFragment, this.settingsNavigatorProvider.get());
        TenantIdFragment_MembersInjector.injectViewModel(tenantSettingsFragment, new TenantViewModel(Objects.requireNonNull(this.activityComponent.getUnityRepository(), "Cannot return null from a non-@Nullable component method"), createUnityPreferenceUtils()));
    }

    /**
     * createPaywallPresenter runs twice here, so viewModel and the presenter inside
     * PaywallInfoController are two different PaywallInfoPresenter objects.
     */
    @Override
    public void inject(PaywallInfoFragment paywallInfoFragment) {
        paywallInfoFragment.screenViewTracker = Objects.requireNonNull(
                this.activityComponent.provideFirebaseScreenViewTracker(), "Cannot return null from a non-@Nullable component method");
        paywallInfoFragment.viewModel = createPaywallPresenter();
        paywallInfoFragment.dialogHelper = Objects.requireNonNull(this.activityComponent.provideDialogHelper(), "Cannot return null from a non-@Nullable component method");
        // The controller takes the activity, the top navigator controller, a second new presenter,
        // a user profile target config and a cart links handler.
        paywallInfoFragment.aboPaywallContainer = new PaywallInfoController(
                Objects.requireNonNull(this.activityComponent.provideActivity(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideTopNavigatorController(), "Cannot return null from a non-@Nullable component method"),
                createPaywallPresenter(), createUserProfileTargetConfig(), createCartBlancheLinksHandler());
    }

    /**
     * Builds a new FeedsViewModel from more than twenty arguments, then assigns four more fields;
     * argument order must match the FeedsViewModel constructor exactly.
     */
    @Override
    public void inject(FeedsFragment feedsFragment) {
        feedsFragment.screenViewTracker = Objects.requireNonNull(this.activityComponent.provideFirebaseScreenViewTracker(), "Cannot return null from a non-@Nullable component method");
        // Within this expression createContentUtils is called three times (view model,
        // newest-articles processor, most-read processor), so the three get separate
        // FeedDependencies.
        feedsFragment.feedsViewModel = new FeedsViewModel(
                createContentUtils(),
                createNavigator(),
                new ArticleLoadingController(new PaginationTransformer(),
                        Objects.requireNonNull(this.activityComponent.provideArticleUseCase(), "Cannot return null from a non-@Nullable component method"),
                        Objects.requireNonNull(this.activityComponent.provideUnityFBConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"),
                        Objects.requireNonNull(this.activityComponent.provideDeviceConfiguration(), "Cannot return null from a non-@Nullable component method")),
                Objects.requireNonNull(this.activityComponent.provideConnectivityListenerDelegate(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideFirebaseConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"),
                new DateSectionHelper(
                        new UnityStringSource(Objects.requireNonNull(this.activityComponent.provideStringProvider(), "Cannot return null from a non-@Nullable component method")),
                        createDiscoTimeUtils(),
                        Objects.requireNonNull(this.activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method")),
                new EmbedsFeedsItemNetworkProcessor(
                        Objects.requireNonNull(this.activityComponent.provideDiscoApiRepository(), "Cannot return null from a non-@Nullable component method"),
                        Objects.requireNonNull(this.activityComponent.provideAssetsDataManager(), "Cannot return null from a non-@Nullable component method"),
                        Objects.requireNonNull(this.activityComponent.provideFirebaseConfigValuesProvider(), "Cannot return null from a non-@Nullable component method")),
                new NewsletterFeedsItemNetworkProcessor(
                        Objects.requireNonNull(this.activityComponent.provideDiscoApiRepository(), "Cannot return null from a non-@Nullable component method"),
                        Objects.requireNonNull(this.activityComponent.provideFirebaseConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"),
                        Objects.requireNonNull(this.activityComponent.provideStringProvider(), "Cannot return null from a non-@Nullable component method"),
                        Objects.requireNonNull(this.activityComponent.provideFFirebaseEventsTracker(), "Cannot return null from a non-@Nullable component method")),
                new NewestArticlesLightProcessor(
                        Objects.requireNonNull(this.activityComponent.provideUnityFBConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"),
                        createContentUtils(),
                        createUnityPreferenceUtils(),
                        Objects.requireNonNull(this.activityComponent.provideStringProvider(), "Cannot return null from a non-@Nullable component method"),
                        Objects.requireNonNull(this.activityComponent.provideArticleUseCase(), "Cannot return null from a non-@Nullable component method")),
                Objects.requireNonNull(this.activityComponent.provideDiscoTDATracker(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideFirebaseScreenViewTracker(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideFFirebaseEventsTracker(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideTDATrackingUtils(), "Cannot return null from a non-@Nullable component method"),
                createDiscoPreferences(),
                Objects.requireNonNull(this.activityComponent.provideDiscoAdFreeController(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.providePaywallManager(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideContentRefreshRequiredNotifier(), "Cannot return null from a non-@Nullable component method"),
                new MostReadFeedsItemsNetworkProcessor(
                        Objects.requireNonNull(this.activityComponent.provideDiscoApiRepository(), "Cannot return null from a non-@Nullable component method"),
                        Objects.requireNonNull(this.activityComponent.provideFirebaseConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"),
                        Objects.requireNonNull(this.activityComponent.providePaywallUtils(), "Cannot return null from a non-@Nullable component method"),
                        Objects.requireNonNull(this.activityComponent.provideUnityDataConfig(), "Cannot return null from a non-@Nullable component method"),
                        createContentUtils(),
                        Objects.requireNonNull(this.activityComponent.provideStringProvider(), "Cannot return null from a non-@Nullable component method"),
                        Objects.requireNonNull(this.activityComponent.provideArticleActivityRepository(), "Cannot return null from a non-@Nullable component method")),
                createAppConfigHelper(),
                Objects.requireNonNull(this.activityComponent.provideUserStatusProvider(), "Cannot return null from a non-@Nullable component method"));
        // AdStateManager and PaginationHelper are created new on each injection, so their state is
        // never shared between fragment instances.
        feedsFragment.adsStateManager = new AdStateManager();
        feedsFragment.paginationHelper = new PaginationHelper();
        // The recycler view pool manager comes from the activity component, so its lifetime is set
        // there rather than per fragment.
        feedsFragment.recyclerViewPoolInitializer = Objects.requireNonNull(this.activityComponent.provideRecyclerViewPoolManager(), "Cannot return null from a non-@Nullable component method");
        // Also passed several times into the view model and processors above; here it is stored on
        // the fragment as well.
        feedsFragment.configProvider = Objects.requireNonNull(this.activityComponent.provideFirebaseConfigValuesProvider(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Sets four members through LocationPromptDialogFragment_MembersInjector.
     */
    @Override
    public void inject(LocationPromptDialogFragment locationPromptDialogFragment) {
        // The content provider gets a new LocalConfigMessagesPreferences over context plus the
        // string provider and permission manager.
        LocationPromptDialogFragment_MembersInjector.injectPromptContentProvider(locationPromptDialogFragment, new LocationPromptContentProvider(
                Objects.requireNonNull(this.activityComponent.provideStringProvider(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.providePermissionManager(), "Cannot return null from a non-@Nullable component method"),
                new LocalConfigMessagesPreferences(Objects.requireNonNull(this.activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method"))));
        LocationPromptDialogFragment_MembersInjector
                .injectFirebaseStatisticsManager(locationPromptDialogFragment, Objects
                        .requireNonNull(
                                this.activityComponent.provideUnityTrackingManager(), "Cannot return null from a non-@Nullable component method"));
        LocationPromptDialogFragment_MembersInjector
                .injectLocationFinder(locationPromptDialogFragment, Objects
                        .requireNonNull(
                                this.activityComponent.provideLocationFinder(), "Cannot return null from a non-@Nullable component method"));
        // The response tracker is built fresh and shares the permission manager and tracking
        // manager fetched from the activity component.
        LocationPromptDialogFragment_MembersInjector
                .injectLocationPermissionResponseTracker(
                        locationPromptDialogFragment, new LocationPermissionResponseTracker(
                                Objects.requireNonNull(
                                        this.activityComponent.providePermissionManager(), "Cannot return null from a non-@Nullable component method"),
                                Objects.requireNonNull(
                                        this.activityComponent.provideUnityTrackingManager(), "Cannot return null from a non-@Nullable component method")));
    }

    /**
     * Each injection builds its own view model, migration manager and date label formatter; the
     * bookmark DAO is fetched once for each of the first two.
     */
    @Override
    public void inject(BookmarksFragment bookmarksFragment) {
        bookmarksFragment.screenViewTracker = Objects.requireNonNull(
                this.activityComponent.provideFirebaseScreenViewTracker(), "Cannot return null from a non-@Nullable component method");
        // BookmarksController gets the DAO, a fresh BookmarkManager, both navigators and the
        // tracking utils.
        bookmarksFragment.bookmarksViewModel = new BookmarksController(
                Objects.requireNonNull(
                        this.activityComponent.provideBookmarkDao(), "Cannot return null from a non-@Nullable component method"),
                createBookmarkManager(),
                Objects.requireNonNull(
                        this.activityComponent.provideTopNavigatorController(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(
                        this.activityComponent.provideDiscoAppNavigator(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(
                        this.activityComponent.provideTDATrackingUtils(), "Cannot return null from a non-@Nullable component method"));
        // The migration manager takes another new BookmarkManager, a fresh UnityPreferenceUtils
        // and a new NetworkUtils over the application.
        bookmarksFragment.bookmarkMigrationManager = new BookmarkMigrationManager(
                Objects.requireNonNull(
                        this.activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(
                        this.activityComponent.provideBookmarkDao(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(
                        this.activityComponent.provideBookmarkService(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(
                        this.activityComponent.provideUnityTargetConfig(), "Cannot return null from a non-@Nullable component method"),
                createUnityPreferenceUtils(), createBookmarkManager(),
                new NetworkUtils(
                        Objects.requireNonNull(
                                this.activityComponent.provideApplication(), "Cannot return null from a non-@Nullable component method")),
                Objects.requireNonNull(
                        this.activityComponent.getAppDispatchers(), "Cannot return null from a non-@Nullable component method"));
        // The formatter pairs a UnityStringSource over the string provider with a fresh
        // DiscoTimeUtils and the domain config.
        bookmarksFragment.bookmarkHelper = new DateLabelFormatter(
                new UnityStringSource(Objects.requireNonNull(
                        this.activityComponent.provideStringProvider(), "Cannot return null from a non-@Nullable component method")),
                createDiscoTimeUtils(),
                Objects.requireNonNull(
                        this.activityComponent.provideUnityDomainConfig(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Mixes activity-scoped objects, the cached category navigator from this component and a new
     * SearchComponent.
     */
    @Override
    public void inject(MainFragment mainFragment) {
        mainFragment.screenViewTracker = Objects.requireNonNull(
                this.activityComponent.provideFirebaseScreenViewTracker(), "Cannot return null from a non-@Nullable component method");
        mainFragment.mainNavigationControllerProvider = Objects.requireNonNull(
                this.activityComponent.provideMainNavigatorControllerProvider(), "Cannot return null from a non-@Nullable component method");
        mainFragment.topNavigatorController = Objects.requireNonNull(
                this.activityComponent.provideTopNavigatorController(), "Cannot return null from a non-@Nullable component method");
        // Comes from the cached MainComponentFactory, so repeated MainFragment injections through
        // this component share one object.
        mainFragment.activeCategoriesManager = this.categoryNavigatorProvider.get();
        mainFragment.activeCategoriesManagerProvider = Objects.requireNonNull(this.activityComponent.provideActiveCategoriesManagerProvider(), "Cannot return null from a non-@Nullable component method");
        // SearchComponent wraps a new SearchViewModel together with the activity, fresh
        // FeedDependencies, a new ImageBlurrer and several trackers.
        mainFragment.searchComponent = new SearchComponent(
                new SearchViewModel(
                        Objects.requireNonNull(this.activityComponent.provideSearchRepository(), "Cannot return null from a non-@Nullable component method"),
                        createUnityPreferenceUtils(),
                        Objects.requireNonNull(this.activityComponent.provideUnityFBConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"),
                        Objects.requireNonNull(this.activityComponent.provideDiscoTDATracker(), "Cannot return null from a non-@Nullable component method")),
                Objects.requireNonNull(this.activityComponent.provideActivity(), "Cannot return null from a non-@Nullable component method"),
                createContentUtils(),
                new ImageBlurrer(),
                Objects.requireNonNull(this.activityComponent.provideTDATrackingUtils(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideSearchTotalHits(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideFirebaseScreenViewTracker(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(this.activityComponent.provideFFirebaseEventsTracker(), "Cannot return null from a non-@Nullable component method"));
        // Read from the activity component directly, although MainViewModelSupplier forwards to
        // the same method for the category factory.
        mainFragment.mainViewModel = Objects.requireNonNull(this.activityComponent.provideMainViewModel(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * All three fields come straight from the activity component.
     */
    @Override
    public void inject(MenuFragment menuFragment) {
        menuFragment.screenViewTracker = Objects.requireNonNull(
                this.activityComponent.provideFirebaseScreenViewTracker(), "Cannot return null from a non-@Nullable component method");
        menuFragment.viewModel = Objects.requireNonNull(this.activityComponent.provideMenuViewModel(), "Cannot return null from a non-@Nullable component method");
        menuFragment.paywallConfig = Objects.requireNonNull(this.activityComponent.providePaywallConfig(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Builds a new PushPromptViewModel with a FirebaseRemoteConfigPreferences made directly over
     * context and converter instead of through remoteConfigPreferencesProvider.
     */
    @Override
    public void inject(PushPromptFragment pushPromptFragment) {
        pushPromptFragment.viewModel = new PushPromptViewModel(
                Objects.requireNonNull(
                        this.activityComponent.provideApplication(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(
                        this.activityComponent.provideUnityPushApi(), "Cannot return null from a non-@Nullable component method"),
                new FirebaseRemoteConfigPreferences(Objects.requireNonNull(
                        this.activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method"), Objects
                        .requireNonNull(
                                this.activityComponent.provideObjectToStringConverter(), "Cannot return null from a non-@Nullable component method")),
                createDiscoPreferences(), Objects.requireNonNull(
                        this.activityComponent.provideFFirebaseEventsTracker(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only the screen view tracker is injected.
     */
    @Override
    public void inject(CommentsContainerFragment commentsContainerFragment) {
        commentsContainerFragment.screenViewTracker = Objects
                .requireNonNull(
                        this.activityComponent.provideFirebaseScreenViewTracker(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Forwards to provideMainViewModel on every get() without caching; the first of the seven
     * suppliers that feed MainComponentFactory.
     */
    public static final class MainViewModelSupplier implements Provider<CategoryViewModel> {
        public final ActivityComponent activityComponent;

        public MainViewModelSupplier(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public CategoryViewModel get() {
            // A null from the activity component throws here at get() time, which for the cached
            // category factory happens on its first use rather than at construction.
            return Objects.requireNonNull(activityComponent.provideMainViewModel(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to provideScreenSharedModelManager on each get(); read only by
     * MainComponentFactory.
     */
    public static final class ScreenSharedModelManagerSupplier implements Provider<ScreenSharedModelManager> {
        public final ActivityComponent activityComponent;

        public ScreenSharedModelManagerSupplier(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public ScreenSharedModelManager get() {
            return Objects.requireNonNull(activityComponent.provideScreenSharedModelManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to provideStringProvider; it feeds both MainComponentFactory and
     * SessionComponentFactory.
     */
    public static final class StringProviderSupplier implements Provider<StringProvider> {
        public final ActivityComponent activityComponent;

        public StringProviderSupplier(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public StringProvider get() {
            return Objects.requireNonNull(activityComponent.provideStringProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to provideTopNavigatorController; it feeds the category factory, the in-app details
     * navigator and the settings navigator factory.
     */
    public static final class TopNavigatorControllerSupplier implements Provider<TopNavigatorController> {
        public final ActivityComponent activityComponent;

        public TopNavigatorControllerSupplier(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public TopNavigatorController get() {
            return Objects.requireNonNull(activityComponent.provideTopNavigatorController(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to provideFirebaseScreenViewTracker; used only by the category factory.
     */
    public static final class ScreenViewTrackerSupplier implements Provider<FirebaseScreenViewTracker> {
        public final ActivityComponent activityComponent;

        public ScreenViewTrackerSupplier(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public FirebaseScreenViewTracker get() {
            return Objects.requireNonNull(activityComponent.provideFirebaseScreenViewTracker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to provideFFirebaseEventsTracker, the same method several inject methods call
     * directly.
     */
    public static final class FirebaseEventsTrackerSupplier implements Provider<FirebaseUnityTrackingManager> {
        public final ActivityComponent activityComponent;

        public FirebaseEventsTrackerSupplier(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public FirebaseUnityTrackingManager get() {
            return Objects.requireNonNull(activityComponent.provideFFirebaseEventsTracker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns a NavigationHost obtained from provideMainNavigatorControllerProvider.
     */
    public static final class MainNavigatorControllerSupplier implements Provider<NavigationHost> {
        public final ActivityComponent activityComponent;

        public MainNavigatorControllerSupplier(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public NavigationHost get() {
            return Objects.requireNonNull(activityComponent.provideMainNavigatorControllerProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to provideFragmentActivity; the router factory is its only consumer.
     */
    public static final class FragmentActivityProvider implements Provider<FragmentActivity> {
        public final ActivityComponent activityComponent;

        public FragmentActivityProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentActivity get() {
            return Objects.requireNonNull(activityComponent.provideFragmentActivity(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to provideActivity; it feeds only the in-app details navigator factory.
     */
    public static final class ActivityProvider implements Provider<Activity> {
        public final ActivityComponent activityComponent;

        public ActivityProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public Activity get() {
            return Objects.requireNonNull(activityComponent.provideActivity(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to provideContext; this is the most widely shared supplier in the constructor,
     * feeding the preference factories, LocalAppEventsUtils and the session factory.
     */
    public static final class ContextProvider implements Provider<Context> {
        public final ActivityComponent activityComponent;

        public ContextProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public Context get() {
            return Objects.requireNonNull(activityComponent.provideContext(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to provideUnityDomainConfig for the session factory.
     */
    public static final class DomainConfigProvider implements Provider<UnityDomainConfig> {
        public final ActivityComponent activityComponent;

        public DomainConfigProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public UnityDomainConfig get() {
            return Objects.requireNonNull(activityComponent.provideUnityDomainConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to provideUnityPushApi for the session factory.
     */
    public static final class PushApiProvider implements Provider<UnityPushApi> {
        public final ActivityComponent activityComponent;

        public PushApiProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public UnityPushApi get() {
            return Objects.requireNonNull(activityComponent.provideUnityPushApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to provideFirebaseConfigValuesProvider for the session factory.
     */
    public static final class FirebaseConfigValuesProviderSupplier implements Provider<FirebaseConfigValuesProvider> {
        public final ActivityComponent activityComponent;

        public FirebaseConfigValuesProviderSupplier(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public FirebaseConfigValuesProvider get() {
            return Objects.requireNonNull(activityComponent.provideFirebaseConfigValuesProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to provideUserStatusProvider for the session factory.
     */
    public static final class UserStatusProviderSupplier implements Provider<UserStatusProvider> {
        public final ActivityComponent activityComponent;

        public UserStatusProviderSupplier(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public UserStatusProvider get() {
            return Objects.requireNonNull(activityComponent.provideUserStatusProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to providePaywallUtils for the session factory.
     */
    public static final class PaywallUtilsProvider implements Provider<PaywallUtils> {
        public final ActivityComponent activityComponent;

        public PaywallUtilsProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public PaywallUtils get() {
            return Objects.requireNonNull(activityComponent.providePaywallUtils(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to provideObjectToStringConverter; both preference factories take it.
     */
    public static final class ConverterProvider implements Provider<ObjectToStringConverter> {
        public final ActivityComponent activityComponent;

        public ConverterProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public ObjectToStringConverter get() {
            return Objects.requireNonNull(activityComponent.provideObjectToStringConverter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Calls provideDiscoAppStatusProvider and exposes the result as an AppStatusProvider for
     * LocalAppEventsUtils.
     */
    public static final class AppStatusProviderSupplier implements Provider<AppStatusProvider> {
        public final ActivityComponent activityComponent;

        public AppStatusProviderSupplier(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public AppStatusProvider get() {
            return Objects.requireNonNull(activityComponent.provideDiscoAppStatusProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to provideAboProductsManager for the session factory.
     */
    public static final class AboProductsManagerProvider implements Provider<AboProductsManager> {
        public final ActivityComponent activityComponent;

        public AboProductsManagerProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public AboProductsManager get() {
            return Objects.requireNonNull(activityComponent.provideAboProductsManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to provideApplication; it pairs with the data config supplier to build
     * UnityPreferenceUtils through its factory.
     */
    public static final class ApplicationProvider implements Provider<Application> {
        public final ActivityComponent activityComponent;

        public ApplicationProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public Application get() {
            return Objects.requireNonNull(activityComponent.provideApplication(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to provideUnityDataConfig, the second input of the UnityPreferenceUtils factory.
     */
    public static final class UnityDataConfigProvider implements Provider<UnityDataConfig> {
        public final ActivityComponent activityComponent;

        public UnityDataConfigProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public UnityDataConfig get() {
            return Objects.requireNonNull(activityComponent.provideUnityDataConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to provideAdStatusController, the last argument of the session factory.
     */
    public static final class AdStatusControllerProvider implements Provider<AdStatusController> {
        public final ActivityComponent activityComponent;

        public AdStatusControllerProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public AdStatusController get() {
            return Objects.requireNonNull(activityComponent.provideAdStatusController(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
