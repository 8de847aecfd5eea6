/*
 * Wires the story feature's object graph as a Dagger component layered on a parent
 * UnityBaseAppComponent, which supplies application-wide objects such as the context, configs,
 * repositories and the HTTP client. The constructor stores the parent, and initialize() builds a
 * chain of javax.inject providers: bridges to the parent feed the HTML element builders, these are
 * gathered into one set for StoryAssembler, the assembler feeds StoryHtmlUseCase, and that use
 * case feeds UnityStoryViewModel. Five view-model providers go into a class-keyed map behind the
 * cached AppViewModelFactory that getViewModelFactory() returns. Providers wrapped in DoubleCheck
 * keep one instance per component, while the others, and the parent values read during fragment
 * injection, are obtained again on each request. Callers create the component with builder(),
 * supply the parent and the required modules, then call build() before any inject or getter.
 */
package ch.valneza.unitystory.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ch.valneza.unity.domain.config.UnityDomainConfig;
import ch.valneza.unity.domain.misc.utils.DiscoTimeUtils;
import ch.valneza.unity.domain.misc.utils.DiscoTimeUtils_Factory;
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;
import ch.valneza.unity.domain.usecases.app.DeviceConfiguration;
import ch.valneza.unity.domain.usecases.app.WebViewUtils;
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager;
import ch.valneza.unity.domain.usecases.video.VideoPortalUseCase;
import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unity.ui.base.di.UnityBaseAppComponent;
import ch.valneza.unity.ui.base.elements.viewmodel.AppViewModelFactory;
import ch.valneza.unity.ui.base.elements.viewmodel.AppViewModelFactory_Factory;
import ch.valneza.unity.ui.connectivity.ConnectivityListenerDelegate;
import ch.valneza.unity.ui.connectivity.NetworkChangeReceiver;
import ch.valneza.unity.ui.connectivity.NetworkChangeReceiver_Factory;
import ch.valneza.unity.ui.connectivity.NetworkUtils;
import ch.valneza.unity.ui.connectivity.NetworkUtils_Factory;
import ch.valneza.unity.ui.di.UnityConnectivityModule;
import ch.valneza.unity.ui.di.UnityConnectivityModule_ProvideConnectivityListenerDelegateFactory;
import ch.valneza.unitysdk.config.EndpointConfigUtils;
import ch.valneza.unitysdk.config.UnityDataConfig;
import ch.valneza.unitysdk.data.AppDispatchers;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils_Factory;
import ch.valneza.unitysdk.data.local.db.wrapper.CacheDaoWrapper;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;
import ch.valneza.unitysdk.data.repository.ArticleSlideshowRepository;
import ch.valneza.unitysdk.data.repository.CommunityRepository;
import ch.valneza.unitysdk.data.repository.ContentRatingRepository;
import ch.valneza.unitysdk.data.repository.UnityRepository;
import ch.valneza.unitystory.data.remote.UnityStoryService;
import ch.valneza.unitystory.data.repository.PollsManager;
import ch.valneza.unitystory.data.repository.PollsManager_Factory;
import ch.valneza.unitystory.data.repository.UnityPollRepository;
import ch.valneza.unitystory.data.repository.UnityPollRepository_Factory;
import ch.valneza.unitystory.di.modules.UnityContentRatingModule;
import ch.valneza.unitystory.di.modules.UnityContentRatingModule_ProvideContentRatingUseCase$unity_ui_story_releaseFactory;
import ch.valneza.unitystory.di.modules.UnityStoryBaseModelModule;
import ch.valneza.unitystory.di.modules.UnityStoryBaseModelModule_ProvideOEmbedManagerFactory;
import ch.valneza.unitystory.di.modules.UnityStoryChangeableModule;
import ch.valneza.unitystory.di.modules.UnityStoryChangeableModule_GetStoryNavigatorFactory;
import ch.valneza.unitystory.di.modules.UnityStoryChangeableModule_GetStorySlideNavigatorFactory;
import ch.valneza.unitystory.di.modules.UnityStoryElementsModule;
import ch.valneza.unitystory.di.modules.UnityStoryElementsModule_GetAdBuilderFactory;
import ch.valneza.unitystory.di.modules.UnityStoryElementsModule_GetContainerFactory;
import ch.valneza.unitystory.di.modules.UnityStoryElementsModule_GetCrossHeadFactory;
import ch.valneza.unitystory.di.modules.UnityStoryElementsModule_GetHeaderBuilderFactory;
import ch.valneza.unitystory.di.modules.UnityStoryElementsModule_GetHtmlTextItemFactory;
import ch.valneza.unitystory.di.modules.UnityStoryElementsModule_GetImageBuilderBuilderFactory;
import ch.valneza.unitystory.di.modules.UnityStoryElementsModule_GetInfoboxBuilderFactory;
import ch.valneza.unitystory.di.modules.UnityStoryElementsModule_GetPollBuilderFactory;
import ch.valneza.unitystory.di.modules.UnityStoryElementsModule_GetStoryEmbedBuilderFactory;
import ch.valneza.unitystory.di.modules.UnityStoryElementsModule_ProvideHtmlBuidlersFactory;
import ch.valneza.unitystory.di.modules.UnityStoryServiceModule_ProvideUnityStoryServiceFactory;
import ch.valneza.unitystory.di.modules.UnityTargetSpecificModule;
import ch.valneza.unitystory.di.modules.UnityTargetSpecificModule_GetStoryTargetSpecificParamsFactory;
import ch.valneza.unitystory.domain.StoryHtmlUseCase;
import ch.valneza.unitystory.domain.StoryHtmlUseCase_Factory;
import ch.valneza.unitystory.domain.elements.StoryAssembler;
import ch.valneza.unitystory.domain.elements.StoryAssembler_Factory;
import ch.valneza.unitystory.domain.elements.builders.AgencyBuilder;
import ch.valneza.unitystory.domain.elements.builders.AgencyBuilder_Factory;
import ch.valneza.unitystory.domain.elements.builders.AuthorBuilder;
import ch.valneza.unitystory.domain.elements.builders.AuthorBuilder_Factory;
import ch.valneza.unitystory.domain.elements.builders.ContainerBuilder;
import ch.valneza.unitystory.domain.elements.builders.ContainerBuilder_Factory;
import ch.valneza.unitystory.domain.elements.builders.FooterBuilder;
import ch.valneza.unitystory.domain.elements.builders.FooterBuilder_Factory;
import ch.valneza.unitystory.domain.elements.builders.HtmlBuilder;
import ch.valneza.unitystory.domain.elements.builders.InternalLinkBuilder;
import ch.valneza.unitystory.domain.elements.builders.InternalLinkBuilder_Factory;
import ch.valneza.unitystory.domain.elements.builders.InterviewSegmentBuilder;
import ch.valneza.unitystory.domain.elements.builders.InterviewSegmentBuilder_Factory;
import ch.valneza.unitystory.domain.elements.builders.ListBuilder;
import ch.valneza.unitystory.domain.elements.builders.ListBuilder_Factory;
import ch.valneza.unitystory.domain.elements.builders.LiveStreamBuilder;
import ch.valneza.unitystory.domain.elements.builders.LiveStreamBuilder_Factory;
import ch.valneza.unitystory.domain.elements.builders.OEmbedManager;
import ch.valneza.unitystory.domain.elements.builders.QuoteBuilder;
import ch.valneza.unitystory.domain.elements.builders.QuoteBuilder_Factory;
import ch.valneza.unitystory.domain.elements.builders.TextBlockArrayBuilder;
import ch.valneza.unitystory.domain.elements.builders.TextBlockArrayBuilder_Factory;
import ch.valneza.unitystory.domain.elements.builders.TitleHeaderBuilder;
import ch.valneza.unitystory.domain.elements.builders.TitleHeaderBuilder_Factory;
import ch.valneza.unitystory.domain.elements.builders.VideoBuilder;
import ch.valneza.unitystory.domain.elements.builders.VideoBuilder_Factory;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoBreakingNewsBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoBreakingNewsBuilder_Factory;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoCommentsButtonBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoCommentsButtonBuilder_Factory;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoCommentsIframeBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoCommentsIframeBuilder_Factory;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoContainerBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoContainerBuilder_Factory;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoDynamicTeaserBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoDynamicTeaserBuilder_Factory;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoFullDateTimeBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoFullDateTimeBuilder_Factory;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoFullscreenIFrameBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoFullscreenIFrameBuilder_Factory;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoTagsBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoTagsBuilder_Factory;
import ch.valneza.unitystory.domain.elements.builders.disco.helpers.DiscoPollsHandlingHelper;
import ch.valneza.unitystory.domain.elements.builders.disco.helpers.DiscoPollsHandlingHelper_Factory;
import ch.valneza.unitystory.domain.targetcomponents.StoryTargetSpecificAPI;
import ch.valneza.unitystory.misc.util.NanoIDUtils;
import ch.valneza.unitystory.misc.util.NanoIDUtils_Factory;
import ch.valneza.unitystory.misc.util.UnityStoryPreferenceUtils;
import ch.valneza.unitystory.misc.util.UnityStoryPreferenceUtils_Factory;
import ch.valneza.unitystory.navigation.StoryNavigator;
import ch.valneza.unitystory.navigation.StorySlideNavigator;
import ch.valneza.unitystory.ui.UnityStoryDetailFragment;
import ch.valneza.unitystory.ui.UnityStoryDetailFragment_MembersInjector;
import ch.valneza.unitystory.ui.fullscreen.FullscreenSlideshowFragment;
import ch.valneza.unitystory.ui.fullscreen.FullscreenSlideshowFragment_MembersInjector;
import ch.valneza.unitystory.ui.rating.ContentRatingUseCase;
import ch.valneza.unitystory.ui.rating.UnityContentRatingFragment;
import ch.valneza.unitystory.ui.slideshow.LinkStyleProvider;
import ch.valneza.unitystory.ui.slideshow.SlideshowInArticleViewPager;
import ch.valneza.unitystory.ui.slideshow.SlideshowInArticleViewPager_MembersInjector;
import ch.valneza.unitystory.ui.viewmodel.ContentRatingViewModel;
import ch.valneza.unitystory.ui.viewmodel.ContentRatingViewModel_Factory;
import ch.valneza.unitystory.ui.viewmodel.SlideshowDetailsViewModel;
import ch.valneza.unitystory.ui.viewmodel.SlideshowDetailsViewModel_Factory;
import ch.valneza.unitystory.ui.viewmodel.SlideshowViewPagerViewModel;
import ch.valneza.unitystory.ui.viewmodel.StandaloneSlideShowViewModel;
import ch.valneza.unitystory.ui.viewmodel.StandaloneSlideShowViewModel_Factory;
import ch.valneza.unitystory.ui.viewmodel.StoryOverlayViewModel;
import ch.valneza.unitystory.ui.viewmodel.StoryOverlayViewModel_Factory;
import ch.valneza.unitystory.ui.viewmodel.UnityStoryViewModel;
import ch.valneza.unitystory.ui.viewmodel.UnityStoryViewModel_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Holds one Provider field per binding, and initialize() assigns each of them exactly once. A
 * component is therefore fully wired when its constructor returns, and afterwards the fields are
 * only read. Any caching is per component instance, so two components built from the same parent
 * share nothing that is created here.
 */
