/*
 * Produces ListBuilder objects from a Context and a UnityTargetConfig. The providers are captured
 * at construction, and each get call resolves them and delegates to newInstance, which constructs
 * the builder.
 */
package ch.valneza.unitystory.domain.elements.builders;

import android.content.Context;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;

import javax.inject.Provider;

public final class ListBuilder_Factory implements Provider<ListBuilder> {
  private final Provider<Context> ctxProvider;

  private final Provider<UnityTargetConfig> unityTargetConfigProvider;

  public ListBuilder_Factory(Provider<Context> ctxProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider) {
    this.ctxProvider = ctxProvider;
    this.unityTargetConfigProvider = unityTargetConfigProvider;
  }

  @Override
  public ListBuilder get() {
    // The order of the two resolved values must follow newInstance's signature, context first and
    // target configuration second.
    return newInstance(ctxProvider.get(), unityTargetConfigProvider.get());
  }

  public static ListBuilder_Factory create(Provider<Context> ctxProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider) {
    return new ListBuilder_Factory(ctxProvider, unityTargetConfigProvider);
  }

  public static ListBuilder newInstance(Context ctx, UnityTargetConfig unityTargetConfig) {
    return new ListBuilder(ctx, unityTargetConfig);
  }
}
