/*
 * Supplies the set of HTML element builders through javax.inject's Provider interface. Each call
 * to get pulls one instance from each of twenty-seven builder providers and passes them, together
 * with the held module, to the module's provideHtmlBuidlers method, which assembles the set. The
 * module is fixed at construction, but the builders are fetched again on every get. Whether a
 * builder is shared or new each time therefore depends only on how its provider behaves. The
 * static create and provideHtmlBuidlers methods let callers build the factory or compute the set
 * without holding an instance, and the latter rejects a null set.
 */
package ch.valneza.unitystory.di.modules;

import ch.valneza.unitystory.domain.elements.builders.AgencyBuilder;
import ch.valneza.unitystory.domain.elements.builders.AuthorBuilder;
import ch.valneza.unitystory.domain.elements.builders.FooterBuilder;
import ch.valneza.unitystory.domain.elements.builders.HtmlBuilder;
import ch.valneza.unitystory.domain.elements.builders.InternalLinkBuilder;
import ch.valneza.unitystory.domain.elements.builders.InterviewSegmentBuilder;
import ch.valneza.unitystory.domain.elements.builders.ListBuilder;
import ch.valneza.unitystory.domain.elements.builders.LiveStreamBuilder;
import ch.valneza.unitystory.domain.elements.builders.QuoteBuilder;
import ch.valneza.unitystory.domain.elements.builders.TextBlockArrayBuilder;
import ch.valneza.unitystory.domain.elements.builders.TitleHeaderBuilder;
import ch.valneza.unitystory.domain.elements.builders.VideoBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoBreakingNewsBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoCommentsButtonBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoCommentsIframeBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoDynamicTeaserBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoFullDateTimeBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoFullscreenIFrameBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoTagsBuilder;

import javax.inject.Provider;

import java.util.Objects;
import java.util.Set;

/**
 * Holds the module plus one provider per builder parameter of the module method. All fields are
 * final and set once by the constructor, so an instance carries no other state and can be reused
 * for any number of get calls.
 */
public final class UnityStoryElementsModule_ProvideHtmlBuidlersFactory implements Provider<Set<HtmlBuilder>> {
  /**
   * Owns the real assembly logic. This class only resolves the arguments and forwards them to it,
   * so a change to what the set contains belongs in the module, not here.
   */
  private final UnityStoryElementsModule module;

  /**
   * This provider and several others (image, storyEmbed, container, crossHead, ad, html,
   * infoboxElements, poll) share the plain HtmlBuilder type. The compiler cannot tell them apart,
   * so passing two of them in swapped positions still compiles and only shows up as the wrong
   * builder reaching the module.
   */
  private final Provider<HtmlBuilder> headerProvider;

  private final Provider<InternalLinkBuilder> internalLinkBuilderProvider;

  private final Provider<AgencyBuilder> agencyBuilderProvider;

  private final Provider<QuoteBuilder> quoteBuilderProvider;

  private final Provider<HtmlBuilder> imageBuilderProvider;

  private final Provider<VideoBuilder> videoBuilderProvider;

  private final Provider<LiveStreamBuilder> liveStreamBuilderProvider;

  private final Provider<AuthorBuilder> authorBuilderProvider;

  private final Provider<HtmlBuilder> storyEmbedBuilderProvider;

  private final Provider<HtmlBuilder> containerBuilderProvider;

  private final Provider<HtmlBuilder> crossHeadBuilderProvider;

  private final Provider<TitleHeaderBuilder> titleHeaderBuilderProvider;

  private final Provider<HtmlBuilder> adBuilderProvider;

  private final Provider<TextBlockArrayBuilder> textBlockArrayBuilderProvider;

  private final Provider<ListBuilder> listBuilderProvider;

  private final Provider<HtmlBuilder> htmlBuilderProvider;

  private final Provider<DiscoBreakingNewsBuilder> discoBreakingNewsBuilderProvider;

  private final Provider<InterviewSegmentBuilder> discoInterviewSegmentBuilderProvider;

  private final Provider<DiscoCommentsIframeBuilder> commentsIframeBuilderProvider;

  private final Provider<DiscoCommentsButtonBuilder> commentsButtonBuilderProvider;