public final class DaggerUnityStoryComponent implements UnityStoryComponent {
    /**
     * Builder providers like this one feed the HTML builder set. A provider not wrapped in
     * DoubleCheck is never cached by this component, so each get() goes straight to the underlying
     * factory.
     */
    private Provider<AgencyBuilder> agencyBuilderProvider;

    private Provider<AuthorBuilder> authorBuilderProvider;

    /**
     * Built by the content rating module from the rating and community repositories.
     * ContentRatingViewModel receives this provider itself, not an instance created in advance.
     */
    private Provider<ContentRatingUseCase> provideContentRatingUseCase$unity_ui_story_releaseProvider;

    /**
     * Cached by DoubleCheck and built from the cached UnityStoryPreferenceUtils, so every get()
     * within one component returns the same NanoIDUtils.
     */
    private Provider<NanoIDUtils> nanoIDUtilsProvider;

    private Provider<ContainerBuilder> containerBuilderProvider;

    private Provider<DiscoContainerBuilder> discoContainerBuilderProvider;

    /**
     * Cached, built from the changeable module and the cached slide navigator.
     * getSlideshowViewPagerViewModel() reads it on every call, so all of those view models share
     * this navigator.
     */
    private Provider<StoryNavigator> getStoryNavigatorProvider;

    private Provider<QuoteBuilder> quoteBuilderProvider;

    private Provider<TextBlockArrayBuilder> textBlockArrayBuilderProvider;

    private Provider<TitleHeaderBuilder> titleHeaderBuilderProvider;

    private Provider<DiscoDynamicTeaserBuilder> discoDynamicTeaserBuilderProvider;

    private Provider<VideoBuilder> videoBuilderProvider;

    private Provider<DiscoCommentsButtonBuilder> discoCommentsButtonBuilderProvider;

    private Provider<DiscoCommentsIframeBuilder> discoCommentsIframeBuilderProvider;

    private Provider<DiscoFullDateTimeBuilder> discoFullDateTimeBuilderProvider;

    private Provider<InternalLinkBuilder> internalLinkBuilderProvider;

    /**
     * Built from the domain config and the context. StoryAssembler is its only consumer in this
     * component.
     */
    private Provider<DiscoTimeUtils> discoTimeUtilsProvider;

    private Provider<DiscoFullscreenIFrameBuilder> discoFullscreenIFrameBuilderProvider;

    private Provider<ContentRatingViewModel> contentRatingViewModelProvider;

    private Provider<InterviewSegmentBuilder> interviewSegmentBuilderProvider;

