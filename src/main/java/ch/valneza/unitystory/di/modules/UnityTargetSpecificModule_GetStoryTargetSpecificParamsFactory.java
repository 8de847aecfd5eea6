/*
 * Supplies the StoryTargetSpecificAPI by asking the held UnityTargetSpecificModule for it on each
 * get and rejecting a null result; the module method takes no arguments, so no other providers are
 * involved.
 */
package ch.valneza.unitystory.di.modules;

import ch.valneza.unitystory.domain.targetcomponents.StoryTargetSpecificAPI;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityTargetSpecificModule_GetStoryTargetSpecificParamsFactory implements Provider<StoryTargetSpecificAPI> {
  private final UnityTargetSpecificModule module;

  public UnityTargetSpecificModule_GetStoryTargetSpecificParamsFactory(
      UnityTargetSpecificModule module) {
    this.module = module;
  }

  @Override
  public StoryTargetSpecificAPI get() {
    // Delegates to the static method, so get and direct static callers go through the same null
    // check.
    return getStoryTargetSpecificParams(module);
  }

  public static UnityTargetSpecificModule_GetStoryTargetSpecificParamsFactory create(
      UnityTargetSpecificModule module) {
    return new UnityTargetSpecificModule_GetStoryTargetSpecificParamsFactory(module);
  }

  public static StoryTargetSpecificAPI getStoryTargetSpecificParams(
      UnityTargetSpecificModule instance) {
    // A null from the module becomes a NullPointerException with this message, so callers never
    // receive a null API object.
    return Objects.requireNonNull(instance.getStoryTargetSpecificParams(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
