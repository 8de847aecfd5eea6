/*
 * Supplies a UnityLocationWrapper that needs no inputs, so one stateless factory in InstanceHolder
 * serves every create() call.
 */
package ch.valneza.unity.domain.di;

import ch.valneza.unity.domain.usecases.location.UnityLocationWrapper;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityAdsModule_ProvideLocationProviderFactory implements Provider {
  @Override
  public UnityLocationWrapper get() {
    return provideLocationProvider();
  }

  public static UnityAdsModule_ProvideLocationProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call asks UnityAdsModule.INSTANCE again and throws a NullPointerException if it returns
   * null.
   */
  public static UnityLocationWrapper provideLocationProvider() {
    return Objects.requireNonNull(UnityAdsModule.INSTANCE.provideLocationProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder class is initialized on first access, which creates the shared factory lazily and
   * once.
   */
  public static final class InstanceHolder {
    private static final UnityAdsModule_ProvideLocationProviderFactory INSTANCE = new UnityAdsModule_ProvideLocationProviderFactory();

    private InstanceHolder() {}
  }
}