    private Provider<LiveStreamBuilder> liveStreamBuilderProvider;

    private Provider<ListBuilder> listBuilderProvider;

    private Provider<SlideshowDetailsViewModel> slideshowDetailsViewModelProvider;

    /**
     * Bridge to the parent's FB config values. The internal-link and story-embed builders,
     * StoryHtmlUseCase and ContentRatingViewModel all receive this same uncached provider.
     */
    private Provider<UnityFBConfigValuesProvider> provideUnityFBConfigValuesProvider;

    /**
     * Several fields share the HtmlBuilder type and differ only in the module method behind them.
     * Each needs its own field so the builder set can receive them all as separate arguments.
     */
    private Provider<HtmlBuilder> getPollBuilderProvider;

    private Provider<UnityStoryViewModel> unityStoryViewModelProvider;

    private Provider<DiscoBreakingNewsBuilder> discoBreakingNewsBuilderProvider;

    /**
     * Used by StoryHtmlUseCase and UnityStoryViewModel. Fragment and pager injection do not use
     * this field; they build separate instances through unityPreferenceUtils().
     */
    private Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider;

    private Provider<Application> provideUnityBaseApplicationProvider;

    /**
     * Cached, so getViewModelFactory() and fullscreen slideshow injection hand out one factory
     * instance per component.
     */
    private Provider<AppViewModelFactory> appViewModelFactoryProvider;

    private Provider<StoryOverlayViewModel> storyOverlayViewModelProvider;

    private Provider<StorySlideNavigator> getStorySlideNavigatorProvider;

    private Provider<HtmlBuilder> getStoryEmbedBuilderProvider;

    private Provider<FooterBuilder> footerBuilderProvider;

    private Provider<OEmbedManager> provideOEmbedManagerProvider;

    private Provider<StandaloneSlideShowViewModel> standaloneSlideShowViewModelProvider;

    private Provider<DeviceConfiguration> provideDeviceConfigurationProvider;

    /**
     * Provides the set of element builders that StoryAssembler consumes. How the set is put
     * together from its builder providers is decided by the elements module.
     */
    private Provider<Set<HtmlBuilder>> provideHtmlBuidlersProvider;

    /**
     * The parent's HTTP client. Its only consumer in this component is the story service factory.
     */
    private Provider<OkHttpClient> provideWebkitCookieOkHttpClientProvider;

    private Provider<EndpointConfigUtils> provideEndpointConfigUtilsProvider;

    private Provider<UnityRepository> provideUnityRepositoryProvider;

    private Provider<CacheDaoWrapper> provideCacheDaoWrapperProvider;

    /**
     * Not cached here. Its only consumer in this component is the cached PollsManager.
     */
    private Provider<UnityPollRepository> unityPollRepositoryProvider;

    private Provider<AppDispatchers> getAppDispatchersProvider;

    private Provider<PollsManager> pollsManagerProvider;

    private Provider<Context> provideContextProvider;

    /**
     * Not cached. The container, disco container and poll builders each receive this provider, so
     * each may get its own helper. Any PollsManager a helper obtains through its provider is still
     * the component's single cached one.
     */
    private Provider<DiscoPollsHandlingHelper> discoPollsHandlingHelperProvider;

    /**
     * Maps each view-model class to that view model's provider. The map is built once near the end
     * of initialize() and wrapped as a provider for AppViewModelFactory.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<HtmlBuilder> getCrossHeadProvider;

    private Provider<UnityDomainConfig> provideUnityDomainConfigProvider;

    /**
     * Cached. It comes from the caller's target-specific module, which build() requires.
     */
    private Provider<StoryTargetSpecificAPI> getStoryTargetSpecificParamsProvider;

    private Provider<NetworkChangeReceiver> networkChangeReceiverProvider;

    private Provider<NetworkUtils> networkUtilsProvider;

    private Provider<HtmlBuilder> getAdBuilderProvider;

    private Provider<HtmlBuilder> getInfoboxBuilderProvider;

    private Provider<HtmlBuilder> getContainerProvider;

    /**
     * Not cached. It combines the context, target config, DiscoTimeUtils, target-specific params
     * and the builder set.
     */
    private Provider<StoryAssembler> storyAssemblerProvider;

    private Provider<UnityBrivetroManager> provideUnityBrivetroManagerProvider;

    private Provider<UnityTrackingManager> provideUnityTrackingManagerProvider;

    /**
     * Not cached. It sits between StoryAssembler and UnityStoryViewModel in the rendering chain.
     */
    private Provider<StoryHtmlUseCase> storyHtmlUseCaseProvider;

    private Provider<DiscoTagsBuilder> discoTagsBuilderProvider;

    /**
     * Cached and built from the application only. NanoIDUtils is its sole consumer here.
     */
    private Provider<UnityStoryPreferenceUtils> unityStoryPreferenceUtilsProvider;

    private Provider<ArticleSlideshowRepository> provideArticleSlideshowRepositoryProvider;

    private Provider<UnityTargetConfig> provideUnityTargetConfigProvider;

    private Provider<UnityDataConfig> provideUnityDataConfigProvider;

    private Provider<ApplicationStateManager> provideApplicationStateManagerProvider;

    /**
     * Cached, so the overlay and content rating view models reach the same delegate within one
     * component.
     */
    private Provider<ConnectivityListenerDelegate> provideConnectivityListenerDelegateProvider;

    private Provider<ContentRatingRepository> provideArticleRatingRepositoryProvider;

    private Provider<HtmlBuilder> getImageBuilderBuilderProvider;

    private Provider<CommunityRepository> provideArticleCommunityRepositoryProvider;

    private Provider<HtmlBuilder> getHeaderBuilderProvider;

    private Provider<HtmlBuilder> getHtmlTextItemProvider;

    /**
     * The story service shared by the OEmbed manager, the poll repository and UnityStoryViewModel.
     * Its inputs are the parent's HTTP client and data config.
     */
    private Provider<UnityStoryService> provideUnityStoryServiceProvider;

    private final DaggerUnityStoryComponent unityStoryComponent = this;

    /**
     * The parent component. The injection helpers and several getters call it directly instead of
     * using the bridge fields, so they fetch those values from the parent on every call.
     */
    private final UnityBaseAppComponent unityBaseAppComponent;

    /**
     * The constructor is private, so this is the only way to create the component. It returns a
     * new Builder with no parent and no modules set.
     */
    public static UnityStoryComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Receives every module already resolved by Builder.build(), including the three that build()
     * creates itself.
     */
    private DaggerUnityStoryComponent(UnityStoryBaseModelModule unityStoryBaseModelModuleParam,
            UnityStoryElementsModule unityStoryElementsModuleParam,
            UnityStoryChangeableModule unityStoryChangeableModuleParam,
            UnityConnectivityModule unityConnectivityModuleParam,
            UnityContentRatingModule unityContentRatingModuleParam,
            UnityTargetSpecificModule unityTargetSpecificModuleParam, UnityBaseAppComponent unityBaseAppComponentParam) {
        // The field is used later by injection and the getters. initialize() reads the parent from
        // its argument instead, so the two lines do not depend on each other's order.
        this.unityBaseAppComponent = unityBaseAppComponentParam;
        initialize(unityStoryBaseModelModuleParam, unityStoryElementsModuleParam, unityStoryChangeableModuleParam, unityConnectivityModuleParam, unityContentRatingModuleParam, unityTargetSpecificModuleParam, unityBaseAppComponentParam);
    }

