/*
 * Supplies an HtmlBuilder through the module's getCrossHead: get takes a UnityTargetConfig and a
 * Context from their providers and hands them, with the module, to the static getCrossHead, which
 * rejects a null result. The wiring matches the ad builder factory; only the module method
 * differs.
 */
package ch.valneza.unitystory.di.modules;

import android.content.Context;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unitystory.domain.elements.builders.HtmlBuilder;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UnityStoryElementsModule_GetCrossHeadFactory implements Provider<HtmlBuilder> {
  private final UnityStoryElementsModule module;

  private final Provider<UnityTargetConfig> unityTargetConfigProvider;

  private final Provider<Context> contextProvider;

  public UnityStoryElementsModule_GetCrossHeadFactory(UnityStoryElementsModule module,
      Provider<UnityTargetConfig> unityTargetConfigProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.unityTargetConfigProvider = unityTargetConfigProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HtmlBuilder get() {
    // Config is resolved before context on each call, then the module runs; no instance is kept
    // between calls.
    return getCrossHead(module, unityTargetConfigProvider.get(), contextProvider.get());
  }

  public static UnityStoryElementsModule_GetCrossHeadFactory create(
      UnityStoryElementsModule module, Provider<UnityTargetConfig> unityTargetConfigProvider,
      Provider<Context> contextProvider) {
    return new UnityStoryElementsModule_GetCrossHeadFactory(module, unityTargetConfigProvider, contextProvider);
  }

  public static HtmlBuilder getCrossHead(UnityStoryElementsModule instance,
      UnityTargetConfig unityTargetConfig, Context context) {
    // A null result from the module throws NullPointerException with the quoted message.
    return Objects.requireNonNull(instance.getCrossHead(unityTargetConfig, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
