/*
 * Supplies UnityStoryRetrofitProvider instances through the javax.inject Provider interface. The
 * UnityDataConfig dependency stays wrapped in a provider and is only resolved when get is called.
 */
package ch.valneza.unitystory.data.remote;

import ch.valneza.unitysdk.config.UnityDataConfig;

import javax.inject.Provider;

public final class UnityStoryRetrofitProvider_Factory implements Provider<UnityStoryRetrofitProvider> {
  private final Provider<UnityDataConfig> unityDataConfigProvider;

  public UnityStoryRetrofitProvider_Factory(Provider<UnityDataConfig> unityDataConfigProvider) {
    this.unityDataConfigProvider = unityDataConfigProvider;
  }

  public static UnityStoryRetrofitProvider_Factory create(
      Provider<UnityDataConfig> unityDataConfigProvider) {
    return new UnityStoryRetrofitProvider_Factory(unityDataConfigProvider);
  }

  public static UnityStoryRetrofitProvider newInstance(UnityDataConfig unityDataConfig) {
    return new UnityStoryRetrofitProvider(unityDataConfig);
  }

  @Override
  public UnityStoryRetrofitProvider get() {
    // Every call resolves the config again and builds a new UnityStoryRetrofitProvider, so this
    // factory caches nothing. Whether callers share one instance depends on the scope of whoever
    // holds this factory.
    return newInstance(unityDataConfigProvider.get());
  }
}
