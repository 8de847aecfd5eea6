/*
 * Builds InternalLinkBuilder objects from three dependencies: a Context, a UnityTargetConfig and a
 * UnityFBConfigValuesProvider. Each is held as a Provider from construction. get resolves all
 * three in declaration order and forwards them to newInstance, the single place that calls the
 * builder constructor.
 */
package ch.valneza.unitystory.domain.elements.builders;

import android.content.Context;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;

import javax.inject.Provider;

public final class InternalLinkBuilder_Factory implements Provider<InternalLinkBuilder> {
  private final Provider<Context> ctxProvider;

  private final Provider<UnityTargetConfig> unityTargetConfigProvider;

  /**
   * A javax Provider wrapping a type whose own name ends in Provider; calling get on this field
   * yields the UnityFBConfigValuesProvider object, and that object, not the wrapper, is what the
   * builder receives.
   */
  private final Provider<UnityFBConfigValuesProvider> firebaseConfigValuesProvider;

  public InternalLinkBuilder_Factory(Provider<Context> ctxProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider,
      Provider<UnityFBConfigValuesProvider> firebaseConfigValuesProvider) {
    this.ctxProvider = ctxProvider;
    this.unityTargetConfigProvider = unityTargetConfigProvider;
    this.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
  }

  @Override
  public InternalLinkBuilder get() {
    // All three values are fetched on each call, so each new builder gets whatever the providers
    // return at that moment.
    return newInstance(ctxProvider.get(), unityTargetConfigProvider.get(), firebaseConfigValuesProvider.get());
  }

  public static InternalLinkBuilder_Factory create(Provider<Context> ctxProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider,
      Provider<UnityFBConfigValuesProvider> firebaseConfigValuesProvider) {
    return new InternalLinkBuilder_Factory(ctxProvider, unityTargetConfigProvider, firebaseConfigValuesProvider);
  }

  public static InternalLinkBuilder newInstance(Context ctx,
      UnityTargetConfig unityTargetConfig, UnityFBConfigValuesProvider firebaseConfigValuesProvider) {
    return new InternalLinkBuilder(ctx, unityTargetConfig, firebaseConfigValuesProvider);
  }
}