  private final Provider<DiscoFullscreenIFrameBuilder> fullscreenIFrameProvider;

  private final Provider<FooterBuilder> footerBuilderProvider;

  private final Provider<DiscoFullDateTimeBuilder> fullDateTimeBuilderProvider;

  private final Provider<HtmlBuilder> infoboxElementsBuilderProvider;

  private final Provider<HtmlBuilder> pollBuilderProvider;

  private final Provider<DiscoDynamicTeaserBuilder> dynamicTeaserBuilderProvider;

  private final Provider<DiscoTagsBuilder> discoTagsBuilderProvider;

  /**
   * Parameter order must match the module method's parameter order, because get forwards the
   * resolved values positionally. Nothing is checked here, so a null provider is only noticed as a
   * NullPointerException when get first calls it.
   */
  public UnityStoryElementsModule_ProvideHtmlBuidlersFactory(UnityStoryElementsModule module,
      Provider<HtmlBuilder> headerProvider, Provider<InternalLinkBuilder> internalLinkBuilderProvider,
      Provider<AgencyBuilder> agencyBuilderProvider, Provider<QuoteBuilder> quoteBuilderProvider,
      Provider<HtmlBuilder> imageBuilderProvider, Provider<VideoBuilder> videoBuilderProvider,
      Provider<LiveStreamBuilder> liveStreamBuilderProvider, Provider<AuthorBuilder> authorBuilderProvider,
      Provider<HtmlBuilder> storyEmbedBuilderProvider, Provider<HtmlBuilder> containerBuilderProvider,
      Provider<HtmlBuilder> crossHeadBuilderProvider, Provider<TitleHeaderBuilder> titleHeaderBuilderProvider,
      Provider<HtmlBuilder> adBuilderProvider, Provider<TextBlockArrayBuilder> textBlockArrayBuilderProvider,
      Provider<ListBuilder> listBuilderProvider, Provider<HtmlBuilder> htmlBuilderProvider,
      Provider<DiscoBreakingNewsBuilder> discoBreakingNewsBuilderProvider,
      Provider<InterviewSegmentBuilder> discoInterviewSegmentBuilderProvider,
      Provider<DiscoCommentsIframeBuilder> commentsIframeBuilderProvider,
      Provider<DiscoCommentsButtonBuilder> commentsButtonBuilderProvider,
      Provider<DiscoFullscreenIFrameBuilder> fullscreenIFrameProvider,
      Provider<FooterBuilder> footerBuilderProvider, Provider<DiscoFullDateTimeBuilder> fullDateTimeBuilderProvider,
      Provider<HtmlBuilder> infoboxElementsBuilderProvider, Provider<HtmlBuilder> pollBuilderProvider,
      Provider<DiscoDynamicTeaserBuilder> dynamicTeaserBuilderProvider,
      Provider<DiscoTagsBuilder> discoTagsBuilderProvider) {
    // Plain assignments with no copying or wrapping: the factory keeps the exact provider objects
    // it was given.
    this.module = module;
    this.headerProvider = headerProvider;
    this.internalLinkBuilderProvider = internalLinkBuilderProvider;
    this.agencyBuilderProvider = agencyBuilderProvider;
    this.quoteBuilderProvider = quoteBuilderProvider;
    this.imageBuilderProvider = imageBuilderProvider;
    this.videoBuilderProvider = videoBuilderProvider;
    this.liveStreamBuilderProvider = liveStreamBuilderProvider;
    this.authorBuilderProvider = authorBuilderProvider;
    this.storyEmbedBuilderProvider = storyEmbedBuilderProvider;
    this.containerBuilderProvider = containerBuilderProvider;
    this.crossHeadBuilderProvider = crossHeadBuilderProvider;
    this.titleHeaderBuilderProvider = titleHeaderBuilderProvider;
    this.adBuilderProvider = adBuilderProvider;
    this.textBlockArrayBuilderProvider = textBlockArrayBuilderProvider;
    this.listBuilderProvider = listBuilderProvider;
    this.htmlBuilderProvider = htmlBuilderProvider;
    this.discoBreakingNewsBuilderProvider = discoBreakingNewsBuilderProvider;
    this.discoInterviewSegmentBuilderProvider = discoInterviewSegmentBuilderProvider;
    this.commentsIframeBuilderProvider = commentsIframeBuilderProvider;
    this.commentsButtonBuilderProvider = commentsButtonBuilderProvider;
    this.fullscreenIFrameProvider = fullscreenIFrameProvider;
    this.footerBuilderProvider = footerBuilderProvider;
    this.fullDateTimeBuilderProvider = fullDateTimeBuilderProvider;
    this.infoboxElementsBuilderProvider = infoboxElementsBuilderProvider;
    this.pollBuilderProvider = pollBuilderProvider;
    this.dynamicTeaserBuilderProvider = dynamicTeaserBuilderProvider;
    this.discoTagsBuilderProvider = discoTagsBuilderProvider;
  }

