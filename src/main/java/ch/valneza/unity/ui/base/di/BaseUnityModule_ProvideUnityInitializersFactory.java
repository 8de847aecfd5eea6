/*
 * Turns the set of UnityInitializer bindings into one UnityInitializers object through a
 * BaseUnityModule. get takes the current set from its provider and passes it to the static
 * provideUnityInitializers. That method lets the module build the result and rejects null.
 */
package ch.valneza.unity.ui.base.di;

import ch.valneza.unity.ui.base.initializers.UnityInitializer;
import ch.valneza.unity.ui.base.initializers.UnityInitializers;

import javax.inject.Provider;

import java.util.Objects;
import java.util.Set;

public final class BaseUnityModule_ProvideUnityInitializersFactory implements Provider<UnityInitializers> {
  private final BaseUnityModule module;

  private final Provider<Set<UnityInitializer>> initializersProvider;

  public BaseUnityModule_ProvideUnityInitializersFactory(BaseUnityModule module,
      Provider<Set<UnityInitializer>> initializersProvider) {
    this.module = module;
    this.initializersProvider = initializersProvider;
  }

  @Override
  public UnityInitializers get() {
    // The set is fetched on each get and passed on as received. An empty set also reaches the
    // module, and what is built from it is up to the module.
    return provideUnityInitializers(module, initializersProvider.get());
  }

  public static BaseUnityModule_ProvideUnityInitializersFactory create(BaseUnityModule module,
      Provider<Set<UnityInitializer>> initializersProvider) {
    return new BaseUnityModule_ProvideUnityInitializersFactory(module, initializersProvider);
  }

  public static UnityInitializers provideUnityInitializers(BaseUnityModule instance,
      Set<UnityInitializer> initializers) {
    // Throws NullPointerException with this message when the module returns null.
    return Objects.requireNonNull(instance.provideUnityInitializers(initializers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
