/*
 * Supplies the Activity held by a UnityStoryBaseModelModule: get delegates to the static
 * getActivityInstance, which calls the module and throws NullPointerException if it returns null.
 */
package ch.valneza.unitystory.di.modules;

import android.app.Activity;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UnityStoryBaseModelModule_GetActivityInstanceFactory implements Provider<Activity> {
  private final UnityStoryBaseModelModule module;

  public UnityStoryBaseModelModule_GetActivityInstanceFactory(UnityStoryBaseModelModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return getActivityInstance(module);
  }

  public static UnityStoryBaseModelModule_GetActivityInstanceFactory create(
      UnityStoryBaseModelModule module) {
    return new UnityStoryBaseModelModule_GetActivityInstanceFactory(module);
  }

  public static Activity getActivityInstance(UnityStoryBaseModelModule instance) {
    return Objects.requireNonNull(instance.getActivityInstance(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
