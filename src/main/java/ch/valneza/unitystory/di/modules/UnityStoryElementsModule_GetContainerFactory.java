/*
 * Supplies an HtmlBuilder through the module's getContainer: get collects a UnityTargetConfig, a
 * Context and a DiscoPollsHandlingHelper from their providers and passes all three, with the
 * module, to the static getContainer, which rejects a null result. It is the only HtmlBuilder
 * factory here that needs the polls helper as well as config and context.
 */
package ch.valneza.unitystory.di.modules;

import android.content.Context;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unitystory.domain.elements.builders.HtmlBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.helpers.DiscoPollsHandlingHelper;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UnityStoryElementsModule_GetContainerFactory implements Provider<HtmlBuilder> {
  private final UnityStoryElementsModule module;

  private final Provider<UnityTargetConfig> unityTargetConfigProvider;

  private final Provider<Context> contextProvider;

  // Extra dependency compared with the other HtmlBuilder factories; it is resolved only when get
  // runs.
  private final Provider<DiscoPollsHandlingHelper> pollsHandlingHelperProvider;

  public UnityStoryElementsModule_GetContainerFactory(UnityStoryElementsModule module,
      Provider<UnityTargetConfig> unityTargetConfigProvider, Provider<Context> contextProvider,
      Provider<DiscoPollsHandlingHelper> pollsHandlingHelperProvider) {
    this.module = module;
    this.unityTargetConfigProvider = unityTargetConfigProvider;
    this.contextProvider = contextProvider;
    this.pollsHandlingHelperProvider = pollsHandlingHelperProvider;
  }

  @Override
  public HtmlBuilder get() {
    // The three providers are queried left to right on each call and the module is called
    // afterwards; nothing is cached between calls.
    return getContainer(module, unityTargetConfigProvider.get(), contextProvider.get(), pollsHandlingHelperProvider.get());
  }

  public static UnityStoryElementsModule_GetContainerFactory create(UnityStoryElementsModule module,
      Provider<UnityTargetConfig> unityTargetConfigProvider, Provider<Context> contextProvider,
      Provider<DiscoPollsHandlingHelper> pollsHandlingHelperProvider) {
    return new UnityStoryElementsModule_GetContainerFactory(module, unityTargetConfigProvider, contextProvider, pollsHandlingHelperProvider);
  }

  public static HtmlBuilder getContainer(UnityStoryElementsModule instance,
      UnityTargetConfig unityTargetConfig, Context context,
      DiscoPollsHandlingHelper pollsHandlingHelper) {
    // If getContainer returns null, a NullPointerException with the quoted message is thrown, so
    // get never returns null.
    return Objects.requireNonNull(instance.getContainer(unityTargetConfig, context, pollsHandlingHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
