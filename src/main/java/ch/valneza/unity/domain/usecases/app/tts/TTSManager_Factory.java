/*
 * Supplies TTSManager objects through the javax.inject Provider interface, from an Application, a
 * TTSUtils and the domain config, each held in its own provider. Construction waits for get:
 * create and the constructor only store the providers. get resolves them in that order and hands
 * the values to newInstance.
 */
package ch.valneza.unity.domain.usecases.app.tts;

import android.app.Application;

import ch.valneza.unity.domain.config.UnityDomainConfig;
import ch.valneza.unity.domain.misc.utils.TTSUtils;

import javax.inject.Provider;

public final class TTSManager_Factory implements Provider<TTSManager> {
  private final Provider<Application> appProvider;

  private final Provider<TTSUtils> ttsUtilsProvider;

  private final Provider<UnityDomainConfig> unityDomainConfigProvider;

  public TTSManager_Factory(Provider<Application> appProvider,
      Provider<TTSUtils> ttsUtilsProvider,
      Provider<UnityDomainConfig> unityDomainConfigProvider) {
    this.appProvider = appProvider;
    this.ttsUtilsProvider = ttsUtilsProvider;
    this.unityDomainConfigProvider = unityDomainConfigProvider;
  }

  @Override
  public TTSManager get() {
    // A new TTSManager is made on every call. Whether the three arguments are shared between calls
    // depends on the providers passed in.
    return newInstance(appProvider.get(), ttsUtilsProvider.get(), unityDomainConfigProvider.get());
  }

  public static TTSManager_Factory create(Provider<Application> appProvider,
      Provider<TTSUtils> ttsUtilsProvider,
      Provider<UnityDomainConfig> unityDomainConfigProvider) {
    return new TTSManager_Factory(appProvider, ttsUtilsProvider, unityDomainConfigProvider);
  }

  public static TTSManager newInstance(Application app, TTSUtils ttsUtils,
      UnityDomainConfig unityDomainConfig) {
    return new TTSManager(app, ttsUtils, unityDomainConfig);
  }
}