  /**
   * Resolves every dependency on each call, so repeated calls never return a cached set from this
   * class; caching, if any, lives in the providers or around this factory.
   */
  @Override
  public Set<HtmlBuilder> get() {
    // Each provider's get is called exactly once, left to right in parameter order. Providers with
    // side effects therefore run in this fixed order, and an exception from any of them stops the
    // call before the module is reached. For example, calling get twice asks the header provider
    // twice and yields either the same header builder or two different ones, depending on that
    // provider.
    return provideHtmlBuidlers(module, headerProvider.get(), internalLinkBuilderProvider.get(), agencyBuilderProvider.get(), quoteBuilderProvider.get(), imageBuilderProvider.get(), videoBuilderProvider.get(), liveStreamBuilderProvider.get(), authorBuilderProvider.get(), storyEmbedBuilderProvider.get(), containerBuilderProvider.get(), crossHeadBuilderProvider.get(), titleHeaderBuilderProvider.get(), adBuilderProvider.get(), textBlockArrayBuilderProvider.get(), listBuilderProvider.get(), htmlBuilderProvider.get(), discoBreakingNewsBuilderProvider.get(), discoInterviewSegmentBuilderProvider.get(), commentsIframeBuilderProvider.get(), commentsButtonBuilderProvider.get(), fullscreenIFrameProvider.get(), footerBuilderProvider.get(), fullDateTimeBuilderProvider.get(), infoboxElementsBuilderProvider.get(), pollBuilderProvider.get(), dynamicTeaserBuilderProvider.get(), discoTagsBuilderProvider.get());
  }

  /**
   * Static entry point with the same parameter list as the constructor. It only calls new, so it
   * accepts the same values and performs the same (absent) checks.
   */
  public static UnityStoryElementsModule_ProvideHtmlBuidlersFactory create(
      UnityStoryElementsModule module, Provider<HtmlBuilder> headerProvider,
      Provider<InternalLinkBuilder> internalLinkBuilderProvider, Provider<AgencyBuilder> agencyBuilderProvider,
      Provider<QuoteBuilder> quoteBuilderProvider, Provider<HtmlBuilder> imageBuilderProvider,
      Provider<VideoBuilder> videoBuilderProvider, Provider<LiveStreamBuilder> liveStreamBuilderProvider,
      Provider<AuthorBuilder> authorBuilderProvider, Provider<HtmlBuilder> storyEmbedBuilderProvider,
      Provider<HtmlBuilder> containerBuilderProvider, Provider<HtmlBuilder> crossHeadBuilderProvider,
      Provider<TitleHeaderBuilder> titleHeaderBuilderProvider, Provider<HtmlBuilder> adBuilderProvider,
      Provider<TextBlockArrayBuilder> textBlockArrayBuilderProvider, Provider<ListBuilder> listBuilderProvider,
      Provider<HtmlBuilder> htmlBuilderProvider,
      Provider<DiscoBreakingNewsBuilder> discoBreakingNewsBuilderProvider,
      Provider<InterviewSegmentBuilder> discoInterviewSegmentBuilderProvider,
      Provider<DiscoCommentsIframeBuilder> commentsIframeBuilderProvider,
      Provider<DiscoCommentsButtonBuilder> commentsButtonBuilderProvider,
      Provider<DiscoFullscreenIFrameBuilder> fullscreenIFrameProvider,
      Provider<FooterBuilder> footerBuilderProvider, Provider<DiscoFullDateTimeBuilder> fullDateTimeBuilderProvider,
      Provider<HtmlBuilder> infoboxElementsBuilderProvider, Provider<HtmlBuilder> pollBuilderProvider,
      Provider<DiscoDynamicTeaserBuilder> dynamicTeaserBuilderProvider,
      Provider<DiscoTagsBuilder> discoTagsBuilderProvider) {
    // Arguments are forwarded in declaration order, so adding a dependency means adding it in the
    // same position in the fields, the constructor, this method and get.
    return new UnityStoryElementsModule_ProvideHtmlBuidlersFactory(module, headerProvider, internalLinkBuilderProvider, agencyBuilderProvider, quoteBuilderProvider, imageBuilderProvider, videoBuilderProvider, liveStreamBuilderProvider, authorBuilderProvider, storyEmbedBuilderProvider, containerBuilderProvider, crossHeadBuilderProvider, titleHeaderBuilderProvider, adBuilderProvider, textBlockArrayBuilderProvider, listBuilderProvider, htmlBuilderProvider, discoBreakingNewsBuilderProvider, discoInterviewSegmentBuilderProvider, commentsIframeBuilderProvider, commentsButtonBuilderProvider, fullscreenIFrameProvider, footerBuilderProvider, fullDateTimeBuilderProvider, infoboxElementsBuilderProvider, pollBuilderProvider, dynamicTeaserBuilderProvider, discoTagsBuilderProvider);
  }

