package ch.valneza.unitystory.ui.slideshow;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;

import h.a.a;

/**
 * Builds a fresh LinkStyleProvider on each get(), reading the config provider at that moment
 * rather than once at construction.
 */
public final class LinkStyleProvider_Factory implements a<LinkStyleProvider> {
  private final a<UnityTargetConfig> unityTargetConfigProvider;

  public LinkStyleProvider_Factory(a<UnityTargetConfig> unityTargetConfigProvider) {
    this.unityTargetConfigProvider = unityTargetConfigProvider;
  }

  @Override
  public LinkStyleProvider get() {
    return newInstance(unityTargetConfigProvider.get());
  }

  public static LinkStyleProvider_Factory create(a<UnityTargetConfig> unityTargetConfigProvider) {
    return new LinkStyleProvider_Factory(unityTargetConfigProvider);
  }

  /**
   * Static so callers holding a UnityTargetConfig can construct directly, bypassing provider
   * lookup.
   */
  public static LinkStyleProvider newInstance(UnityTargetConfig unityTargetConfig) {
    return new LinkStyleProvider(unityTargetConfig);
  }
}
