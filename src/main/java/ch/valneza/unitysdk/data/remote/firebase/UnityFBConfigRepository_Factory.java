/*
 * Builds a UnityFBConfigRepository from a FirebaseRemoteConfig obtained through a Provider. get()
 * asks the stored provider for a config value on each call and hands it to newInstance, so every
 * get() yields a new repository; create() only wraps the provider.
 */
package ch.valneza.unitysdk.data.remote.firebase;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Provider;

public final class UnityFBConfigRepository_Factory implements Provider {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public UnityFBConfigRepository_Factory(Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public UnityFBConfigRepository get() {
    return newInstance(remoteConfigProvider.get());
  }

  public static UnityFBConfigRepository_Factory create(
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new UnityFBConfigRepository_Factory(remoteConfigProvider);
  }

  public static UnityFBConfigRepository newInstance(FirebaseRemoteConfig remoteConfig) {
    return new UnityFBConfigRepository(remoteConfig);
  }
}
