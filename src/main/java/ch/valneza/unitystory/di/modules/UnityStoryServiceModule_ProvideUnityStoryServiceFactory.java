package ch.valneza.unitystory.di.modules;

import ch.valneza.unitysdk.config.UnityDataConfig;
import ch.valneza.unitystory.data.remote.UnityStoryService;

import h.a.a;

import java.util.Objects;

import k.r_2;

/**
 * Factory for the story service, built from an HTTP client and the data config each time get is
 * called.
 */
public final class UnityStoryServiceModule_ProvideUnityStoryServiceFactory implements a {
  private final a<r_2> okHttpClientProvider;

  private final a<UnityDataConfig> unityDataConfigProvider;

  public UnityStoryServiceModule_ProvideUnityStoryServiceFactory(
      a<r_2> okHttpClientProvider, a<UnityDataConfig> unityDataConfigProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.unityDataConfigProvider = unityDataConfigProvider;
  }

  /**
   * Both dependencies are fetched fresh from their providers on every call, client first, then
   * config.
   */
  @Override
  public UnityStoryService get() {
    return provideUnityStoryService(okHttpClientProvider.get(), unityDataConfigProvider.get());
  }

  public static UnityStoryServiceModule_ProvideUnityStoryServiceFactory create(
      a<r_2> okHttpClientProvider,
      a<UnityDataConfig> unityDataConfigProvider) {
    return new UnityStoryServiceModule_ProvideUnityStoryServiceFactory(okHttpClientProvider, unityDataConfigProvider);
  }

  public static UnityStoryService provideUnityStoryService(r_2 okHttpClient,
      UnityDataConfig unityDataConfig) {
    // Uses the module's INSTANCE singleton rather than an injected module, and rejects a null
    // service with a NullPointerException.
    return Objects.requireNonNull(UnityStoryServiceModule.INSTANCE.provideUnityStoryService(okHttpClient, unityDataConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
