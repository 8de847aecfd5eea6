/*
 * Supplies an HtmlBuilder through the module's getAdBuilder: get takes a UnityTargetConfig and a
 * Context from their providers and passes both, with the module, to the static method, which
 * rejects a null result. Several factories here produce HtmlBuilder; this one yields whatever
 * getAdBuilder returns.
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
public final class UnityStoryElementsModule_GetAdBuilderFactory implements Provider<HtmlBuilder> {
  private final UnityStoryElementsModule module;

  private final Provider<UnityTargetConfig> unityTargetConfigProvider;

  private final Provider<Context> contextProvider;

  public UnityStoryElementsModule_GetAdBuilderFactory(UnityStoryElementsModule module,
      Provider<UnityTargetConfig> unityTargetConfigProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.unityTargetConfigProvider = unityTargetConfigProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HtmlBuilder get() {
    // Arguments are fetched in order, config first and then context, on each call; nothing is
    // cached.
    return getAdBuilder(module, unityTargetConfigProvider.get(), contextProvider.get());
  }

  public static UnityStoryElementsModule_GetAdBuilderFactory create(
      UnityStoryElementsModule module, Provider<UnityTargetConfig> unityTargetConfigProvider,
      Provider<Context> contextProvider) {
    return new UnityStoryElementsModule_GetAdBuilderFactory(module, unityTargetConfigProvider, contextProvider);
  }

  public static HtmlBuilder getAdBuilder(UnityStoryElementsModule instance,
      UnityTargetConfig unityTargetConfig, Context context) {
    // A null builder from the module throws NullPointerException with the quoted message.
    return Objects.requireNonNull(instance.getAdBuilder(unityTargetConfig, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
