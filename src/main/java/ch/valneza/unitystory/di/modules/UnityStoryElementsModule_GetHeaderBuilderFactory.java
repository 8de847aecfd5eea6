/*
 * Supplies an HtmlBuilder through the module's getHeaderBuilder: get takes a UnityTargetConfig and
 * a Context from their providers and hands them, with the module, to the static getHeaderBuilder,
 * which rejects a null result. It has the same shape as the cross head and ad builder factories;
 * only the module method called differs.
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
public final class UnityStoryElementsModule_GetHeaderBuilderFactory implements Provider<HtmlBuilder> {
  private final UnityStoryElementsModule module;

  private final Provider<UnityTargetConfig> unityTargetConfigProvider;

  private final Provider<Context> contextProvider;

  public UnityStoryElementsModule_GetHeaderBuilderFactory(UnityStoryElementsModule module,
      Provider<UnityTargetConfig> unityTargetConfigProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.unityTargetConfigProvider = unityTargetConfigProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HtmlBuilder get() {
    // Config is resolved before context on each call, then the module runs; this factory stores no
    // builder between calls.
    return getHeaderBuilder(module, unityTargetConfigProvider.get(), contextProvider.get());
  }

  public static UnityStoryElementsModule_GetHeaderBuilderFactory create(
      UnityStoryElementsModule module, Provider<UnityTargetConfig> unityTargetConfigProvider,
      Provider<Context> contextProvider) {
    return new UnityStoryElementsModule_GetHeaderBuilderFactory(module, unityTargetConfigProvider, contextProvider);
  }

  public static HtmlBuilder getHeaderBuilder(UnityStoryElementsModule instance,
      UnityTargetConfig unityTargetConfig, Context context) {
    // Throws NullPointerException with the quoted message when the module returns null.
    return Objects.requireNonNull(instance.getHeaderBuilder(unityTargetConfig, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
