/*
 * Supplies UnityBrivetroManager by resolving a Context and a UnityDomainConfig and passing them to
 * UnityDomainModule.INSTANCE. Each get() resolves both providers again and re-enters the module,
 * because the factory caches nothing. The static method takes the same path for values that are
 * already resolved.
 */
package ch.valneza.unity.domain.di;

import android.content.Context;

import ch.valneza.unity.domain.config.UnityDomainConfig;
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager;

import javax.inject.Provider;

import java.util.Objects;

/**
 * Builds UnityBrivetroManager from an Android Context and the domain config. The Context comes from
 * its own provider, so which Context is used is decided by the component binding.
 */
public final class UnityDomainModule_ProvideUnityBrivetroManagerFactory implements Provider<UnityBrivetroManager> {
  private final Provider<Context> contextProvider;

  private final Provider<UnityDomainConfig> unityDomainConfigProvider;

  public UnityDomainModule_ProvideUnityBrivetroManagerFactory(Provider<Context> contextProvider,
      Provider<UnityDomainConfig> unityDomainConfigProvider) {
    this.contextProvider = contextProvider;
    this.unityDomainConfigProvider = unityDomainConfigProvider;
  }

  @Override
  public UnityBrivetroManager get() {
    // Java evaluates arguments left to right, so the Context is requested before the config.
    return provideUnityBrivetroManager(contextProvider.get(), unityDomainConfigProvider.get());
  }

  /**
   * Only stores the two providers; neither is asked for a value until get() runs.
   */
  public static UnityDomainModule_ProvideUnityBrivetroManagerFactory create(Provider<Context> contextProvider, Provider<UnityDomainConfig> unityDomainConfigProvider) {
    return new UnityDomainModule_ProvideUnityBrivetroManagerFactory(contextProvider, unityDomainConfigProvider);
  }

  public static UnityBrivetroManager provideUnityBrivetroManager(Context context, UnityDomainConfig unityDomainConfig) {
    UnityBrivetroManager manager = UnityDomainModule.INSTANCE.provideUnityBrivetroManager(context, unityDomainConfig);
    // Turns a null manager into NullPointerException with this message, so the factory never
    // returns null.
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
