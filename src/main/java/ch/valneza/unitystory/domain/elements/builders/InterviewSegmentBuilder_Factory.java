package ch.valneza.unitystory.domain.elements.builders;

import android.content.Context;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;

import h.a.a;

/**
 * Creates an InterviewSegmentBuilder from a Context and the target configuration.
 */
public final class InterviewSegmentBuilder_Factory implements a<InterviewSegmentBuilder> {
  private final a<Context> ctxProvider;

  private final a<UnityTargetConfig> unityTargetConfigProvider;

  public InterviewSegmentBuilder_Factory(a<Context> ctxProvider,
      a<UnityTargetConfig> unityTargetConfigProvider) {
    this.ctxProvider = ctxProvider;
    this.unityTargetConfigProvider = unityTargetConfigProvider;
  }

  @Override
  public InterviewSegmentBuilder get() {
    // Both dependencies are resolved per call, so every builder sees the configuration the
    // provider currently returns.
    return newInstance(ctxProvider.get(), unityTargetConfigProvider.get());
  }

  public static InterviewSegmentBuilder_Factory create(a<Context> ctxProvider,
      a<UnityTargetConfig> unityTargetConfigProvider) {
    return new InterviewSegmentBuilder_Factory(ctxProvider, unityTargetConfigProvider);
  }

  public static InterviewSegmentBuilder newInstance(Context ctx,
      UnityTargetConfig unityTargetConfig) {
    return new InterviewSegmentBuilder(ctx, unityTargetConfig);
  }
}
