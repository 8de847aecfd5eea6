package ch.valneza.unitystory.di;

import android.app.Application;
import android.content.Context;

import c.p.h0;
import c.p.k0;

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

import com.google.firebase.inappmessaging.internal.Logging;

import f.c.b_2;
import f.c.c_2;

import h.a.a;

import k.r_2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Dependency graph for the story screens. Every provider field is filled once in initialize(); the
 * field-injection helpers and getters below only read them. Whatever comes from the parent
 * UnityBaseAppComponent is either wrapped in one of the nested adapter classes at the bottom or
 * fetched from it directly.
 */
public final class DaggerUnityStoryComponent implements UnityStoryComponent {
    private a<AgencyBuilder> agencyBuilderProvider;

    private a<AuthorBuilder> authorBuilderProvider;

    private a<ContentRatingUseCase> provideContentRatingUseCase$unity_ui_story_releaseProvider;

    private a<NanoIDUtils> nanoIDUtilsProvider;

    private a<ContainerBuilder> containerBuilderProvider;

    private a<DiscoContainerBuilder> discoContainerBuilderProvider;

    private a<StoryNavigator> getStoryNavigatorProvider;

    private a<QuoteBuilder> quoteBuilderProvider;

    private a<TextBlockArrayBuilder> textBlockArrayBuilderProvider;

    private a<TitleHeaderBuilder> titleHeaderBuilderProvider;

    private a<DiscoDynamicTeaserBuilder> discoDynamicTeaserBuilderProvider;

    private a<VideoBuilder> videoBuilderProvider;

    private a<DiscoCommentsButtonBuilder> discoCommentsButtonBuilderProvider;

    private a<DiscoCommentsIframeBuilder> discoCommentsIframeBuilderProvider;

    private a<DiscoFullDateTimeBuilder> discoFullDateTimeBuilderProvider;

    private a<InternalLinkBuilder> internalLinkBuilderProvider;

    private a<DiscoTimeUtils> discoTimeUtilsProvider;

    private a<DiscoFullscreenIFrameBuilder> discoFullscreenIFrameBuilderProvider;

    private a<ContentRatingViewModel> contentRatingViewModelProvider;

    private a<InterviewSegmentBuilder> interviewSegmentBuilderProvider;

    private a<LiveStreamBuilder> liveStreamBuilderProvider;

    private a<ListBuilder> listBuilderProvider;

    private a<SlideshowDetailsViewModel> slideshowDetailsViewModelProvider;

    private a<UnityFBConfigValuesProvider> provideUnityFBConfigValuesProvider;

    private a<HtmlBuilder> getPollBuilderProvider;

    private a<UnityStoryViewModel> unityStoryViewModelProvider;

    private a<DiscoBreakingNewsBuilder> discoBreakingNewsBuilderProvider;

    private a<UnityPreferenceUtils> unityPreferenceUtilsProvider;

    private a<Application> provideUnityBaseApplicationProvider;

    private a<AppViewModelFactory> appViewModelFactoryProvider;

    private a<StoryOverlayViewModel> storyOverlayViewModelProvider;

    private a<StorySlideNavigator> getStorySlideNavigatorProvider;

    private a<HtmlBuilder> getStoryEmbedBuilderProvider;

    private a<FooterBuilder> footerBuilderProvider;

    private a<OEmbedManager> provideOEmbedManagerProvider;

    private a<StandaloneSlideShowViewModel> standaloneSlideShowViewModelProvider;

    private a<DeviceConfiguration> provideDeviceConfigurationProvider;

    private a<Set<HtmlBuilder>> provideHtmlBuidlersProvider;

    private a<r_2> provideWebkitCookieOkHttpClientProvider;

    private a<EndpointConfigUtils> provideEndpointConfigUtilsProvider;

    private a<UnityRepository> provideUnityRepositoryProvider;

    private a<CacheDaoWrapper> provideCacheDaoWrapperProvider;

    private a<UnityPollRepository> unityPollRepositoryProvider;

    private a<AppDispatchers> getAppDispatchersProvider;

    private a<PollsManager> pollsManagerProvider;