    /**
     * Assigns providers in dependency order. Each create() call captures the current value of the
     * fields passed to it. Moving a line above the assignment of a field it uses would pass null,
     * and the factory would see null for that dependency. Bridges, element builders, the builder
     * set, the assembler and use case, the view models, the map and factory, and finally the
     * navigators follow each other roughly in that order.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final UnityStoryBaseModelModule unityStoryBaseModelModuleParam,
            final UnityStoryElementsModule unityStoryElementsModuleParam,
            final UnityStoryChangeableModule unityStoryChangeableModuleParam,
            final UnityConnectivityModule unityConnectivityModuleParam,
            final UnityContentRatingModule unityContentRatingModuleParam,
            final UnityTargetSpecificModule unityTargetSpecificModuleParam,
            final UnityBaseAppComponent unityBaseAppComponentParam) {
        // Bridges come first because the story service factory and UnityPreferenceUtils, a few
        // lines below, take the application, client and data-config providers.
        this.provideUnityBaseApplicationProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityBaseApplication(unityBaseAppComponentParam);
        this.provideWebkitCookieOkHttpClientProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideWebkitCookieOkHttpClient(unityBaseAppComponentParam);
        this.provideUnityDataConfigProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityDataConfig(unityBaseAppComponentParam);
        // The story service is wrapped in DoubleCheck.provider. The OEmbed manager, the poll repository and
        // UnityStoryViewModel below all take this same provider field.
        this.provideUnityStoryServiceProvider = DoubleCheck.provider(UnityStoryServiceModule_ProvideUnityStoryServiceFactory.create(provideWebkitCookieOkHttpClientProvider, provideUnityDataConfigProvider));
        // Not cached. It combines the application and data config bridges, which are assigned
        // above this line.
        this.unityPreferenceUtilsProvider = UnityPreferenceUtils_Factory.create(provideUnityBaseApplicationProvider, provideUnityDataConfigProvider);
        this.provideUnityTargetConfigProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityTargetConfigProvider(unityBaseAppComponentParam);
        this.provideUnityTrackingManagerProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityTrackingManager(unityBaseAppComponentParam);
        this.provideUnityBrivetroManagerProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityBrivetroManager(unityBaseAppComponentParam);
        this.provideDeviceConfigurationProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideDeviceConfiguration(unityBaseAppComponentParam);
        this.provideContextProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideContext(unityBaseAppComponentParam);
        this.provideUnityDomainConfigProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityDomainConfig(unityBaseAppComponentParam);
        // Both of its inputs, the domain config and the context bridges, are assigned on the two
        // lines above.
        this.discoTimeUtilsProvider = DiscoTimeUtils_Factory.create(provideUnityDomainConfigProvider, provideContextProvider);
        // Target-specific params are wrapped in DoubleCheck.provider. Both DiscoPollsHandlingHelper and
        // StoryAssembler take this provider.
        this.getStoryTargetSpecificParamsProvider = DoubleCheck.provider(UnityTargetSpecificModule_GetStoryTargetSpecificParamsFactory.create(unityTargetSpecificModuleParam));
        // Module-backed HtmlBuilder providers take the elements module first, then their
        // dependencies. build() always creates that module with its no-argument constructor.
        this.getHeaderBuilderProvider = UnityStoryElementsModule_GetHeaderBuilderFactory.create(unityStoryElementsModuleParam, provideUnityTargetConfigProvider, provideContextProvider);
        this.provideUnityFBConfigValuesProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityFBConfigValuesProvider(unityBaseAppComponentParam);
        // Needs the FB config bridge. That bridge is assigned on the previous line, which is why
        // it is not grouped with the other bridges at the top.
        this.internalLinkBuilderProvider = InternalLinkBuilder_Factory.create(provideContextProvider, provideUnityTargetConfigProvider, provideUnityFBConfigValuesProvider);
        this.agencyBuilderProvider = AgencyBuilder_Factory.create(provideContextProvider, provideUnityTargetConfigProvider);
        this.quoteBuilderProvider = QuoteBuilder_Factory.create(provideContextProvider, provideUnityTargetConfigProvider);
        this.getImageBuilderBuilderProvider = UnityStoryElementsModule_GetImageBuilderBuilderFactory.create(unityStoryElementsModuleParam, provideUnityTargetConfigProvider, provideContextProvider);
        this.videoBuilderProvider = VideoBuilder_Factory.create(provideContextProvider, provideUnityTargetConfigProvider);
        this.liveStreamBuilderProvider = LiveStreamBuilder_Factory.create(provideContextProvider);
        this.authorBuilderProvider = AuthorBuilder_Factory.create(provideContextProvider);
        // Cached and built on the cached story service. The story embed builder and
        // getOEmbedManager() therefore reach the same manager.
        this.provideOEmbedManagerProvider = DoubleCheck.provider(UnityStoryBaseModelModule_ProvideOEmbedManagerFactory.create(unityStoryBaseModelModuleParam, provideUnityStoryServiceProvider));
        // Takes the OEmbed manager and the FB config providers. Both must already be assigned, so
        // this line has to stay below them.
        this.getStoryEmbedBuilderProvider = UnityStoryElementsModule_GetStoryEmbedBuilderFactory.create(unityStoryElementsModuleParam, provideUnityTargetConfigProvider, provideContextProvider, provideOEmbedManagerProvider, provideUnityFBConfigValuesProvider);
        this.provideEndpointConfigUtilsProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideEndpointConfigUtils(unityBaseAppComponentParam);
        // Not cached. It combines the cached story service, the endpoint config and the target
        // config.
        this.unityPollRepositoryProvider = UnityPollRepository_Factory.create(provideUnityStoryServiceProvider, provideEndpointConfigUtilsProvider, provideUnityTargetConfigProvider);
        this.provideCacheDaoWrapperProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideCacheDaoWrapper(unityBaseAppComponentParam);
        this.getAppDispatchersProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_getAppDispatchers(unityBaseAppComponentParam);
        // PollsManager is wrapped in DoubleCheck.provider and depends on the repository, the cache DAO wrapper
        // and the dispatchers. getPollsManager() returns from this same provider.
        this.pollsManagerProvider = DoubleCheck.provider(PollsManager_Factory.create(unityPollRepositoryProvider, provideCacheDaoWrapperProvider, getAppDispatchersProvider));
        // Needs the cached PollsManager and target-specific params, so it must come after both.
        // The container, disco container and poll builders below depend on it.
        this.discoPollsHandlingHelperProvider = DiscoPollsHandlingHelper_Factory.create(provideContextProvider, pollsManagerProvider, getStoryTargetSpecificParamsProvider);
        // Takes the polls helper in addition to the target config and context that the other
        // module-backed builders use.
        this.getContainerProvider = UnityStoryElementsModule_GetContainerFactory.create(unityStoryElementsModuleParam, provideUnityTargetConfigProvider, provideContextProvider, discoPollsHandlingHelperProvider);
        this.getCrossHeadProvider = UnityStoryElementsModule_GetCrossHeadFactory.create(unityStoryElementsModuleParam, provideUnityTargetConfigProvider, provideContextProvider);
        this.titleHeaderBuilderProvider = TitleHeaderBuilder_Factory.create(provideContextProvider);
        this.getAdBuilderProvider = UnityStoryElementsModule_GetAdBuilderFactory.create(unityStoryElementsModuleParam, provideUnityTargetConfigProvider, provideContextProvider);
        this.textBlockArrayBuilderProvider = TextBlockArrayBuilder_Factory.create(provideContextProvider, provideUnityTargetConfigProvider);
        this.listBuilderProvider = ListBuilder_Factory.create(provideContextProvider, provideUnityTargetConfigProvider);
        this.getHtmlTextItemProvider = UnityStoryElementsModule_GetHtmlTextItemFactory.create(unityStoryElementsModuleParam, provideUnityTargetConfigProvider, provideContextProvider);
        this.discoBreakingNewsBuilderProvider = DiscoBreakingNewsBuilder_Factory.create(provideContextProvider);
        this.interviewSegmentBuilderProvider = InterviewSegmentBuilder_Factory.create(provideContextProvider, provideUnityTargetConfigProvider);
        this.discoCommentsIframeBuilderProvider = DiscoCommentsIframeBuilder_Factory.create(provideContextProvider, provideEndpointConfigUtilsProvider);
        this.discoCommentsButtonBuilderProvider = DiscoCommentsButtonBuilder_Factory.create(provideContextProvider, provideEndpointConfigUtilsProvider);
        this.discoFullscreenIFrameBuilderProvider = DiscoFullscreenIFrameBuilder_Factory.create(provideContextProvider, provideEndpointConfigUtilsProvider);
        this.footerBuilderProvider = FooterBuilder_Factory.create(provideContextProvider, provideUnityTargetConfigProvider);
        this.discoFullDateTimeBuilderProvider = DiscoFullDateTimeBuilder_Factory.create(provideContextProvider);
        // Shares the polls helper provider with the container and poll builders.
        this.discoContainerBuilderProvider = DiscoContainerBuilder_Factory.create(provideContextProvider, discoPollsHandlingHelperProvider);
        this.containerBuilderProvider = ContainerBuilder_Factory.create(provideContextProvider);
        // Takes both the disco container and plain container builder providers. Those two are
        // assigned on the lines just above, so this line cannot move higher.
        this.getInfoboxBuilderProvider = UnityStoryElementsModule_GetInfoboxBuilderFactory.create(unityStoryElementsModuleParam, provideUnityTargetConfigProvider, discoContainerBuilderProvider, containerBuilderProvider, provideContextProvider);
        this.getPollBuilderProvider = UnityStoryElementsModule_GetPollBuilderFactory.create(unityStoryElementsModuleParam, provideContextProvider, discoPollsHandlingHelperProvider, provideUnityTargetConfigProvider);
        this.discoDynamicTeaserBuilderProvider = DiscoDynamicTeaserBuilder_Factory.create(provideContextProvider, provideEndpointConfigUtilsProvider);
        this.discoTagsBuilderProvider = DiscoTagsBuilder_Factory.create(provideContextProvider);
        // Passes 27 builder providers after the module. Adding a builder to the set means
        // assigning its provider above this line and adding it as an argument here.
        this.provideHtmlBuidlersProvider = UnityStoryElementsModule_ProvideHtmlBuidlersFactory.create(unityStoryElementsModuleParam, getHeaderBuilderProvider, internalLinkBuilderProvider, agencyBuilderProvider, quoteBuilderProvider, getImageBuilderBuilderProvider, videoBuilderProvider, liveStreamBuilderProvider, authorBuilderProvider, getStoryEmbedBuilderProvider, getContainerProvider, getCrossHeadProvider, titleHeaderBuilderProvider, getAdBuilderProvider, textBlockArrayBuilderProvider, listBuilderProvider, getHtmlTextItemProvider, discoBreakingNewsBuilderProvider, interviewSegmentBuilderProvider, discoCommentsIframeBuilderProvider, discoCommentsButtonBuilderProvider, discoFullscreenIFrameBuilderProvider, footerBuilderProvider, discoFullDateTimeBuilderProvider, getInfoboxBuilderProvider, getPollBuilderProvider, discoDynamicTeaserBuilderProvider, discoTagsBuilderProvider);
        // Receives the whole builder set as one provider, along with DiscoTimeUtils and the cached
        // target-specific params.
        this.storyAssemblerProvider = StoryAssembler_Factory.create(provideContextProvider, provideUnityTargetConfigProvider, discoTimeUtilsProvider, getStoryTargetSpecificParamsProvider, provideHtmlBuidlersProvider);
        this.provideUnityRepositoryProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityRepository(unityBaseAppComponentParam);
        this.networkUtilsProvider = NetworkUtils_Factory.create(provideUnityBaseApplicationProvider);
        // Combines device config, the assembler, preference utils, the repository, network utils,
        // dispatchers, FB config and target config. Every one of these must be assigned before
        // this line.
        this.storyHtmlUseCaseProvider = StoryHtmlUseCase_Factory.create(provideDeviceConfigurationProvider, storyAssemblerProvider, unityPreferenceUtilsProvider, provideUnityRepositoryProvider, networkUtilsProvider, getAppDispatchersProvider, provideUnityFBConfigValuesProvider, provideUnityTargetConfigProvider);
        // The story view model reads the cached story service directly, and also reads it
        // indirectly through the HTML use case chain.
        this.unityStoryViewModelProvider = UnityStoryViewModel_Factory.create(provideUnityBaseApplicationProvider, provideUnityStoryServiceProvider, unityPreferenceUtilsProvider, provideUnityTargetConfigProvider, provideUnityTrackingManagerProvider, provideUnityBrivetroManagerProvider, storyHtmlUseCaseProvider);
        this.provideApplicationStateManagerProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideApplicationStateManager(unityBaseAppComponentParam);
        // Both the receiver and the connectivity delegate are wrapped in DoubleCheck.provider. The overlay and
        // content rating view models share the delegate provider.
        this.networkChangeReceiverProvider = DoubleCheck.provider(NetworkChangeReceiver_Factory.create(networkUtilsProvider, provideContextProvider, provideApplicationStateManagerProvider));
        this.provideConnectivityListenerDelegateProvider = DoubleCheck.provider(UnityConnectivityModule_ProvideConnectivityListenerDelegateFactory.create(unityConnectivityModuleParam, networkChangeReceiverProvider));
        // Depends only on the cached connectivity delegate.
        this.storyOverlayViewModelProvider = StoryOverlayViewModel_Factory.create(provideConnectivityListenerDelegateProvider);
        this.provideArticleRatingRepositoryProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideArticleRatingRepository(unityBaseAppComponentParam);
        // Cached and built from the application. It must precede NanoIDUtils on the next line.
        this.unityStoryPreferenceUtilsProvider = DoubleCheck.provider(UnityStoryPreferenceUtils_Factory.create(provideUnityBaseApplicationProvider));
        this.nanoIDUtilsProvider = DoubleCheck.provider(NanoIDUtils_Factory.create(unityStoryPreferenceUtilsProvider));
        this.provideArticleCommunityRepositoryProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideArticleCommunityRepository(unityBaseAppComponentParam);
        // Takes the rating and community repository bridges created on the lines above.
        this.provideContentRatingUseCase$unity_ui_story_releaseProvider = UnityContentRatingModule_ProvideContentRatingUseCase$unity_ui_story_releaseFactory.create(unityContentRatingModuleParam, provideArticleRatingRepositoryProvider, provideArticleCommunityRepositoryProvider);
        // Shares the connectivity delegate and the rating repository with other consumers. It also
        // uses the cached NanoIDUtils, the content rating use case, and the tracking and Brivetro
        // managers.
        this.contentRatingViewModelProvider = ContentRatingViewModel_Factory.create(provideConnectivityListenerDelegateProvider, provideArticleRatingRepositoryProvider, nanoIDUtilsProvider, provideUnityFBConfigValuesProvider, provideContentRatingUseCase$unity_ui_story_releaseProvider, provideUnityTrackingManagerProvider, provideUnityBrivetroManagerProvider);
        this.slideshowDetailsViewModelProvider = SlideshowDetailsViewModel_Factory.create(provideUnityTrackingManagerProvider);
        this.provideArticleSlideshowRepositoryProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideArticleSlideshowRepository(unityBaseAppComponentParam);
        // Takes the slideshow repository bridge assigned just above, plus the tracking manager.
        this.standaloneSlideShowViewModelProvider = StandaloneSlideShowViewModel_Factory.create(provideArticleSlideshowRepositoryProvider, provideUnityTrackingManagerProvider);
        // The builder expects 5 entries, one for each put() below. Each provider is null-checked
        // before it is stored, so a provider assigned in the wrong order fails here with a
        // NullPointerException instead of later.
        MapProviderFactory.Builder map = MapProviderFactory.builder(5);
        Objects.requireNonNull(unityStoryViewModelProvider, "provider");
        // Keys are view-model classes. SlideshowViewPagerViewModel is not among the five keys; it
        // is built only by getSlideshowViewPagerViewModel().
        map.put(UnityStoryViewModel.class, unityStoryViewModelProvider);
        Objects.requireNonNull(storyOverlayViewModelProvider, "provider");
        map.put(StoryOverlayViewModel.class, storyOverlayViewModelProvider);
        Objects.requireNonNull(contentRatingViewModelProvider, "provider");
        map.put(ContentRatingViewModel.class, contentRatingViewModelProvider);
        Objects.requireNonNull(slideshowDetailsViewModelProvider, "provider");
        map.put(SlideshowDetailsViewModel.class, slideshowDetailsViewModelProvider);
        Objects.requireNonNull(standaloneSlideShowViewModelProvider, "provider");
        map.put(StandaloneSlideShowViewModel.class, standaloneSlideShowViewModelProvider);
        // Builds the map provider once. Its values are the view-model providers themselves, not
        // view-model instances.
        this.mapOfClassOfAndProviderOfViewModelProvider = map.build();
        // Wrapped in DoubleCheck.provider. getViewModelFactory() and the fullscreen slideshow injection both read
        // this provider.
        this.appViewModelFactoryProvider = DoubleCheck.provider(AppViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
        // Cached. It must be assigned before the story navigator, which takes this provider.
        this.getStorySlideNavigatorProvider = DoubleCheck.provider(UnityStoryChangeableModule_GetStorySlideNavigatorFactory.create(unityStoryChangeableModuleParam));
        // Receives the cached slide navigator provider. Any slide navigator the story navigator
        // obtains is the same instance that getStoryPostCommentNavigator() returns.
        this.getStoryNavigatorProvider = DoubleCheck.provider(UnityStoryChangeableModule_GetStoryNavigatorFactory.create(unityStoryChangeableModuleParam, getStorySlideNavigatorProvider));
    }

    @Override
    public void inject(UnityContentRatingFragment fragment) {

    }

    /**
     * Sets four members in order. The cached view-model factory comes first; then the target
     * config and tracking manager are read from the parent at this call; a new LinkStyleProvider
     * comes last. If the parent returns null, a NullPointerException is thrown, and members
     * already set stay set.
     */
    private FullscreenSlideshowFragment injectFullscreenSlideshowFragment(
            FullscreenSlideshowFragment instance) {
        FullscreenSlideshowFragment_MembersInjector.injectVmFactory(instance, appViewModelFactoryProvider.get());
        FullscreenSlideshowFragment_MembersInjector.injectUnityTargetConfig(instance, Objects.requireNonNull(unityBaseAppComponent.provideUnityTargetConfigProvider(), "Cannot return null from a non-@Nullable component method"));
        FullscreenSlideshowFragment_MembersInjector.injectTrackingManager(instance, Objects.requireNonNull(unityBaseAppComponent.provideUnityTrackingManager(), "Cannot return null from a non-@Nullable component method"));
        FullscreenSlideshowFragment_MembersInjector.injectLinkStyle(instance, linkStyleProvider());
        return instance;
    }

