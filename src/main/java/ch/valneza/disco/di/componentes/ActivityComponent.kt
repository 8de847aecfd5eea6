/*
 * Lists the objects that an activity-level dependency graph hands out. Each method or property is
 * declared only by its return type. Four inject overloads fill the fields of particular
 * activities. A caller either pulls an object through a provide method or val, or passes one of
 * those activities to inject. Return types marked nullable are bindings that may yield null, so
 * every caller of those needs a null path.
 */
package ch.valneza.disco.di.componentes

import android.app.Activity
import android.app.Application
import android.content.Context

import androidx.fragment.app.FragmentActivity

import ch.valneza.disco.data.DiscoApiRepository
import ch.valneza.disco.domain.ScreenSharedModelManager
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker
import ch.valneza.disco.domain.analytics.firebase.FirebaseTrackerController
import ch.valneza.disco.domain.firebaseEvents.DiscoFirebaseEventsController
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.disco.ui.screens.chromeTabs.SampleCustomTabsLauncher
import ch.valneza.disco.ui.screens.settings.debug.DisplayedAlertsDebugActivity
import ch.valneza.disco.ui.screens.settings.debug.StatsDebugActivity
import ch.valneza.disco.ui.screens.splash.SplashActivity
import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import ch.valneza.unity.disco.base.data.local.TagiPreferences
import ch.valneza.unity.disco.base.domain.PermissionManager
import ch.valneza.unity.disco.base.domain.analytics.BaseStatisticsManager
import ch.valneza.unity.disco.base.domain.analytics.DiscoTrackingManager
import ch.valneza.unity.disco.base.domain.analytics.parcely.ParselyAnalyticsHelper
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils
import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.misc.string.StringProvider
import ch.valneza.unity.domain.usecases.ads.UnityAdsManager
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager
import ch.valneza.unity.domain.usecases.app.DeviceConfiguration
import ch.valneza.unity.domain.usecases.app.UrlParamsProcessor
import ch.valneza.unity.domain.usecases.app.UserAgentUtils
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager
import ch.valneza.unity.firebase.events.domain.appStatusProvider.AppStatusProvider
import ch.valneza.unity.inapp.domain.AboProductsManager
import ch.valneza.unity.inapp.domain.app.PaywallUserStatusController
import ch.valneza.unity.inapp.domain.inapp.InAppManager
import ch.valneza.unity.inapp.domain.inapp.InAppPurchaseResultManager
import ch.valneza.unity.location.domain.LocationFinder
import ch.valneza.unity.paywall.config.PaywallConfig
import ch.valneza.unity.paywall.data.PaywallRepository
import ch.valneza.unity.paywall.data.PaywallService
import ch.valneza.unity.paywall.domain.PaywallApproachController
import ch.valneza.unity.paywall.domain.PaywallManager
import ch.valneza.unity.paywall.ui.LoginFragmentListener
import ch.valneza.unity.push.UnityPushApi
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.domain.AdStatusController
import ch.valneza.unity.ui.base.navigation.AppNavigator
import ch.valneza.unity.ui.connectivity.ConnectivityListenerDelegate
import ch.valneza.unity.ui.feature.articles.domain.ArticleUseCase
import ch.valneza.unity.ui.navigation.deeplink.DeepLinkDispatcher
import ch.valneza.unitysdk.config.UnityDataConfig
import ch.valneza.unitysdk.data.AppDispatchers
import ch.valneza.unitysdk.data.local.assets.AssetsDataManager
import ch.valneza.unitysdk.data.local.db.UnityBookmarkDatabase
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDao
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDetailsDao
import ch.valneza.unitysdk.data.local.db.wrapper.CacheDaoWrapper
import ch.valneza.unitysdk.data.remote.BookmarkService
import ch.valneza.unitysdk.data.remote.cookies.WebkitCookieManagerProxy
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import ch.valneza.unitysdk.data.repository.ArticleActivityRepository
import ch.valneza.unitysdk.data.repository.UnityRepository
import ch.valneza.unitysdk.data.repository.search.SearchRepository
import ch.valneza.unitysdk.data.repository.search.SearchTotalHits
import ch.valneza.unitysdk.data.repository.util.DBLiveDataUtils
import ch.valneza.unitystory.domain.SlideshowManager
import ch.valneza.unitystory.domain.StoryTargetSpecificDependencies

import com.melrefen.analytics.IAnalyticsSdk

import app.session2.InactivityEventsProvider
import app.dialog.LoadingDialogController
import disco.main.listeners.CategoryViewModel
import app.main.category.ActiveCategoriesEvents
import app.ui.menu.MenuViewModel

import app.coroutines.CoroutineDispatchers