    private a<Context> provideContextProvider;

    private a<DiscoPollsHandlingHelper> discoPollsHandlingHelperProvider;

    private a<Map<Class<? extends h0>, a<h0>>> mapOfClassOfAndProviderOfViewModelProvider;

    private a<HtmlBuilder> getCrossHeadProvider;

    private a<UnityDomainConfig> provideUnityDomainConfigProvider;

    private a<StoryTargetSpecificAPI> getStoryTargetSpecificParamsProvider;

    private a<NetworkChangeReceiver> networkChangeReceiverProvider;

    private a<NetworkUtils> networkUtilsProvider;

    private a<HtmlBuilder> getAdBuilderProvider;

    private a<HtmlBuilder> getInfoboxBuilderProvider;

    private a<HtmlBuilder> getContainerProvider;

    private a<StoryAssembler> storyAssemblerProvider;

    private a<UnityBrivetroManager> provideUnityBrivetroManagerProvider;

    private a<UnityTrackingManager> provideUnityTrackingManagerProvider;

    private a<StoryHtmlUseCase> storyHtmlUseCaseProvider;

    private a<DiscoTagsBuilder> discoTagsBuilderProvider;

    private a<UnityStoryPreferenceUtils> unityStoryPreferenceUtilsProvider;

    private a<ArticleSlideshowRepository> provideArticleSlideshowRepositoryProvider;

    private a<UnityTargetConfig> provideUnityTargetConfigProvider;

    private a<UnityDataConfig> provideUnityDataConfigProvider;

    private a<ApplicationStateManager> provideApplicationStateManagerProvider;

    private a<ConnectivityListenerDelegate> provideConnectivityListenerDelegateProvider;

    private a<ContentRatingRepository> provideArticleRatingRepositoryProvider;

    private a<HtmlBuilder> getImageBuilderBuilderProvider;

    private a<CommunityRepository> provideArticleCommunityRepositoryProvider;

    private a<HtmlBuilder> getHeaderBuilderProvider;

    private a<HtmlBuilder> getHtmlTextItemProvider;

    private a<UnityStoryService> provideUnityStoryServiceProvider;

    /**
     * Self-reference. Nothing in this file reads it.
     */
    private final DaggerUnityStoryComponent unityStoryComponent = this;

    /**
     * Kept for the inject and getter methods, which call the parent component directly instead of
     * going through the provider fields.
     */
    private final UnityBaseAppComponent unityBaseAppComponent;

    /**
     * Entry point. The parent component, the base model module and the target-specific module must
     * be set before build(); the other modules have defaults.
     */
    public static UnityStoryComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Private, so instances come only from Builder.build(), which supplies every module argument.
     */
    private DaggerUnityStoryComponent(UnityStoryBaseModelModule unityStoryBaseModelModuleParam,
            UnityStoryElementsModule unityStoryElementsModuleParam,
            UnityStoryChangeableModule unityStoryChangeableModuleParam,
            UnityConnectivityModule unityConnectivityModuleParam,
            UnityContentRatingModule unityContentRatingModuleParam,
            UnityTargetSpecificModule unityTargetSpecificModuleParam, UnityBaseAppComponent unityBaseAppComponentParam) {
        // Stored before initialize() runs. initialize() itself works from the parameter, but every
        // inject and getter method reads this field.
        this.unityBaseAppComponent = unityBaseAppComponentParam;
        // Every provider field is null until this returns, so nothing may call get() on them from
        // inside the constructor before this line.
        initialize(unityStoryBaseModelModuleParam, unityStoryElementsModuleParam, unityStoryChangeableModuleParam, unityConnectivityModuleParam, unityContentRatingModuleParam, unityTargetSpecificModuleParam, unityBaseAppComponentParam);
    }

