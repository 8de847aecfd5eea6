/*
 * Produces a UrlParamsProcessor from a UnityFBConfigValuesProvider and an Android Context by
 * resolving both in get() and handing them to UnityDomainModule.INSTANCE. The static method takes
 * the same path for values that are already resolved, and both paths reject a null processor.
 */
package ch.valneza.unity.domain.di;

import android.content.Context;

import ch.valneza.unity.domain.usecases.app.UrlParamsProcessor;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityDomainModule_ProvideUrlParamProcesssor$unity_domain_releaseFactory implements Provider<UrlParamsProcessor> {
  /**
   * Holds a javax.inject Provider of UnityFBConfigValuesProvider; get() calls it once to obtain
   * the values provider that is passed to the module.
   */
  private final Provider<UnityFBConfigValuesProvider> fbValuesProvider;

  private final Provider<Context> contextProvider;

  public UnityDomainModule_ProvideUrlParamProcesssor$unity_domain_releaseFactory(
      Provider<UnityFBConfigValuesProvider> fbValuesProvider, Provider<Context> contextProvider) {
    this.fbValuesProvider = fbValuesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UrlParamsProcessor get() {
    // Java evaluates arguments left to right, so the config values provider is resolved before the
    // Context. Nothing is cached between calls.
    return provideUrlParamProcesssor$unity_domain_release(fbValuesProvider.get(), contextProvider.get());
  }

  public static UnityDomainModule_ProvideUrlParamProcesssor$unity_domain_releaseFactory create(Provider<UnityFBConfigValuesProvider> fbValuesProvider, Provider<Context> contextProvider) {
    return new UnityDomainModule_ProvideUrlParamProcesssor$unity_domain_releaseFactory(fbValuesProvider, contextProvider);
  }

  public static UrlParamsProcessor provideUrlParamProcesssor$unity_domain_release(UnityFBConfigValuesProvider fbValuesProvider, Context context) {
    UrlParamsProcessor processor = UnityDomainModule.INSTANCE.provideUrlParamProcesssor$unity_domain_release(fbValuesProvider, context);
    Objects.requireNonNull(processor, "Cannot return null from a non-@Nullable @Provides method");
    return processor;
  }
}
