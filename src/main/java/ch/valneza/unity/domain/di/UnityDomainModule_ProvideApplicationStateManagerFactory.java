/*
 * Hands out ApplicationStateManager from UnityDomainModule.INSTANCE; the factory has no
 * dependencies and no state, so one shared factory instance serves every caller.
 */
package ch.valneza.unity.domain.di;

import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityDomainModule_ProvideApplicationStateManagerFactory implements Provider<ApplicationStateManager> {
  @Override
  public ApplicationStateManager get() {
    return provideApplicationStateManager();
  }

  public static UnityDomainModule_ProvideApplicationStateManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApplicationStateManager provideApplicationStateManager() {
    ApplicationStateManager manager = UnityDomainModule.INSTANCE.provideApplicationStateManager();
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }

  /**
   * The JVM initialises this holder class only when INSTANCE is first accessed, and that
   * initialisation is thread-safe; after it, create() returns the same factory object every time.
   */
  public static final class InstanceHolder {
    private static final UnityDomainModule_ProvideApplicationStateManagerFactory INSTANCE = new UnityDomainModule_ProvideApplicationStateManagerFactory();

    private InstanceHolder() {
    }
  }
}