import retrofit2.Retrofit
import app.di.analytics.LoginStateSyncer
import app.analytics.FirebaseUnityTrackingManager
import app.analytics.FirebaseAppOpenEventManager
import app.di.ads.AdFreeStatusHolder
import app.initializer.ViewHolderPoolInitializer
import app.feed.tracking.ActivityContext
import app.feed.tracking.ShareController
import app.feed.tracking.TrackingDataFactory
import app.navigation3.TopAppNavigator
import app.navigation3.TopNavigatorController
import app.article.navigation.NavigationHost
import app.paywall.login2.LoginNavigationHolder
import app.locale.TargetHardcodedValues
import app.nightmode.NightModeConfigurator

/**
 * Instances of [ActivityComponent] are tied to [ActivityScope]. This class provides classes which
 * are only visible to activities, using the functions listed below.
 */
@ActivityScope
interface ActivityComponent {

    /**
     * Application, Context and Activity are three distinct return types. A request for Context is
     * answered by its own binding, not matched by subtype to the Application or Activity entries.
     */
    fun provideApplication(): Application
    fun provideContext(): Context
    fun provideActivity(): Activity

    fun provideAppNavigator(): AppNavigator
    fun provideDeepLinkDispatcher():DeepLinkDispatcher
    fun provideDeviceConfiguration():DeviceConfiguration
    fun provideTagiPreferences(): TagiPreferences
    fun provideFirebaseConfigValuesProvider(): FirebaseConfigValuesProvider

    /**
     * This name does not match its return type, NavigationHost. The same holds for
     * provideRecyclerViewPoolManager, provideDialogHelper, provideMainFragmentTopLvlNavController,
     * provideMainViewModel, provideActiveCategoriesManagerProvider and
     * provideContentRefreshRequiredNotifier, so read the return type to know what a caller
     * receives.
     */
    fun provideMainNavigatorControllerProvider(): NavigationHost

    fun provideScreenSharedModelManager(): ScreenSharedModelManager

    /**
     * The return type is nullable, so callers must check for null before using the manager.
     */
    fun provideFirebaseAppOpenEventManager(): FirebaseAppOpenEventManager?
    fun providePermissionManager(): PermissionManager
    /**
     * This is nullable like the entry two lines up, so each caller needs a path for a null result.
     */
    fun provideRecyclerViewPoolManager(): ViewHolderPoolInitializer?

    fun provideInAppPurchaseResultManager(): InAppPurchaseResultManager

    fun provideUnityTargetConfig(): UnityTargetConfig
    fun provideUnityDomainConfig(): UnityDomainConfig

    /**
     * The database and each of its DAOs are exposed as separate types, so a class that needs only
     * BookmarkDao can request it without depending on UnityBookmarkDatabase.
     */
    fun provideBookmarkDatabase(): UnityBookmarkDatabase
    fun provideCacheDaoWrapper(): CacheDaoWrapper
    fun provideDBLiveDataUtils(): DBLiveDataUtils
    fun provideArticleActivityRepository(): ArticleActivityRepository
    fun provideBookmarkDao(): BookmarkDao
    fun provideBookmarkDetailsDao(): BookmarkDetailsDao

    fun provideObjectToStringConverter(): ObjectToStringConverter

    fun provideUnityDataConfig(): UnityDataConfig

    /**
     * This is declared as a val, which Kotlin compiles to a getter, so it is looked up by its type
     * just like the provide functions.
     */
    val unityRepository: UnityRepository

    /**
     * AppDispatchers here and CoroutineDispatchers two lines down are distinct types from
     * different packages, each with its own binding. Request the one that the consuming class
     * declares.
     */
    val appDispatchers: AppDispatchers

    fun provideCoroutineDispatchers(): CoroutineDispatchers

    fun provideInAppManager(): InAppManager

    fun provideAssetsDataManager(): AssetsDataManager

    fun provideSlideshowManager():SlideshowManager

    fun provideBookmarkService(): BookmarkService

    fun provideUnityPushApi(): UnityPushApi

    /**
     * This exposes a Retrofit instance. Retrofit.create is what turns interfaces such as
     * DiscoApiService and VideoPortalService into working clients.
     */
    fun provideRetrofit(): Retrofit
    fun provideWebkitCookieProxy(): WebkitCookieManagerProxy

    fun provideLocationFinder(): LocationFinder

    fun provideUrlParamsProcessor(): UrlParamsProcessor
    /**
     * Several methods here have names that do not match their return types, for example
     * ShareController, ActivityContext, LoginStateSyncer and TrackingDataFactory; lookups go by type,
     * so renaming a method does not alter the binding it returns.
     */
    fun provideShareUtils(): ShareController
    fun provideUnityUserAgentUtils(): UserAgentUtils

