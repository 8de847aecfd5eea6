package ch.valneza.unity.ui.base.domain.email;

import h.a.a;

public final class IntentUtils_Factory implements a {
  private final a<UnitySupportEmailBuilder> supportEmailBuilderProvider;

  public IntentUtils_Factory(a<UnitySupportEmailBuilder> supportEmailBuilderProvider) {
    this.supportEmailBuilderProvider = supportEmailBuilderProvider;
  }

  @Override
  public IntentUtils get() {
    // Each call builds a new IntentUtils, asking the provider once for the support email builder.
    return newInstance(supportEmailBuilderProvider.get());
  }

  public static IntentUtils_Factory create(
      a<UnitySupportEmailBuilder> supportEmailBuilderProvider) {
    return new IntentUtils_Factory(supportEmailBuilderProvider);
  }

  /**
   * Plain constructor call, used when the builder is already in hand.
   */
  public static IntentUtils newInstance(UnitySupportEmailBuilder supportEmailBuilder) {
    return new IntentUtils(supportEmailBuilder);
  }
}