    /**
     * Order matters throughout this method. Each factory's create() receives the current value of
     * the fields passed to it, so a field must be assigned on an earlier line than any create()
     * that takes it. Moving a line below its first use passes null into that factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final UnityStoryBaseModelModule unityStoryBaseModelModuleParam,
            final UnityStoryElementsModule unityStoryElementsModuleParam,
            final UnityStoryChangeableModule unityStoryChangeableModuleParam,
            final UnityConnectivityModule unityConnectivityModuleParam,
            final UnityContentRatingModule unityContentRatingModuleParam,
            final UnityTargetSpecificModule unityTargetSpecificModuleParam,
            final UnityBaseAppComponent unityBaseAppComponentParam) {
        // Adapters onto the parent component come first because most factories below take the
        // application, config, HTTP client or context.
        this.provideUnityBaseApplicationProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityBaseApplication(unityBaseAppComponentParam);
        this.provideWebkitCookieOkHttpClientProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideWebkitCookieOkHttpClient(unityBaseAppComponentParam);
        this.provideUnityDataConfigProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityDataConfig(unityBaseAppComponentParam);
        // The story service is wrapped in b_2.b. The OEmbed manager, the poll repository and
        // UnityStoryViewModel below all take this same provider field.
        this.provideUnityStoryServiceProvider = b_2.b(UnityStoryServiceModule_ProvideUnityStoryServiceFactory.create(provideWebkitCookieOkHttpClientProvider, provideUnityDataConfigProvider));
        // This graph-wide preference utils provider feeds StoryHtmlUseCase and
        // UnityStoryViewModel. The fragment and view pager get separate instances from
        // unityPreferenceUtils().
        this.unityPreferenceUtilsProvider = UnityPreferenceUtils_Factory.create(provideUnityBaseApplicationProvider, provideUnityDataConfigProvider);
        this.provideUnityTargetConfigProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityTargetConfigProvider(unityBaseAppComponentParam);
        this.provideUnityTrackingManagerProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityTrackingManager(unityBaseAppComponentParam);
        this.provideUnityBrivetroManagerProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityBrivetroManager(unityBaseAppComponentParam);
        this.provideDeviceConfigurationProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideDeviceConfiguration(unityBaseAppComponentParam);
        this.provideContextProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideContext(unityBaseAppComponentParam);
        this.provideUnityDomainConfigProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityDomainConfig(unityBaseAppComponentParam);
        // Needs the domain config and context adapters, so it must stay below both.
        this.discoTimeUtilsProvider = DiscoTimeUtils_Factory.create(provideUnityDomainConfigProvider, provideContextProvider);
        // Target-specific params are wrapped in b_2.b. Both DiscoPollsHandlingHelper and
        // StoryAssembler take this provider.
        this.getStoryTargetSpecificParamsProvider = b_2.b(UnityTargetSpecificModule_GetStoryTargetSpecificParamsFactory.create(unityTargetSpecificModuleParam));
        this.getHeaderBuilderProvider = UnityStoryElementsModule_GetHeaderBuilderFactory.create(unityStoryElementsModuleParam, provideUnityTargetConfigProvider, provideContextProvider);
        this.provideUnityFBConfigValuesProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityFBConfigValuesProvider(unityBaseAppComponentParam);
        // The Firebase config values adapter must be assigned on the line above, because this
        // factory and several later ones take it.
        this.internalLinkBuilderProvider = InternalLinkBuilder_Factory.create(provideContextProvider, provideUnityTargetConfigProvider, provideUnityFBConfigValuesProvider);
        this.agencyBuilderProvider = AgencyBuilder_Factory.create(provideContextProvider, provideUnityTargetConfigProvider);
        this.quoteBuilderProvider = QuoteBuilder_Factory.create(provideContextProvider, provideUnityTargetConfigProvider);
        this.getImageBuilderBuilderProvider = UnityStoryElementsModule_GetImageBuilderBuilderFactory.create(unityStoryElementsModuleParam, provideUnityTargetConfigProvider, provideContextProvider);
        this.videoBuilderProvider = VideoBuilder_Factory.create(provideContextProvider, provideUnityTargetConfigProvider);
        this.liveStreamBuilderProvider = LiveStreamBuilder_Factory.create(provideContextProvider);
        this.authorBuilderProvider = AuthorBuilder_Factory.create(provideContextProvider);
        // The OEmbed manager takes the story service provider, so it must stay below the line that
        // assigns it. getOEmbedManager() returns from this same provider.
        this.provideOEmbedManagerProvider = b_2.b(UnityStoryBaseModelModule_ProvideOEmbedManagerFactory.create(unityStoryBaseModelModuleParam, provideUnityStoryServiceProvider));
        // The embed builder needs the OEmbed manager and the config values provider, so it has to
        // come after both.
        this.getStoryEmbedBuilderProvider = UnityStoryElementsModule_GetStoryEmbedBuilderFactory.create(unityStoryElementsModuleParam, provideUnityTargetConfigProvider, provideContextProvider, provideOEmbedManagerProvider, provideUnityFBConfigValuesProvider);
        this.provideEndpointConfigUtilsProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideEndpointConfigUtils(unityBaseAppComponentParam);
        // The poll repository uses the story service, endpoint config and target config, all of
        // which are assigned above.
        this.unityPollRepositoryProvider = UnityPollRepository_Factory.create(provideUnityStoryServiceProvider, provideEndpointConfigUtilsProvider, provideUnityTargetConfigProvider);
        this.provideCacheDaoWrapperProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideCacheDaoWrapper(unityBaseAppComponentParam);
        this.getAppDispatchersProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_getAppDispatchers(unityBaseAppComponentParam);
        // PollsManager is wrapped in b_2.b and depends on the repository, the cache DAO wrapper
        // and the dispatchers. getPollsManager() returns from this same provider.
        this.pollsManagerProvider = b_2.b(PollsManager_Factory.create(unityPollRepositoryProvider, provideCacheDaoWrapperProvider, getAppDispatchersProvider));
        // One helper provider is shared by the container builder, the disco container builder and
        // the poll builder below, so it must be assigned before all three.
        this.discoPollsHandlingHelperProvider = DiscoPollsHandlingHelper_Factory.create(provideContextProvider, pollsManagerProvider, getStoryTargetSpecificParamsProvider);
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
        this.discoContainerBuilderProvider = DiscoContainerBuilder_Factory.create(provideContextProvider, discoPollsHandlingHelperProvider);
        this.containerBuilderProvider = ContainerBuilder_Factory.create(provideContextProvider);
        // The infobox builder takes both the disco container builder and the plain container
        // builder. Both lines above must stay before it.
        this.getInfoboxBuilderProvider = UnityStoryElementsModule_GetInfoboxBuilderFactory.create(unityStoryElementsModuleParam, provideUnityTargetConfigProvider, discoContainerBuilderProvider, containerBuilderProvider, provideContextProvider);
        this.getPollBuilderProvider = UnityStoryElementsModule_GetPollBuilderFactory.create(unityStoryElementsModuleParam, provideContextProvider, discoPollsHandlingHelperProvider, provideUnityTargetConfigProvider);
        this.discoDynamicTeaserBuilderProvider = DiscoDynamicTeaserBuilder_Factory.create(provideContextProvider, provideEndpointConfigUtilsProvider);
        this.discoTagsBuilderProvider = DiscoTagsBuilder_Factory.create(provideContextProvider);
        // All 27 HTML builders are collected here into one Set provider, so every builder field
        // listed must already be assigned. A builder left out of this argument list never reaches
        // StoryAssembler.
        this.provideHtmlBuidlersProvider = UnityStoryElementsModule_ProvideHtmlBuidlersFactory.create(unityStoryElementsModuleParam, getHeaderBuilderProvider, internalLinkBuilderProvider, agencyBuilderProvider, quoteBuilderProvider, getImageBuilderBuilderProvider, videoBuilderProvider, liveStreamBuilderProvider, authorBuilderProvider, getStoryEmbedBuilderProvider, getContainerProvider, getCrossHeadProvider, titleHeaderBuilderProvider, getAdBuilderProvider, textBlockArrayBuilderProvider, listBuilderProvider, getHtmlTextItemProvider, discoBreakingNewsBuilderProvider, interviewSegmentBuilderProvider, discoCommentsIframeBuilderProvider, discoCommentsButtonBuilderProvider, discoFullscreenIFrameBuilderProvider, footerBuilderProvider, discoFullDateTimeBuilderProvider, getInfoboxBuilderProvider, getPollBuilderProvider, discoDynamicTeaserBuilderProvider, discoTagsBuilderProvider);
        // The assembler is the only consumer of the builder set. It also needs the time utilities
        // and the target-specific params.
        this.storyAssemblerProvider = StoryAssembler_Factory.create(provideContextProvider, provideUnityTargetConfigProvider, discoTimeUtilsProvider, getStoryTargetSpecificParamsProvider, provideHtmlBuidlersProvider);
        this.provideUnityRepositoryProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityRepository(unityBaseAppComponentParam);
        this.networkUtilsProvider = NetworkUtils_Factory.create(provideUnityBaseApplicationProvider);
        // The HTML use case sits downstream of the assembler, preference utils, repository,
        // network utils and dispatchers. It must follow all of them.
        this.storyHtmlUseCaseProvider = StoryHtmlUseCase_Factory.create(provideDeviceConfigurationProvider, storyAssemblerProvider, unityPreferenceUtilsProvider, provideUnityRepositoryProvider, networkUtilsProvider, getAppDispatchersProvider, provideUnityFBConfigValuesProvider, provideUnityTargetConfigProvider);
        // This view model needs the story HTML use case, so it can only be created after that
        // line. It is one of the five entries in the view model map below.
        this.unityStoryViewModelProvider = UnityStoryViewModel_Factory.create(provideUnityBaseApplicationProvider, provideUnityStoryServiceProvider, unityPreferenceUtilsProvider, provideUnityTargetConfigProvider, provideUnityTrackingManagerProvider, provideUnityBrivetroManagerProvider, storyHtmlUseCaseProvider);
        this.provideApplicationStateManagerProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideApplicationStateManager(unityBaseAppComponentParam);
        // Both the receiver and the connectivity delegate are wrapped in b_2.b. The overlay and
        // content rating view models share the delegate provider.
        this.networkChangeReceiverProvider = b_2.b(NetworkChangeReceiver_Factory.create(networkUtilsProvider, provideContextProvider, provideApplicationStateManagerProvider));
        this.provideConnectivityListenerDelegateProvider = b_2.b(UnityConnectivityModule_ProvideConnectivityListenerDelegateFactory.create(unityConnectivityModuleParam, networkChangeReceiverProvider));
        this.storyOverlayViewModelProvider = StoryOverlayViewModel_Factory.create(provideConnectivityListenerDelegateProvider);
        this.provideArticleRatingRepositoryProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideArticleRatingRepository(unityBaseAppComponentParam);
        // NanoIDUtils, on the next line, takes this provider, so the two lines must keep this
        // order.
        this.unityStoryPreferenceUtilsProvider = b_2.b(UnityStoryPreferenceUtils_Factory.create(provideUnityBaseApplicationProvider));
        this.nanoIDUtilsProvider = b_2.b(NanoIDUtils_Factory.create(unityStoryPreferenceUtilsProvider));
        this.provideArticleCommunityRepositoryProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideArticleCommunityRepository(unityBaseAppComponentParam);
        // The content rating use case combines the rating and community repositories. Both
        // adapters must be assigned above.
        this.provideContentRatingUseCase$unity_ui_story_releaseProvider = UnityContentRatingModule_ProvideContentRatingUseCase$unity_ui_story_releaseFactory.create(unityContentRatingModuleParam, provideArticleRatingRepositoryProvider, provideArticleCommunityRepositoryProvider);
        this.contentRatingViewModelProvider = ContentRatingViewModel_Factory.create(provideConnectivityListenerDelegateProvider, provideArticleRatingRepositoryProvider, nanoIDUtilsProvider, provideUnityFBConfigValuesProvider, provideContentRatingUseCase$unity_ui_story_releaseProvider, provideUnityTrackingManagerProvider, provideUnityBrivetroManagerProvider);
        this.slideshowDetailsViewModelProvider = SlideshowDetailsViewModel_Factory.create(provideUnityTrackingManagerProvider);
        this.provideArticleSlideshowRepositoryProvider = new ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideArticleSlideshowRepository(unityBaseAppComponentParam);
        this.standaloneSlideShowViewModelProvider = StandaloneSlideShowViewModel_Factory.create(provideArticleSlideshowRepositoryProvider, provideUnityTrackingManagerProvider);
        // The map is keyed by view model class and holds five entries. A LinkedHashMap keeps them
        // in the order they are put.
        LinkedHashMap map = new LinkedHashMap<>(Logging.u(5));
        // Each requireNonNull throws NullPointerException with the message "provider" if the field
        // is still null. That happens only if its assignment was moved below this block.
        Objects.requireNonNull(unityStoryViewModelProvider, "provider");
        map.put(UnityStoryViewModel.class, unityStoryViewModelProvider);
        Objects.requireNonNull(storyOverlayViewModelProvider, "provider");
        map.put(StoryOverlayViewModel.class, storyOverlayViewModelProvider);
        Objects.requireNonNull(contentRatingViewModelProvider, "provider");
        map.put(ContentRatingViewModel.class, contentRatingViewModelProvider);
        Objects.requireNonNull(slideshowDetailsViewModelProvider, "provider");
        map.put(SlideshowDetailsViewModel.class, slideshowDetailsViewModelProvider);
        Objects.requireNonNull(standaloneSlideShowViewModelProvider, "provider");
        map.put(StandaloneSlideShowViewModel.class, standaloneSlideShowViewModelProvider);
        // Only classes put into the map above can be resolved through the factory. A new view
        // model needs both a provider line and a put here.
        this.mapOfClassOfAndProviderOfViewModelProvider = new c_2<>(map, null);
        // Wrapped in b_2.b. getViewModelFactory() and the fullscreen slideshow injection both read
        // this provider.
        this.appViewModelFactoryProvider = b_2.b(AppViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
        this.getStorySlideNavigatorProvider = b_2.b(UnityStoryChangeableModule_GetStorySlideNavigatorFactory.create(unityStoryChangeableModuleParam));
        // The story navigator takes the slide navigator provider, so the slide navigator line must
        // stay above it.
        this.getStoryNavigatorProvider = b_2.b(UnityStoryChangeableModule_GetStoryNavigatorFactory.create(unityStoryChangeableModuleParam, getStorySlideNavigatorProvider));
    }

    @Override
    public void inject(UnityContentRatingFragment fragment) {

    }

    /**
     * Field injection for the fullscreen slideshow. Config and tracking come straight from the
     * parent component, so a null there throws NullPointerException with the message shown.
     */
    private FullscreenSlideshowFragment injectFullscreenSlideshowFragment(
            FullscreenSlideshowFragment instance) {
        FullscreenSlideshowFragment_MembersInjector.injectVmFactory(instance, appViewModelFactoryProvider.get());
        FullscreenSlideshowFragment_MembersInjector.injectUnityTargetConfig(instance, Objects.requireNonNull(unityBaseAppComponent.provideUnityTargetConfigProvider(), "Cannot return null from a non-@Nullable component method"));
        FullscreenSlideshowFragment_MembersInjector.injectTrackingManager(instance, Objects.requireNonNull(unityBaseAppComponent.provideUnityTrackingManager(), "Cannot return null from a non-@Nullable component method"));
        // A new LinkStyleProvider is built per injection rather than shared.
        FullscreenSlideshowFragment_MembersInjector.injectLinkStyle(instance, linkStyleProvider());
        return instance;
    }

