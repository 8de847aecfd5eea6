/*
 * Creates StoryAssembler instances from a context, a target configuration, a target-specific API,
 * a set of HTML builders and a deferred DiscoTimeUtils. Providers are captured at construction.
 * get resolves four of them at once, wraps the fifth with Dagger's DoubleCheck.lazy and forwards
 * everything to newInstance, which alone calls the assembler constructor.
 */
package ch.valneza.unitystory.domain.elements;

import android.content.Context;

import ch.valneza.unity.domain.misc.utils.DiscoTimeUtils;
import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unitystory.domain.elements.builders.HtmlBuilder;
import ch.valneza.unitystory.domain.targetcomponents.StoryTargetSpecificAPI;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import java.util.Set;

public final class StoryAssembler_Factory implements Provider<StoryAssembler> {
  private final Provider<Context> ctxProvider;

  private final Provider<UnityTargetConfig> unityTargetConfigProvider;

  /**
   * A Lazy made by DoubleCheck.lazy computes its value at most once, so an assembler that reads it
   * repeatedly sees a single DiscoTimeUtils, obtained only on the first read.
   */
  private final Provider<DiscoTimeUtils> discoTimeUtilsProvider;

  /**
   * The field name says actions while its type is StoryTargetSpecificAPI; the object it yields
   * goes to the assembler's fourth parameter.
   */
  private final Provider<StoryTargetSpecificAPI> storyTargetSpecificActionsProvider;

  /**
   * Supplies the whole set of HtmlBuilder implementations in one call, so the assembler receives
   * all builders together; the factory passes an empty set through without checking or filtering
   * it.
   */
  private final Provider<Set<HtmlBuilder>> elementHandlersProvider;

  public StoryAssembler_Factory(Provider<Context> ctxProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider, Provider<DiscoTimeUtils> discoTimeUtilsProvider,
      Provider<StoryTargetSpecificAPI> storyTargetSpecificActionsProvider,
      Provider<Set<HtmlBuilder>> elementHandlersProvider) {
    this.ctxProvider = ctxProvider;
    this.unityTargetConfigProvider = unityTargetConfigProvider;
    this.discoTimeUtilsProvider = discoTimeUtilsProvider;
    this.storyTargetSpecificActionsProvider = storyTargetSpecificActionsProvider;
    this.elementHandlersProvider = elementHandlersProvider;
  }

  @Override
  public StoryAssembler get() {
    // DiscoTimeUtils is passed wrapped by DoubleCheck.lazy rather than resolved with get(), matching the Lazy
    // parameter of newInstance; the other four dependencies are resolved immediately.
    return newInstance(ctxProvider.get(), unityTargetConfigProvider.get(), DoubleCheck.lazy(discoTimeUtilsProvider), storyTargetSpecificActionsProvider.get(), elementHandlersProvider.get());
  }

  /**
   * Static twin of the constructor; it validates nothing, so null providers surface only when get
   * runs.
   */
  public static StoryAssembler_Factory create(Provider<Context> ctxProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider, Provider<DiscoTimeUtils> discoTimeUtilsProvider,
      Provider<StoryTargetSpecificAPI> storyTargetSpecificActionsProvider,
      Provider<Set<HtmlBuilder>> elementHandlersProvider) {
    return new StoryAssembler_Factory(ctxProvider, unityTargetConfigProvider, discoTimeUtilsProvider, storyTargetSpecificActionsProvider, elementHandlersProvider);
  }

  /**
   * Takes DiscoTimeUtils as a Lazy wrapper, so the assembler decides when that dependency is
   * obtained.
   */
  public static StoryAssembler newInstance(Context ctx, UnityTargetConfig unityTargetConfig,
      Lazy<DiscoTimeUtils> discoTimeUtils, StoryTargetSpecificAPI storyTargetSpecificActions,
      Set<HtmlBuilder> elementHandlers) {
    return new StoryAssembler(ctx, unityTargetConfig, discoTimeUtils, storyTargetSpecificActions, elementHandlers);
  }
}