    /**
     * The pager gets a new SlideshowViewPagerViewModel from this component, not from
     * AppViewModelFactory. It also gets its own UnityPreferenceUtils and LinkStyleProvider.
     */
    private SlideshowInArticleViewPager injectSlideshowInArticleViewPager(
            SlideshowInArticleViewPager instance) {
        SlideshowInArticleViewPager_MembersInjector.injectSlideshowViewPagerViewModel(instance, getSlideshowViewPagerViewModel());
        SlideshowInArticleViewPager_MembersInjector.injectUnityTargetConfig(instance, Objects.requireNonNull(unityBaseAppComponent.provideUnityTargetConfigProvider(), "Cannot return null from a non-@Nullable component method"));
        SlideshowInArticleViewPager_MembersInjector.injectUnityPreferenceUtils(instance, unityPreferenceUtils());
        SlideshowInArticleViewPager_MembersInjector.injectLinkStyle(instance, linkStyleProvider());
        return instance;
    }

    /**
     * Sets eight members. The parent's FB config values are requested twice, for two different
     * members, so both hold whatever the parent returns on those two calls. A null from the parent
     * throws NullPointerException partway through, and the members already set stay set.
     */
    private UnityStoryDetailFragment injectUnityStoryDetailFragment(
            UnityStoryDetailFragment instance) {
        UnityStoryDetailFragment_MembersInjector.injectRemoteConfigValues(instance, Objects.requireNonNull(unityBaseAppComponent.provideUnityFBConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"));
        UnityStoryDetailFragment_MembersInjector.injectUnityTargetConfig(instance, Objects.requireNonNull(unityBaseAppComponent.provideUnityTargetConfigProvider(), "Cannot return null from a non-@Nullable component method"));
        UnityStoryDetailFragment_MembersInjector.injectUnityPreferenceUtils(instance, unityPreferenceUtils());
        UnityStoryDetailFragment_MembersInjector.injectTrackingManager(instance, Objects.requireNonNull(unityBaseAppComponent.provideUnityTrackingManager(), "Cannot return null from a non-@Nullable component method"));
        UnityStoryDetailFragment_MembersInjector.injectUnityBrivetroManager(instance, Objects.requireNonNull(unityBaseAppComponent.provideUnityBrivetroManager(), "Cannot return null from a non-@Nullable component method"));
        UnityStoryDetailFragment_MembersInjector.injectVideoPortalUseCase(instance, videoPortalUseCase());
        UnityStoryDetailFragment_MembersInjector.injectAdStatusController(instance, Objects.requireNonNull(unityBaseAppComponent.provideAdStatusController(), "Cannot return null from a non-@Nullable component method"));
        UnityStoryDetailFragment_MembersInjector.injectUnityFBConfigValuesProvider(instance, Objects.requireNonNull(unityBaseAppComponent.provideUnityFBConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Returns a new view model on every call. Only the story navigator inside it is shared; the
     * tracking manager and target config are read from the parent for each call.
     */
    @Override
    public SlideshowViewPagerViewModel getSlideshowViewPagerViewModel() {
        return new SlideshowViewPagerViewModel(getStoryNavigatorProvider.get(), Objects.requireNonNull(unityBaseAppComponent.provideUnityTrackingManager(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(unityBaseAppComponent.provideUnityTargetConfigProvider(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public OEmbedManager getOEmbedManager() {
        return provideOEmbedManagerProvider.get();
    }

    @Override
    public PollsManager getPollsManager() {
        return pollsManagerProvider.get();
    }

    @Override
    public StorySlideNavigator getStoryPostCommentNavigator() {
        return getStorySlideNavigatorProvider.get();
    }

    /**
     * Creates a new instance on each call, wrapping the parent's target config. The fullscreen and
     * pager injections therefore get separate LinkStyleProvider objects.
     */
    private LinkStyleProvider linkStyleProvider() {
        return new LinkStyleProvider(Objects.requireNonNull(unityBaseAppComponent.provideUnityTargetConfigProvider(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Constructs the utils directly instead of through unityPreferenceUtilsProvider. It uses the
     * same two inputs, the application and data config, fetched from the parent on each call.
     */
    private UnityPreferenceUtils unityPreferenceUtils() {
        return new UnityPreferenceUtils(Objects.requireNonNull(unityBaseAppComponent.provideUnityBaseApplication(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(unityBaseAppComponent.provideUnityDataConfig(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * A new use case for each detail fragment injection, built from the parent's FB config values.
     */
    private VideoPortalUseCase videoPortalUseCase() {
        return new VideoPortalUseCase(Objects.requireNonNull(unityBaseAppComponent.provideUnityFBConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public WebViewUtils getWebViewUtils() {
        return Objects.requireNonNull(unityBaseAppComponent.provideWebViewUtils(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
        return appViewModelFactoryProvider.get();
    }

    @Override
    public void inject(UnityStoryDetailFragment unityStoryDetailFragment) {
        injectUnityStoryDetailFragment(unityStoryDetailFragment);
    }

    @Override
    public void inject(FullscreenSlideshowFragment fragment) {
        injectFullscreenSlideshowFragment(fragment);
    }

    @Override
    public void inject(SlideshowInArticleViewPager unityStoryDetailFragment) {
        injectSlideshowInArticleViewPager(unityStoryDetailFragment);
    }

    /**
     * Only the parent and three modules have setters. The elements, connectivity and content
     * rating modules are always created inside build().
     */
    public static final class Builder implements UnityStoryComponent.Builder {
        private UnityBaseAppComponent unityBaseAppComponent;

        private UnityStoryBaseModelModule unityStoryBaseModelModule;

        private UnityStoryChangeableModule unityStoryChangeableModule;

        private UnityTargetSpecificModule unityTargetSpecificModule;

        private Builder() {
        }

        @Override
        public Builder unityStoryModule(UnityStoryBaseModelModule unityStoryBaseModelModule) {
            this.unityStoryBaseModelModule = Objects.requireNonNull(unityStoryBaseModelModule);
            return this;
        }

        @Override
        public Builder unityTargetSpecificModule(UnityTargetSpecificModule unityTargetSpecificModule) {
            this.unityTargetSpecificModule = Objects.requireNonNull(unityTargetSpecificModule);
            return this;
        }

        @Override
        public Builder unityAppComponent(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = Objects.requireNonNull(unityBaseAppComponent);
            return this;
        }

        @Override
        public Builder unityStoryChangeableModule(UnityStoryChangeableModule unityStoryChangeableModule) {
            this.unityStoryChangeableModule = Objects.requireNonNull(unityStoryChangeableModule);
            return this;
        }

        /**
         * The parent component, the base model module and the target-specific module are each
         * passed to Preconditions.checkBuilderRequirement before construction. Only the changeable module gets a default.
         */
        @Override
        public UnityStoryComponent build() {
            Preconditions.checkBuilderRequirement(unityBaseAppComponent, UnityBaseAppComponent.class);
            Preconditions.checkBuilderRequirement(unityStoryBaseModelModule, UnityStoryBaseModelModule.class);
            // The changeable module is the one optional input. Without a setter call, its
            // no-argument constructor supplies it.
            if (unityStoryChangeableModule == null) {
                this.unityStoryChangeableModule = new UnityStoryChangeableModule();
            }
            Preconditions.checkBuilderRequirement(unityTargetSpecificModule, UnityTargetSpecificModule.class);
            // Argument order must match the private constructor's parameter order. Each build()
            // creates new elements, connectivity and content rating modules, and so builds a
            // component that shares no cached providers with earlier ones.
            return new DaggerUnityStoryComponent(unityStoryBaseModelModule, new UnityStoryElementsModule(), unityStoryChangeableModule, new UnityConnectivityModule(), new UnityContentRatingModule(), unityTargetSpecificModule, unityBaseAppComponent);
        }
    }

    /**
     * Bridges the parent's slideshow repository into this component. StandaloneSlideShowViewModel
     * is its only consumer here.
     */
    public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideArticleSlideshowRepository implements Provider<ArticleSlideshowRepository> {
        private final UnityBaseAppComponent unityBaseAppComponent;

        public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideArticleSlideshowRepository(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        /**
         * Like every bridge in this class, it asks the parent on each get() without caching. It
         * throws NullPointerException with a fixed message if the parent returns null.
         */
        @Override
        public ArticleSlideshowRepository get() {
            return Objects.requireNonNull(unityBaseAppComponent.provideArticleSlideshowRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges the parent's community repository. The content rating use case is its only consumer
     * here.
     */
    public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideArticleCommunityRepository implements Provider<CommunityRepository> {
        private final UnityBaseAppComponent unityBaseAppComponent;

        public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideArticleCommunityRepository(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public CommunityRepository get() {
            return Objects.requireNonNull(unityBaseAppComponent.provideArticleCommunityRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges the parent's rating repository, which the content rating use case and
     * ContentRatingViewModel both receive.
     */
    public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideArticleRatingRepository implements Provider<ContentRatingRepository> {
        private final UnityBaseAppComponent unityBaseAppComponent;

        public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideArticleRatingRepository(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public ContentRatingRepository get() {
            return Objects.requireNonNull(unityBaseAppComponent.provideArticleRatingRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges the parent's application state manager. NetworkChangeReceiver is its only consumer
     * here.
     */
    public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideApplicationStateManager implements Provider<ApplicationStateManager> {
        private final UnityBaseAppComponent unityBaseAppComponent;

        public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideApplicationStateManager(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public ApplicationStateManager get() {
            return Objects.requireNonNull(unityBaseAppComponent.provideApplicationStateManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges the parent's repository. StoryHtmlUseCase is its only consumer here.
     */
    public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityRepository implements Provider<UnityRepository> {
        private final UnityBaseAppComponent unityBaseAppComponent;

        public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityRepository(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public UnityRepository get() {
            return Objects.requireNonNull(unityBaseAppComponent.provideUnityRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges the parent's dispatchers, which PollsManager and StoryHtmlUseCase both receive.
     */
    public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_getAppDispatchers implements Provider<AppDispatchers> {
        private final UnityBaseAppComponent unityBaseAppComponent;

        public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_getAppDispatchers(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public AppDispatchers get() {
            return Objects.requireNonNull(unityBaseAppComponent.getAppDispatchers(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges the parent's cache DAO wrapper. PollsManager is its only consumer here.
     */
    public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideCacheDaoWrapper implements Provider<CacheDaoWrapper> {
        private final UnityBaseAppComponent unityBaseAppComponent;

        public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideCacheDaoWrapper(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public CacheDaoWrapper get() {
            return Objects.requireNonNull(unityBaseAppComponent.provideCacheDaoWrapper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges the parent's endpoint config. It feeds the poll repository and the disco comments,
     * fullscreen iframe and dynamic teaser builders.
     */
    public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideEndpointConfigUtils implements Provider<EndpointConfigUtils> {
        private final UnityBaseAppComponent unityBaseAppComponent;

        public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideEndpointConfigUtils(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public EndpointConfigUtils get() {
            return Objects.requireNonNull(unityBaseAppComponent.provideEndpointConfigUtils(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges the parent's FB config values. Fragment injection does not use this class; it calls
     * the parent directly.
     */
    public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityFBConfigValuesProvider implements Provider<UnityFBConfigValuesProvider> {
        private final UnityBaseAppComponent unityBaseAppComponent;

        public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityFBConfigValuesProvider(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public UnityFBConfigValuesProvider get() {
            return Objects.requireNonNull(unityBaseAppComponent.provideUnityFBConfigValuesProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges the parent's domain config. DiscoTimeUtils is its only consumer here.
     */
    public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityDomainConfig implements Provider<UnityDomainConfig> {
        private final UnityBaseAppComponent unityBaseAppComponent;

        public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityDomainConfig(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public UnityDomainConfig get() {
            return Objects.requireNonNull(unityBaseAppComponent.provideUnityDomainConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges the parent's context, the dependency shared by most builders in this component.
     */
    public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideContext implements Provider<Context> {
        private final UnityBaseAppComponent unityBaseAppComponent;

        public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideContext(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public Context get() {
            return Objects.requireNonNull(unityBaseAppComponent.provideContext(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges the parent's device configuration. StoryHtmlUseCase is its only consumer here.
     */
    public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideDeviceConfiguration implements Provider<DeviceConfiguration> {
        private final UnityBaseAppComponent unityBaseAppComponent;

        public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideDeviceConfiguration(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public DeviceConfiguration get() {
            return Objects.requireNonNull(unityBaseAppComponent.provideDeviceConfiguration(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges the parent's Brivetro manager into UnityStoryViewModel and ContentRatingViewModel.
     */
    public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityBrivetroManager implements Provider<UnityBrivetroManager> {
        private final UnityBaseAppComponent unityBaseAppComponent;

        public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityBrivetroManager(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public UnityBrivetroManager get() {
            return Objects.requireNonNull(unityBaseAppComponent.provideUnityBrivetroManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges the parent's tracking manager into the story, content rating, slideshow details and
     * standalone slideshow view models.
     */
    public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityTrackingManager implements Provider<UnityTrackingManager> {
        private final UnityBaseAppComponent unityBaseAppComponent;

        public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityTrackingManager(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public UnityTrackingManager get() {
            return Objects.requireNonNull(unityBaseAppComponent.provideUnityTrackingManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges the parent's target config, which most builders, the poll repository, the assembler
     * and the use case receive.
     */
    public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityTargetConfigProvider implements Provider<UnityTargetConfig> {
        private final UnityBaseAppComponent unityBaseAppComponent;

        public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityTargetConfigProvider(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public UnityTargetConfig get() {
            return Objects.requireNonNull(unityBaseAppComponent.provideUnityTargetConfigProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges the parent's data config into the story service and UnityPreferenceUtils.
     */
    public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityDataConfig implements Provider<UnityDataConfig> {
        private final UnityBaseAppComponent unityBaseAppComponent;

        public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityDataConfig(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public UnityDataConfig get() {
            return Objects.requireNonNull(unityBaseAppComponent.provideUnityDataConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges the parent's HTTP client. The story service is its only consumer here.
     */
    public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideWebkitCookieOkHttpClient implements Provider<OkHttpClient> {
        private final UnityBaseAppComponent unityBaseAppComponent;

        public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideWebkitCookieOkHttpClient(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public OkHttpClient get() {
            return Objects.requireNonNull(unityBaseAppComponent.provideWebkitCookieOkHttpClient(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges the parent's application into UnityPreferenceUtils, NetworkUtils,
     * UnityStoryViewModel and UnityStoryPreferenceUtils.
     */
    public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityBaseApplication implements Provider<Application> {
        private final UnityBaseAppComponent unityBaseAppComponent;

        public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityBaseApplication(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public Application get() {
            return Objects.requireNonNull(unityBaseAppComponent.provideUnityBaseApplication(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