    /**
     * The view pager gets a freshly built SlideshowViewPagerViewModel and its own
     * UnityPreferenceUtils on every injection.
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
     * Injects the detail fragment. Every dependency except preference utils and the video portal
     * use case is fetched from the parent on each call, and a null throws NullPointerException.
     */
    private UnityStoryDetailFragment injectUnityStoryDetailFragment(
            UnityStoryDetailFragment instance) {
        // The same config values object is requested twice, once for remoteConfigValues and once
        // for unityFBConfigValuesProvider. Whether both calls return one instance depends on the
        // parent component.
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
     * A new view model is built on every call. Only the story navigator comes from a provider
     * field; tracking and target config are fetched from the parent each time.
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

    /**
     * Returns the same provider that feeds the story navigator, so both see the slide navigator
     * produced by that provider.
     */
    @Override
    public StorySlideNavigator getStoryPostCommentNavigator() {
        return getStorySlideNavigatorProvider.get();
    }

    private LinkStyleProvider linkStyleProvider() {
        return new LinkStyleProvider(Objects.requireNonNull(unityBaseAppComponent.provideUnityTargetConfigProvider(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * A separate instance per call, built from the parent's application and data config. It is not
     * the graph's unityPreferenceUtilsProvider.
     */
    private UnityPreferenceUtils unityPreferenceUtils() {
        return new UnityPreferenceUtils(Objects.requireNonNull(unityBaseAppComponent.provideUnityBaseApplication(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(unityBaseAppComponent.provideUnityDataConfig(), "Cannot return null from a non-@Nullable component method"));
    }

    private VideoPortalUseCase videoPortalUseCase() {
        return new VideoPortalUseCase(Objects.requireNonNull(unityBaseAppComponent.provideUnityFBConfigValuesProvider(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public WebViewUtils getWebViewUtils() {
        // Passed through from the parent. A null result throws NullPointerException rather than
        // being returned.
        return Objects.requireNonNull(unityBaseAppComponent.provideWebViewUtils(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Exposes the map-backed factory. It can create only the five view model classes registered in
     * initialize().
     */
    @Override
    public k0 getViewModelFactory() {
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
     * Only four inputs can be set. The elements, connectivity and content rating modules are
     * always created fresh in build(), and the caller cannot replace them.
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
            // Null is rejected at set time, so a null module fails here rather than later in
            // build().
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
         * passed to Logging.C before construction. Only the changeable module gets a default.
         */
        @Override
        public UnityStoryComponent build() {
            Logging.C(unityBaseAppComponent, UnityBaseAppComponent.class);
            Logging.C(unityStoryBaseModelModule, UnityStoryBaseModelModule.class);
            // A caller that never set the changeable module receives a default instance instead of
            // an error.
            if (unityStoryChangeableModule == null) {
                this.unityStoryChangeableModule = new UnityStoryChangeableModule();
            }
            Logging.C(unityTargetSpecificModule, UnityTargetSpecificModule.class);
            return new DaggerUnityStoryComponent(unityStoryBaseModelModule, new UnityStoryElementsModule(), unityStoryChangeableModule, new UnityConnectivityModule(), new UnityContentRatingModule(), unityTargetSpecificModule, unityBaseAppComponent);
        }
    }

    /**
     * Adapter from the parent component to a provider. Each of these nested classes calls the
     * parent on every get() and caches nothing itself. A null from the parent becomes a
     * NullPointerException here.
     */
    public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideArticleSlideshowRepository implements a<ArticleSlideshowRepository> {
        private final UnityBaseAppComponent unityBaseAppComponent;

        public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideArticleSlideshowRepository(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public ArticleSlideshowRepository get() {
            return Objects.requireNonNull(unityBaseAppComponent.provideArticleSlideshowRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideArticleCommunityRepository implements a<CommunityRepository> {
        private final UnityBaseAppComponent unityBaseAppComponent;

        public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideArticleCommunityRepository(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public CommunityRepository get() {
            return Objects.requireNonNull(unityBaseAppComponent.provideArticleCommunityRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideArticleRatingRepository implements a<ContentRatingRepository> {
        private final UnityBaseAppComponent unityBaseAppComponent;

        public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideArticleRatingRepository(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public ContentRatingRepository get() {
            return Objects.requireNonNull(unityBaseAppComponent.provideArticleRatingRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideApplicationStateManager implements a<ApplicationStateManager> {
        private final UnityBaseAppComponent unityBaseAppComponent;

        public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideApplicationStateManager(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public ApplicationStateManager get() {
            return Objects.requireNonNull(unityBaseAppComponent.provideApplicationStateManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityRepository implements a<UnityRepository> {
        private final UnityBaseAppComponent unityBaseAppComponent;

        public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityRepository(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public UnityRepository get() {
            return Objects.requireNonNull(unityBaseAppComponent.provideUnityRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_getAppDispatchers implements a<AppDispatchers> {
        private final UnityBaseAppComponent unityBaseAppComponent;

        public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_getAppDispatchers(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public AppDispatchers get() {
            return Objects.requireNonNull(unityBaseAppComponent.getAppDispatchers(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideCacheDaoWrapper implements a<CacheDaoWrapper> {
        private final UnityBaseAppComponent unityBaseAppComponent;

        public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideCacheDaoWrapper(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public CacheDaoWrapper get() {
            return Objects.requireNonNull(unityBaseAppComponent.provideCacheDaoWrapper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideEndpointConfigUtils implements a<EndpointConfigUtils> {
        private final UnityBaseAppComponent unityBaseAppComponent;

        public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideEndpointConfigUtils(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public EndpointConfigUtils get() {
            return Objects.requireNonNull(unityBaseAppComponent.provideEndpointConfigUtils(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityFBConfigValuesProvider implements a<UnityFBConfigValuesProvider> {
        private final UnityBaseAppComponent unityBaseAppComponent;

        public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityFBConfigValuesProvider(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public UnityFBConfigValuesProvider get() {
            return Objects.requireNonNull(unityBaseAppComponent.provideUnityFBConfigValuesProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityDomainConfig implements a<UnityDomainConfig> {
        private final UnityBaseAppComponent unityBaseAppComponent;

        public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityDomainConfig(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public UnityDomainConfig get() {
            return Objects.requireNonNull(unityBaseAppComponent.provideUnityDomainConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideContext implements a<Context> {
        private final UnityBaseAppComponent unityBaseAppComponent;

        public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideContext(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public Context get() {
            return Objects.requireNonNull(unityBaseAppComponent.provideContext(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideDeviceConfiguration implements a<DeviceConfiguration> {
        private final UnityBaseAppComponent unityBaseAppComponent;

        public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideDeviceConfiguration(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public DeviceConfiguration get() {
            return Objects.requireNonNull(unityBaseAppComponent.provideDeviceConfiguration(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityBrivetroManager implements a<UnityBrivetroManager> {
        private final UnityBaseAppComponent unityBaseAppComponent;

        public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityBrivetroManager(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public UnityBrivetroManager get() {
            return Objects.requireNonNull(unityBaseAppComponent.provideUnityBrivetroManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityTrackingManager implements a<UnityTrackingManager> {
        private final UnityBaseAppComponent unityBaseAppComponent;

        public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityTrackingManager(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public UnityTrackingManager get() {
            return Objects.requireNonNull(unityBaseAppComponent.provideUnityTrackingManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityTargetConfigProvider implements a<UnityTargetConfig> {
        private final UnityBaseAppComponent unityBaseAppComponent;

        public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityTargetConfigProvider(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public UnityTargetConfig get() {
            return Objects.requireNonNull(unityBaseAppComponent.provideUnityTargetConfigProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityDataConfig implements a<UnityDataConfig> {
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
     * Adapts the parent's WebKit-cookie OkHttp client. The story service above is built on this
     * client.
     */
    public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideWebkitCookieOkHttpClient implements a<r_2> {
        private final UnityBaseAppComponent unityBaseAppComponent;

        public ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideWebkitCookieOkHttpClient(UnityBaseAppComponent unityBaseAppComponent) {
            this.unityBaseAppComponent = unityBaseAppComponent;
        }

        @Override
        public r_2 get() {
            return Objects.requireNonNull(unityBaseAppComponent.provideWebkitCookieOkHttpClient(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Application adapter used by preference utils, network utils and the story view model.
     */
    public static final class ch_valneza_unity_ui_base_di_UnityBaseAppComponent_provideUnityBaseApplication implements a<Application> {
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
