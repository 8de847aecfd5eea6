/*
 * Creates InterviewSegmentBuilder objects that need a Context and a UnityTargetConfig. Both arrive
 * as providers through create or the constructor and are stored unchanged, and get resolves them
 * and hands the values to the static newInstance.
 */
package ch.valneza.unitystory.domain.elements.builders;

import android.content.Context;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;

import javax.inject.Provider;

public final class InterviewSegmentBuilder_Factory implements Provider<InterviewSegmentBuilder> {
  private final Provider<Context> ctxProvider;

  private final Provider<UnityTargetConfig> unityTargetConfigProvider;

  public InterviewSegmentBuilder_Factory(Provider<Context> ctxProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider) {
    this.ctxProvider = ctxProvider;
    this.unityTargetConfigProvider = unityTargetConfigProvider;
  }

  @Override
  public InterviewSegmentBuilder get() {
    // The context comes first and the target configuration second, matching the parameter order of
    // both newInstance and the InterviewSegmentBuilder constructor.
    return newInstance(ctxProvider.get(), unityTargetConfigProvider.get());
  }

  public static InterviewSegmentBuilder_Factory create(Provider<Context> ctxProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider) {
    return new InterviewSegmentBuilder_Factory(ctxProvider, unityTargetConfigProvider);
  }

  public static InterviewSegmentBuilder newInstance(Context ctx,
      UnityTargetConfig unityTargetConfig) {
    return new InterviewSegmentBuilder(ctx, unityTargetConfig);
  }
}
