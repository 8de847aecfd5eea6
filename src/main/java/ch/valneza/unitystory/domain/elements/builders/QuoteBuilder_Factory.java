package ch.valneza.unitystory.domain.elements.builders;

import android.content.Context;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;

import h.a.a;

/**
 * Creates a QuoteBuilder from a Context and the target configuration.
 */
public final class QuoteBuilder_Factory implements a<QuoteBuilder> {
  private final a<Context> ctxProvider;

  private final a<UnityTargetConfig> unityTargetConfigProvider;

  public QuoteBuilder_Factory(a<Context> ctxProvider,
      a<UnityTargetConfig> unityTargetConfigProvider) {
    this.ctxProvider = ctxProvider;
    this.unityTargetConfigProvider = unityTargetConfigProvider;
  }

  @Override
  public QuoteBuilder get() {
    // Both providers are resolved on each call in constructor order: context, then configuration.
    return newInstance(ctxProvider.get(), unityTargetConfigProvider.get());
  }

  public static QuoteBuilder_Factory create(a<Context> ctxProvider,
      a<UnityTargetConfig> unityTargetConfigProvider) {
    return new QuoteBuilder_Factory(ctxProvider, unityTargetConfigProvider);
  }

  public static QuoteBuilder newInstance(Context ctx, UnityTargetConfig unityTargetConfig) {
    return new QuoteBuilder(ctx, unityTargetConfig);
  }
}
