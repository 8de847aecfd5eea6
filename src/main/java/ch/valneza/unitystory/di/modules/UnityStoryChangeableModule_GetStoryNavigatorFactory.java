/*
 * Supplies the StoryNavigator: get obtains a StorySlideNavigator from its provider and hands it,
 * with the module, to the static getStoryNavigator, which calls the module's method of that name
 * and throws if the result is null. The navigator is thus built from a slide navigator that the
 * caller's provider chooses.
 */
package ch.valneza.unitystory.di.modules;

import ch.valneza.unitystory.navigation.StoryNavigator;
import ch.valneza.unitystory.navigation.StorySlideNavigator;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UnityStoryChangeableModule_GetStoryNavigatorFactory implements Provider<StoryNavigator> {
  private final UnityStoryChangeableModule module;

  private final Provider<StorySlideNavigator> storySlideNavigatorProvider;

  public UnityStoryChangeableModule_GetStoryNavigatorFactory(UnityStoryChangeableModule module,
      Provider<StorySlideNavigator> storySlideNavigatorProvider) {
    this.module = module;
    this.storySlideNavigatorProvider = storySlideNavigatorProvider;
  }

  @Override
  public StoryNavigator get() {
    // Both steps run on each call: the slide navigator provider is asked first, then the module,
    // and this factory caches nothing.
    return getStoryNavigator(module, storySlideNavigatorProvider.get());
  }

  public static UnityStoryChangeableModule_GetStoryNavigatorFactory create(
      UnityStoryChangeableModule module,
      Provider<StorySlideNavigator> storySlideNavigatorProvider) {
    return new UnityStoryChangeableModule_GetStoryNavigatorFactory(module, storySlideNavigatorProvider);
  }

  public static StoryNavigator getStoryNavigator(UnityStoryChangeableModule instance,
      StorySlideNavigator storySlideNavigator) {
    // A null navigator from the module becomes a NullPointerException with the quoted message.
    return Objects.requireNonNull(instance.getStoryNavigator(storySlideNavigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
