/*
 * Supplies the StorySlideNavigator from a UnityStoryChangeableModule: get delegates to the static
 * getStorySlideNavigator, which needs no other dependency and rejects a null result.
 */
package ch.valneza.unitystory.di.modules;

import ch.valneza.unitystory.navigation.StorySlideNavigator;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UnityStoryChangeableModule_GetStorySlideNavigatorFactory implements Provider<StorySlideNavigator> {
  private final UnityStoryChangeableModule module;

  public UnityStoryChangeableModule_GetStorySlideNavigatorFactory(UnityStoryChangeableModule module) {
    this.module = module;
  }

  @Override
  public StorySlideNavigator get() {
    // Each call goes back to the module, so whether one shared navigator is returned depends on
    // the module, not on this factory.
    return getStorySlideNavigator(module);
  }

  public static UnityStoryChangeableModule_GetStorySlideNavigatorFactory create(
      UnityStoryChangeableModule module) {
    return new UnityStoryChangeableModule_GetStorySlideNavigatorFactory(module);
  }

  public static StorySlideNavigator getStorySlideNavigator(UnityStoryChangeableModule instance) {
    return Objects.requireNonNull(instance.getStorySlideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
