/*
 * Declares the application-level dependency graph as an interface annotated with AppScope. One
 * method fills the injectable members of DiscoApplication, and each other method takes no
 * arguments and hands out an object of its return type. Those objects cover storage, networking,
 * Firebase configuration, tracking, ads, paywall and UI helpers. An implementation built elsewhere
 * decides how each object is created and whether it is shared; the interface holds no state. Code
 * outside the graph pulls its dependencies by calling these methods instead of constructing the
 * types itself.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import app.location.injection.LocationInfoHolder;
import app.di.analytics.DomainConfigHolder;
import app.nightmode.NightModeConfigurator;
import app.category.DomainCategoryHolder;
import app.session2.SessionResetTracker;
import app.state.receiver.ApplicationStateReceiver;

import ch.valneza.disco.DiscoApplication;
import ch.valneza.disco.data.DiscoApiRepository;
import ch.valneza.unity.di.AppScope;
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.disco.base.data.local.TagiPreferences;
import ch.valneza.unity.disco.base.domain.analytics.BaseStatisticsManager;
import ch.valneza.unity.disco.base.domain.analytics.DiscoTrackingManager;
import ch.valneza.unity.domain.config.UnityDomainConfig;
import ch.valneza.unity.domain.misc.string.StringProvider;
import ch.valneza.unity.domain.usecases.ads.UnityAdsManager;
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;
import ch.valneza.unity.domain.usecases.app.DeviceConfiguration;
import ch.valneza.unity.domain.usecases.app.UrlParamsProcessor;
import ch.valneza.unity.domain.usecases.app.UserAgentUtils;
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager;
import ch.valneza.unity.domain.usecases.location.UnityLocationWrapper;
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager;
import ch.valneza.unity.paywall.config.PaywallConfig;
import ch.valneza.unity.paywall.data.PaywallRepository;
import ch.valneza.unity.paywall.data.PaywallService;
import ch.valneza.unity.push.UnityPushApi;
import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unity.ui.base.domain.AdStatusController;
import ch.valneza.unity.ui.connectivity.ConnectivityListenerDelegate;
import ch.valneza.unity.ui.feature.articles.domain.ArticleUseCase;
import ch.valneza.unity.ui.navigation.deeplink.DeepLinkDispatcher;
import ch.valneza.unitysdk.config.EndpointConfigUtils;
import ch.valneza.unitysdk.config.UnityDataConfig;
import ch.valneza.unitysdk.data.AppDispatchers;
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

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import retrofit2.Retrofit;

@AppScope
public interface AppComponent {
    /**
     * Member injection: the passed DiscoApplication receives its injectable members from this
     * graph and nothing is returned. Until this call runs those members are not set, so it has to
     * happen before the application reads any of them.
     */
    void injectApplication(DiscoApplication discoApplication);

    SessionResetTracker provideSessionResetTracker();

    /**
     * Exposes the ApplicationStateReceiver; the method name mentions an article component, so find
     * this method by its return type.
     */
    ApplicationStateReceiver provideArticleComponent();

    /**
     * Two dispatcher holders are offered, AppDispatchers here and
     * app.coroutines.CoroutineDispatchers further down; ask for the type the code depends on.
     */
    AppDispatchers provideAppDispatchers();

    /**
     * MediaPulseTracker has no import above and is named with its full package, as are
     * CoroutineDispatchers and TargetHardcodedValues, so searching the import list will not find
     * these three.
     */
    ch.valneza.unity.domain.usecases.analytics.MediaPulseTracker provideMediaPulseTracker();

    DomainCategoryHolder provideDomainCategoryHolder();

    LocationInfoHolder provideLocationInfoHolder();

    /**
     * Exposes the DomainConfigHolder; as with the receiver above, the method name does not name
     * the returned type.
     */
    DomainConfigHolder provideFeedRepositoryComponent();

    UnityLocationWrapper provideLocationWrapper();

    UnityRepository provideUnityRepository();

    AdStatusController provideAdStatusController();

    UnityAdsManager provideAdsManager();

    AppExecutors provideAppExecutors();

    /**
     * Hands out the Android Application object; code that only needs a Context can use
     * provideContext instead.
     */
    Application provideApplication();

    ApplicationStateManager provideApplicationStateManager();

    ArticleActivityRepository provideArticleActivityRepository();

    ArticleUseCase provideArticleUseCase();

    AssetsDataManager provideAssetsDataManager();

    BaseStatisticsManager provideBaseStatisticsManager();

    BookmarkDao provideBookmarkDao();

    UnityBookmarkDatabase provideBookmarkDatabase();

    BookmarkDetailsDao provideBookmarkDetailsDao();

    BookmarkService provideBookmarkService();

    CacheDaoWrapper provideCacheDaoWrapper();

    ConnectivityListenerDelegate provideConnectivityListenerDelegate();

    Context provideContext();

    app.coroutines.CoroutineDispatchers provideCoroutineDispatchers();

    DBLiveDataUtils provideDBLiveDataUtils();

    DeepLinkDispatcher provideDeepLinkDispatcher();

    DeviceConfiguration provideDeviceConfiguration();

    DiscoApiRepository provideDiscoApiRepository();

    DiscoTrackingManager provideDiscoTrackingManager();

    EndpointConfigUtils provideEndpointConfigUtils();

    FirebaseConfigManager provideFirebaseConfigManager();

    FirebaseConfigValuesProvider provideFirebaseConfigValuesProvider();

    /**
     * Returns the Firebase Remote Config client itself, next to the app's own
     * FirebaseConfigManager and the two config-values provider types, so callers can choose the
     * raw client or the app types.
     */
    FirebaseRemoteConfig provideFirebaseRemoteConfig();

    NightModeConfigurator provideNightModeConfigurator();

    ObjectToStringConverter provideObjectToStringConverter();

    PaywallConfig providePaywallConfig();

    PaywallRepository providePaywallRepository();

    PaywallService providePaywallService();

    /**
     * Returns a Retrofit instance; Retrofit service interfaces are created from such an instance
     * with its create method.
     */
    Retrofit provideRetrofit();

    SearchRepository provideSearchRepository();

    SearchTotalHits provideSearchTotalHits();

    SlideshowManager provideSlideshowManager();

    StringProvider provideStringProvider();

    TagiPreferences provideTagiPreferences();

    app.locale.TargetHardcodedValues provideTargetHardcodedValues();

    UnityDataConfig provideUnityDataConfig();

    UnityDomainConfig provideUnityDomainConfig();

    UnityFBConfigValuesProvider provideUnityFBConfigValuesProvider();

    UnityPushApi provideUnityPushApi();

    UnityBrivetroManager provideUnityBrivetroManager();

    UnityTargetConfig provideUnityTargetConfig();

    UnityTrackingManager provideUnityTrackingManager();

    UserAgentUtils provideUnityUserAgentUtils();

    UrlParamsProcessor provideUrlParamsProcessor();

    /**
     * Last provision method. Exposing another dependency to code outside this graph means
     * declaring one more no-argument method of this form.
     */
    WebkitCookieManagerProxy provideWebkitCookieProxy();
}
