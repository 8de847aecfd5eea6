/*
 * Chooses, per tenant group in UnityTargetConfig, which HtmlBuilder implementation fills each
 * story element slot, then merges those choices with fixed builder types into the multibound
 * Set<HtmlBuilder>. The @Named providers only pick an implementation; provideHtmlBuidlers requests
 * each of them by qualifier alongside directly injected builders and contributes the whole group
 * through @ElementsIntoSet. Most switches test only for PROMETHEUS, so every other group,
 * TWELVE_APP included, gets the Disco variant; the header slot alone has a third branch.
 * Disco-only builders such as breaking news, comments and tags join the set for every tenant
 * group.
 */
package ch.valneza.unitystory.di.modules

import android.content.Context
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.UnityTenantsGroup
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import ch.valneza.unitystory.domain.elements.builders.AdBuilder
import ch.valneza.unitystory.domain.elements.builders.AgencyBuilder
import ch.valneza.unitystory.domain.elements.builders.AuthorBuilder
import ch.valneza.unitystory.domain.elements.builders.ContainerBuilder
import ch.valneza.unitystory.domain.elements.builders.CrossHeadBuilder
import ch.valneza.unitystory.domain.elements.builders.FooterBuilder
import ch.valneza.unitystory.domain.elements.builders.GenericBuilder
import ch.valneza.unitystory.domain.elements.builders.HeaderBuilder
import ch.valneza.unitystory.domain.elements.builders.HtmlBuilder
import ch.valneza.unitystory.domain.elements.builders.ImageBuilder
import ch.valneza.unitystory.domain.elements.builders.InfoboxElementBuilder
import ch.valneza.unitystory.domain.elements.builders.InternalLinkBuilder
import ch.valneza.unitystory.domain.elements.builders.InterviewSegmentBuilder
import ch.valneza.unitystory.domain.elements.builders.ListBuilder
import ch.valneza.unitystory.domain.elements.builders.LiveStreamBuilder
import ch.valneza.unitystory.domain.elements.builders.OEmbedManager
import ch.valneza.unitystory.domain.elements.builders.PollBuilder
import ch.valneza.unitystory.domain.elements.builders.QuoteBuilder
import ch.valneza.unitystory.domain.elements.builders.StoryEmbedBuilder
import ch.valneza.unitystory.domain.elements.builders.TextBlockArrayBuilder
import ch.valneza.unitystory.domain.elements.builders.TitleHeaderBuilder
import ch.valneza.unitystory.domain.elements.builders.VideoBuilder
import ch.valneza.unitystory.domain.elements.builders.app12.TwelveAppHeaderBuilder
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoAdBuilder
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoBreakingNewsBuilder
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoCommentsButtonBuilder
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoCommentsIframeBuilder
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoContainerBuilder
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoCrossHeadBuilder
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoDynamicTeaserBuilder
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoFullDateTimeBuilder
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoFullscreenIFrameBuilder
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoHeaderBuilder
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoImageBuilder
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoInfoboxElementBuilder
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoPollBuilder
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoStoryEmbedBuilder
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoTagsBuilder
import ch.valneza.unitystory.domain.elements.builders.disco.HtmlTextItemBuilder
import ch.valneza.unitystory.domain.elements.builders.disco.helpers.DiscoPollsHandlingHelper
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import javax.inject.Named

@Module
open class UnityStoryElementsModule {

    @Provides
    @Named("ad")
    fun getAdBuilder(unityTargetConfig: UnityTargetConfig, context: Context): HtmlBuilder {
        // Example: a PROMETHEUS target gets AdBuilder(context); TWELVE_APP or any other group gets
        // DiscoAdBuilder(context). The method is unscoped, so it builds a new instance on each
        // call.
        return if (unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS) AdBuilder(context) else DiscoAdBuilder(context)
    }

    /**
     * DiscoPollsHandlingHelper is resolved on every call, even for PROMETHEUS, where
     * ContainerBuilder does not receive it, so the graph must always be able to supply it.
     */
    @Provides
    @Named("container")
    fun getContainer(unityTargetConfig: UnityTargetConfig, context: Context, pollsHandlingHelper: DiscoPollsHandlingHelper): HtmlBuilder {
        return if (unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS) ContainerBuilder(context) else DiscoContainerBuilder(context, pollsHandlingHelper)
    }

    @Provides
    @Named("crossHead")
    fun getCrossHead(unityTargetConfig: UnityTargetConfig, context: Context): HtmlBuilder {
        // Crosshead follows the same PROMETHEUS-or-Disco rule as the ad slot, and so does the
        // image slot below.
        return if (unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS) CrossHeadBuilder(context) else DiscoCrossHeadBuilder(context)
    }

    @Provides
    @Named("header")
    fun getHeaderBuilder(unityTargetConfig: UnityTargetConfig, context: Context): HtmlBuilder {
        // Three-way choice: PROMETHEUS gives HeaderBuilder, TWELVE_APP gives
        // TwelveAppHeaderBuilder, and every other group falls through to DiscoHeaderBuilder. A new
        // tenant group lands in the last branch unless a test for it is added.
        return if (unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS) HeaderBuilder(context) else if (unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.TWELVE_APP) TwelveAppHeaderBuilder(context) else DiscoHeaderBuilder(
            context
        )
    }

