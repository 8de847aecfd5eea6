/*
 * Supplies the component ID string from a UnityStoryBaseModelModule: get routes through the static
 * getComponentId, which asks the module on each call and keeps no copy.
 */
package ch.valneza.unitystory.di.modules;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UnityStoryBaseModelModule_GetComponentIdFactory implements Provider<String> {
  private final UnityStoryBaseModelModule module;

  public UnityStoryBaseModelModule_GetComponentIdFactory(UnityStoryBaseModelModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return getComponentId(module);
  }

  public static UnityStoryBaseModelModule_GetComponentIdFactory create(
      UnityStoryBaseModelModule module) {
    return new UnityStoryBaseModelModule_GetComponentIdFactory(module);
  }

  public static String getComponentId(UnityStoryBaseModelModule instance) {
    // A null ID from the module fails here with a NullPointerException carrying the quoted
    // message, so get never returns null.
    return Objects.requireNonNull(instance.getComponentId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
