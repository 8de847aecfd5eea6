/*
 * Creates AgencyBuilder objects that need a Context and a UnityTargetConfig. Both providers are
 * stored when create or the constructor runs, and get resolves them in that order before calling
 * the static newInstance.
 */
package ch.valneza.unitystory.domain.elements.builders;

import android.content.Context;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;

import javax.inject.Provider;

public final class AgencyBuilder_Factory implements Provider<AgencyBuilder> {
  private final Provider<Context> ctxProvider;

  private final Provider<UnityTargetConfig> unityTargetConfigProvider;

  public AgencyBuilder_Factory(Provider<Context> ctxProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider) {
    this.ctxProvider = ctxProvider;
    this.unityTargetConfigProvider = unityTargetConfigProvider;
  }

  @Override
  public AgencyBuilder get() {
    // The context is fetched before the target configuration, and newInstance receives them in the
    // same positional order as the AgencyBuilder constructor.
    return newInstance(ctxProvider.get(), unityTargetConfigProvider.get());
  }

  public static AgencyBuilder_Factory create(Provider<Context> ctxProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider) {
    return new AgencyBuilder_Factory(ctxProvider, unityTargetConfigProvider);
  }

  public static AgencyBuilder newInstance(Context ctx, UnityTargetConfig unityTargetConfig) {
    return new AgencyBuilder(ctx, unityTargetConfig);
  }
}
