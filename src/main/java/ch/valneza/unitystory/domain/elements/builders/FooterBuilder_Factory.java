/*
 * Creates FooterBuilder objects from a Context and a UnityTargetConfig. The two providers are kept
 * from construction, and get resolves both and passes them to newInstance, which performs the
 * actual constructor call.
 */
package ch.valneza.unitystory.domain.elements.builders;

import android.content.Context;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;

import javax.inject.Provider;

public final class FooterBuilder_Factory implements Provider<FooterBuilder> {
  private final Provider<Context> ctxProvider;

  private final Provider<UnityTargetConfig> unityTargetConfigProvider;

  public FooterBuilder_Factory(Provider<Context> ctxProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider) {
    this.ctxProvider = ctxProvider;
    this.unityTargetConfigProvider = unityTargetConfigProvider;
  }

  @Override
  public FooterBuilder get() {
    // Both values are obtained again on each call; whether two footers share a configuration
    // object depends on the injected providers, not on this factory.
    return newInstance(ctxProvider.get(), unityTargetConfigProvider.get());
  }

  public static FooterBuilder_Factory create(Provider<Context> ctxProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider) {
    return new FooterBuilder_Factory(ctxProvider, unityTargetConfigProvider);
  }

  public static FooterBuilder newInstance(Context ctx, UnityTargetConfig unityTargetConfig) {
    return new FooterBuilder(ctx, unityTargetConfig);
  }
}
