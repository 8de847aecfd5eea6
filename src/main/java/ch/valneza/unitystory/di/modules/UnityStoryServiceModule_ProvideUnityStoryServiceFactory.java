/*
 * Supplies a UnityStoryService by taking an OkHttpClient and a UnityDataConfig from their
 * providers and passing both to UnityStoryServiceModule.INSTANCE. No module object is stored
 * because the module is reached through that static field. A null service from the module is
 * rejected with an exception.
 */
package ch.valneza.unitystory.di.modules;

import ch.valneza.unitysdk.config.UnityDataConfig;
import ch.valneza.unitystory.data.remote.UnityStoryService;

import javax.inject.Provider;

import java.util.Objects;

import okhttp3.OkHttpClient;

public final class UnityStoryServiceModule_ProvideUnityStoryServiceFactory implements Provider<UnityStoryService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<UnityDataConfig> unityDataConfigProvider;

  public UnityStoryServiceModule_ProvideUnityStoryServiceFactory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<UnityDataConfig> unityDataConfigProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.unityDataConfigProvider = unityDataConfigProvider;
  }

  @Override
  public UnityStoryService get() {
    // Both dependencies are fetched on every call, client first, so each get asks the module anew
    // for a service built from the current client and config.
    return provideUnityStoryService(okHttpClientProvider.get(), unityDataConfigProvider.get());
  }

  public static UnityStoryServiceModule_ProvideUnityStoryServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<UnityDataConfig> unityDataConfigProvider) {
    return new UnityStoryServiceModule_ProvideUnityStoryServiceFactory(okHttpClientProvider, unityDataConfigProvider);
  }

  public static UnityStoryService provideUnityStoryService(OkHttpClient okHttpClient,
      UnityDataConfig unityDataConfig) {
    // Fails fast with a NullPointerException carrying this message instead of returning a null
    // service to the caller.
    return Objects.requireNonNull(UnityStoryServiceModule.INSTANCE.provideUnityStoryService(okHttpClient, unityDataConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
