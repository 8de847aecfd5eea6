/*
 * Builds LinkStyleProvider objects for injection: the factory holds a provider for the target
 * config, and each get() pulls a config from it and passes it to the constructor through
 * newInstance.
 */
package ch.valneza.unitystory.ui.slideshow;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;

import javax.inject.Provider;

public final class LinkStyleProvider_Factory implements Provider<LinkStyleProvider> {
  private final Provider<UnityTargetConfig> unityTargetConfigProvider;

  public LinkStyleProvider_Factory(Provider<UnityTargetConfig> unityTargetConfigProvider) {
    this.unityTargetConfigProvider = unityTargetConfigProvider;
  }

  @Override
  public LinkStyleProvider get() {
    // A new LinkStyleProvider is made on every call, and the config is fetched at this moment
    // rather than when the factory was built.
    return newInstance(unityTargetConfigProvider.get());
  }

  public static LinkStyleProvider_Factory create(Provider<UnityTargetConfig> unityTargetConfigProvider) {
    return new LinkStyleProvider_Factory(unityTargetConfigProvider);
  }

  public static LinkStyleProvider newInstance(UnityTargetConfig unityTargetConfig) {
    return new LinkStyleProvider(unityTargetConfig);
  }
}