    @Provides
    @Named("htmlTextItem")
    fun getHtmlTextItem(unityTargetConfig: UnityTargetConfig, context: Context): HtmlBuilder {
        // Only the PROMETHEUS branch passes the target config down: GenericBuilder receives it
        // together with the context, while HtmlTextItemBuilder gets the context alone.
        return if (unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS) GenericBuilder(unityTargetConfig, context) else HtmlTextItemBuilder(
            context
        )
    }

    @Provides
    @Named("image")
    fun getImageBuilderBuilder(unityTargetConfig: UnityTargetConfig, context: Context): HtmlBuilder {
        return if (unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS) ImageBuilder(context) else DiscoImageBuilder(context)
    }

    @Provides
    @Named("infobox")
    fun getInfoboxBuilder(unityTargetConfig: UnityTargetConfig, discoContainerBuilder: DiscoContainerBuilder, containerBuilder: ContainerBuilder, context: Context): HtmlBuilder {
        // The infobox builder wraps the container builder of its own family: InfoboxElementBuilder
        // gets ContainerBuilder, and DiscoInfoboxElementBuilder gets DiscoContainerBuilder.
        return if (unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS) InfoboxElementBuilder(context, containerBuilder) else DiscoInfoboxElementBuilder(
            context, discoContainerBuilder
        )
    }

    /**
     * The parameter order differs from the other providers, which has no effect because Dagger
     * matches parameters by type. The helper reaches only the Disco branch.
     */
    @Provides
    @Named("poll")
    fun getPollBuilder(context: Context, pollsHandlingHelper: DiscoPollsHandlingHelper, unityTargetConfig: UnityTargetConfig): HtmlBuilder {
        return if (unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS) PollBuilder(context) else DiscoPollBuilder(context, pollsHandlingHelper)
    }

    /**
     * Both variants receive the same OEmbedManager and config values provider unchanged; only the
     * class that is built depends on the tenant group.
     */
    @Provides
    @Named("storyEmbed")
    fun getStoryEmbedBuilder(
        unityTargetConfig: UnityTargetConfig,
        context: Context,
        locator: OEmbedManager,
        unityFBReValuesProvider: UnityFBConfigValuesProvider
    ): HtmlBuilder {
        return if (unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS)
            StoryEmbedBuilder(context, locator, unityFBReValuesProvider)
        else DiscoStoryEmbedBuilder(context, locator, unityFBReValuesProvider)
    }


    /**
     * Contributes every element of this set to the multibinding.
     */
    @Provides
    @ElementsIntoSet
    fun provideHtmlBuidlers(
        @Named("header") header: HtmlBuilder,
        internalLinkBuilder: InternalLinkBuilder,
        agencyBuilder: AgencyBuilder,
        quoteBuilder: QuoteBuilder,
        @Named("image") imageBuilder: HtmlBuilder,
        videoBuilder: VideoBuilder,
        liveStreamBuilder: LiveStreamBuilder,
        authorBuilder: AuthorBuilder,
        @Named("storyEmbed") storyEmbedBuilder: HtmlBuilder,
        @Named("container") containerBuilder: HtmlBuilder,
        @Named("crossHead") crossHeadBuilder: HtmlBuilder,
        titleHeaderBuilder: TitleHeaderBuilder,
        @Named("ad") adBuilder: HtmlBuilder,
        textBlockArrayBuilder: TextBlockArrayBuilder,
        listBuilder: ListBuilder,
        @Named("htmlTextItem") htmlBuilder: HtmlBuilder,
        discoBreakingNewsBuilder: DiscoBreakingNewsBuilder,
        discoInterviewSegmentBuilder: InterviewSegmentBuilder,
        commentsIframeBuilder: DiscoCommentsIframeBuilder,
        commentsButtonBuilder: DiscoCommentsButtonBuilder,
        fullscreenIFrame: DiscoFullscreenIFrameBuilder,
        footerBuilder: FooterBuilder,
        fullDateTimeBuilder: DiscoFullDateTimeBuilder,
        @Named("infobox") infoboxElementsBuilder: HtmlBuilder,
        @Named("poll") pollBuilder: HtmlBuilder,
        dynamicTeaserBuilder: DiscoDynamicTeaserBuilder,
        discoTagsBuilder: DiscoTagsBuilder
    ): Set<@JvmSuppressWildcards HtmlBuilder> {
        // setOf keeps equal elements only once, so two slots that resolved to equal builders would
        // add a single entry. The wildcard suppression on the return type makes its JVM signature
        // Set<HtmlBuilder>, which matches the multibinding key exactly. All 27 parameters go into
        // the set.
        return setOf(
            header,
            internalLinkBuilder,
            agencyBuilder,
            quoteBuilder,
            imageBuilder,
            videoBuilder,
            liveStreamBuilder,
            authorBuilder,
            storyEmbedBuilder,
            containerBuilder,
            crossHeadBuilder,
            titleHeaderBuilder,
            adBuilder,
            listBuilder,
            textBlockArrayBuilder,
            htmlBuilder,
            discoBreakingNewsBuilder,
            discoInterviewSegmentBuilder,
            commentsIframeBuilder,
            commentsButtonBuilder,
            fullscreenIFrame,
            footerBuilder,
            fullDateTimeBuilder,
            infoboxElementsBuilder,
            pollBuilder,
            dynamicTeaserBuilder,
            discoTagsBuilder
        )
    }
}