    fun providePaywallConfig(): PaywallConfig
    fun provideSearchTotalHits(): SearchTotalHits
    fun provideDialogHelper(): LoadingDialogController
    fun provideStoryTargetSpecificDependencies(): StoryTargetSpecificDependencies
    fun provideAndroidUIUtils(): ActivityContext
    fun provideUnityFBConfigValuesProvider(): UnityFBConfigValuesProvider
    fun provideStringProvider(): StringProvider

    fun providePaywallService(): PaywallService
    fun provideParselyAnalyticsHelper(): ParselyAnalyticsHelper
    fun provideIAnalyticsSdk(): IAnalyticsSdk
    fun provideFFirebaseEventsTracker(): FirebaseUnityTrackingManager
    fun provideFirebaseScreenViewTracker(): FirebaseScreenViewTracker
    /**
     * The name points to a tracker but the type is LoginStateSyncer, and only that type decides which
     * object is supplied.
     */
    fun provideDiscoTDATracker(): LoginStateSyncer
    /**
     * This returns FirebaseTrackerController, not a Firebase Analytics object, despite the name.
     * The next entry likewise returns TrackingDataFactory.
     */
    fun provideFirebaseAnalytics(): FirebaseTrackerController
    fun provideTDATrackingUtils(): TrackingDataFactory
    fun provideDiscoTrackingManager(): DiscoTrackingManager
    fun provideUnityTrackingManager(): UnityTrackingManager
    fun provideBaseStatisticsManager(): BaseStatisticsManager
    fun provideTargetHardcodedValues(): TargetHardcodedValues
    fun providePaywallStateListenersUpdater(): PaywallStateListenersUpdater
    fun provideLoginFragmentListener(): LoginFragmentListener
    fun providePaywallUserStatusController(): PaywallUserStatusController

    fun provideApplicationStateManager(): ApplicationStateManager

    fun providePaywallApproachController(): PaywallApproachController

    /**
     * TopAppNavigator and the AppNavigator near the top are separate return types. Asking for one
     * never yields the other's binding.
     */
    fun provideDiscoAppNavigator(): TopAppNavigator

    fun provideDiscoApiRepository(): DiscoApiRepository

    /**
     * provideActivity returns a non-null Activity, but this FragmentActivity is nullable. Code
     * that needs FragmentActivity APIs must therefore handle null even when an Activity is
     * available.
     */
    fun provideFragmentActivity(): FragmentActivity?

    fun providePaywallManager(): PaywallManager
    fun provideTopNavigatorController(): TopNavigatorController

    fun provideArticleUseCase(): ArticleUseCase
    fun provideMainFragmentTopLvlNavController(): LoginNavigationHolder
    /**
     * CategoryViewModel and MenuViewModel are handed out from this activity-level component, so
     * their instances come from here rather than from a fragment-level graph.
     */
    fun provideMainViewModel(): CategoryViewModel
    fun provideMenuViewModel(): MenuViewModel
    /**
     * The return type is nullable, so an activity requesting ActiveCategoriesEvents may receive
     * null and must handle it.
     */
    fun provideActiveCategoriesManagerProvider(): ActiveCategoriesEvents?
    fun providePaywallRepository(): PaywallRepository

    fun provideAdsManager(): UnityAdsManager
    fun provideDiscoAdFreeController(): AdFreeStatusHolder
    fun provideNightModeConfigurator(): NightModeConfigurator
    fun provideDiscoAppStatusProvider(): AppStatusProvider
    fun provideAboProductsManager(): AboProductsManager
    fun provideDiscoFirebaseEventsController(): DiscoFirebaseEventsController
    fun provideFirebaseConfigManager(): FirebaseConfigManager
    fun providePaywallUtils(): PaywallUtils

    fun provideUnityBrivetroManager(): UnityBrivetroManager

    fun provideAdStatusController(): AdStatusController

    fun provideConnectivityListenerDelegate(): ConnectivityListenerDelegate

    fun provideUserStatusProvider(): UserStatusProvider

    fun provideSearchRepository(): SearchRepository

    fun provideSampleCustomTabsLauncher(): SampleCustomTabsLauncher

    fun provideContentRefreshRequiredNotifier(): InactivityEventsProvider

    /**
     * The inject overload is picked at compile time by the static parameter type. A new activity
     * class therefore needs its own overload: passing it as a plain Activity matches none of these
     * and does not compile.
     */
    fun inject(activity: MainActivity)
    fun inject(activity: SplashActivity)

    /**
     * Debug activities are injected through this same interface, so every type they request must
     * resolve through the bindings listed above.
     */
    fun inject(activity: StatsDebugActivity)
    fun inject(activity: DisplayedAlertsDebugActivity)
}
