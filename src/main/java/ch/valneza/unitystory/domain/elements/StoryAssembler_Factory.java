package ch.valneza.unitystory.domain.elements;

import android.content.Context;

import ch.valneza.unity.domain.misc.utils.DiscoTimeUtils;
import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unitystory.domain.elements.builders.HtmlBuilder;
import ch.valneza.unitystory.domain.targetcomponents.StoryTargetSpecificAPI;

import f.c.b_2;

import h.a.a;

import java.util.Set;

/**
 * Builds a StoryAssembler; the set of HtmlBuilder handlers is injected as one collection, so
 * adding a builder to that set changes what the assembler can render.
 */
public final class StoryAssembler_Factory implements a<StoryAssembler> {
  private final a<Context> ctxProvider;

  private final a<UnityTargetConfig> unityTargetConfigProvider;

  private final a<DiscoTimeUtils> discoTimeUtilsProvider;

  private final a<StoryTargetSpecificAPI> storyTargetSpecificActionsProvider;

  private final a<Set<HtmlBuilder>> elementHandlersProvider;

  public StoryAssembler_Factory(a<Context> ctxProvider,
      a<UnityTargetConfig> unityTargetConfigProvider, a<DiscoTimeUtils> discoTimeUtilsProvider,
      a<StoryTargetSpecificAPI> storyTargetSpecificActionsProvider,
      a<Set<HtmlBuilder>> elementHandlersProvider) {
    this.ctxProvider = ctxProvider;
    this.unityTargetConfigProvider = unityTargetConfigProvider;
    this.discoTimeUtilsProvider = discoTimeUtilsProvider;
    this.storyTargetSpecificActionsProvider = storyTargetSpecificActionsProvider;
    this.elementHandlersProvider = elementHandlersProvider;
  }

  @Override
  public StoryAssembler get() {
    // DiscoTimeUtils is passed wrapped by b_2.a rather than resolved with get(), matching the f.a
    // parameter of newInstance; the other four dependencies are resolved immediately.
    return newInstance(ctxProvider.get(), unityTargetConfigProvider.get(), b_2.a(discoTimeUtilsProvider), storyTargetSpecificActionsProvider.get(), elementHandlersProvider.get());
  }

  public static StoryAssembler_Factory create(a<Context> ctxProvider,
      a<UnityTargetConfig> unityTargetConfigProvider, a<DiscoTimeUtils> discoTimeUtilsProvider,
      a<StoryTargetSpecificAPI> storyTargetSpecificActionsProvider,
      a<Set<HtmlBuilder>> elementHandlersProvider) {
    return new StoryAssembler_Factory(ctxProvider, unityTargetConfigProvider, discoTimeUtilsProvider, storyTargetSpecificActionsProvider, elementHandlersProvider);
  }

  /**
   * Takes DiscoTimeUtils as an f.a wrapper, so the assembler decides when that dependency is
   * obtained.
   */
  public static StoryAssembler newInstance(Context ctx, UnityTargetConfig unityTargetConfig,
      f.a<DiscoTimeUtils> discoTimeUtils, StoryTargetSpecificAPI storyTargetSpecificActions,
      Set<HtmlBuilder> elementHandlers) {
    return new StoryAssembler(ctx, unityTargetConfig, discoTimeUtils, storyTargetSpecificActions, elementHandlers);
  }
}