  /**
   * Computes the set directly from already-resolved builders. A caller that has its own builder
   * instances can use it without creating a factory or supplying providers.
   */
  public static Set<HtmlBuilder> provideHtmlBuidlers(UnityStoryElementsModule instance,
      HtmlBuilder header, InternalLinkBuilder internalLinkBuilder, AgencyBuilder agencyBuilder,
      QuoteBuilder quoteBuilder, HtmlBuilder imageBuilder, VideoBuilder videoBuilder,
      LiveStreamBuilder liveStreamBuilder, AuthorBuilder authorBuilder,
      HtmlBuilder storyEmbedBuilder, HtmlBuilder containerBuilder, HtmlBuilder crossHeadBuilder,
      TitleHeaderBuilder titleHeaderBuilder, HtmlBuilder adBuilder,
      TextBlockArrayBuilder textBlockArrayBuilder, ListBuilder listBuilder,
      HtmlBuilder htmlBuilder, DiscoBreakingNewsBuilder discoBreakingNewsBuilder,
      InterviewSegmentBuilder discoInterviewSegmentBuilder,
      DiscoCommentsIframeBuilder commentsIframeBuilder,
      DiscoCommentsButtonBuilder commentsButtonBuilder,
      DiscoFullscreenIFrameBuilder fullscreenIFrame, FooterBuilder footerBuilder,
      DiscoFullDateTimeBuilder fullDateTimeBuilder, HtmlBuilder infoboxElementsBuilder,
      HtmlBuilder pollBuilder, DiscoDynamicTeaserBuilder dynamicTeaserBuilder,
      DiscoTagsBuilder discoTagsBuilder) {
    // requireNonNull turns a null result from the module into an immediate NullPointerException
    // with this message, so neither this method nor get ever hands out null. The set's contents,
    // size and iteration order are whatever the module returns.
    return Objects.requireNonNull(instance.provideHtmlBuidlers(header, internalLinkBuilder, agencyBuilder, quoteBuilder, imageBuilder, videoBuilder, liveStreamBuilder, authorBuilder, storyEmbedBuilder, containerBuilder, crossHeadBuilder, titleHeaderBuilder, adBuilder, textBlockArrayBuilder, listBuilder, htmlBuilder, discoBreakingNewsBuilder, discoInterviewSegmentBuilder, commentsIframeBuilder, commentsButtonBuilder, fullscreenIFrame, footerBuilder, fullDateTimeBuilder, infoboxElementsBuilder, pollBuilder, dynamicTeaserBuilder, discoTagsBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
