/*
 * Creates QuoteBuilder objects from a Context and a UnityTargetConfig. The two providers are kept
 * from construction, and get resolves them and passes the values to newInstance, which alone calls
 * the QuoteBuilder constructor.
 */
package ch.valneza.unitystory.domain.elements.builders;

import android.content.Context;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;

import javax.inject.Provider;

public final class QuoteBuilder_Factory implements Provider<QuoteBuilder> {
  private final Provider<Context> ctxProvider;

  private final Provider<UnityTargetConfig> unityTargetConfigProvider;

  public QuoteBuilder_Factory(Provider<Context> ctxProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider) {
    this.ctxProvider = ctxProvider;
    this.unityTargetConfigProvider = unityTargetConfigProvider;
  }

  @Override
  public QuoteBuilder get() {
    // Both dependencies are resolved anew on each call; sharing between quote builders depends on
    // the injected providers' scope, not on this factory.
    return newInstance(ctxProvider.get(), unityTargetConfigProvider.get());
  }

  public static QuoteBuilder_Factory create(Provider<Context> ctxProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider) {
    return new QuoteBuilder_Factory(ctxProvider, unityTargetConfigProvider);
  }

  public static QuoteBuilder newInstance(Context ctx, UnityTargetConfig unityTargetConfig) {
    return new QuoteBuilder(ctx, unityTargetConfig);
  }
}
