/*
 * Builds IntentUtils objects from a UnitySupportEmailBuilder provider. get() pulls one builder per
 * call and constructs a new IntentUtils around it. Code that already holds a builder can call the
 * static newInstance directly and skip the provider.
 */
package ch.valneza.unity.ui.base.domain.email;

import javax.inject.Provider;

public final class IntentUtils_Factory implements Provider {
  private final Provider<UnitySupportEmailBuilder> supportEmailBuilderProvider;

  public IntentUtils_Factory(Provider<UnitySupportEmailBuilder> supportEmailBuilderProvider) {
    this.supportEmailBuilderProvider = supportEmailBuilderProvider;
  }

  @Override
  public IntentUtils get() {
    return newInstance(supportEmailBuilderProvider.get());
  }

  public static IntentUtils_Factory create(
      Provider<UnitySupportEmailBuilder> supportEmailBuilderProvider) {
    return new IntentUtils_Factory(supportEmailBuilderProvider);
  }

  /**
   * The provider is not involved here, so the caller decides which builder instance is used.
   */
  public static IntentUtils newInstance(UnitySupportEmailBuilder supportEmailBuilder) {
    return new IntentUtils(supportEmailBuilder);
  }
}
