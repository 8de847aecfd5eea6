/*
 * Acts as a dependency-injection Provider that builds TargetConfig from a Context and
 * UnityPreferenceUtils. create wraps the two providers, and get resolves both and passes them to
 * newInstance.
 */
package ch.valneza.unity.disco.base.config.targets;

import android.content.Context;

import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;

import javax.inject.Provider;

public final class TargetConfig_Factory implements Provider<TargetConfig> {
  private final Provider<Context> contextProvider;

  private final Provider<UnityPreferenceUtils> preferenceUtilsProvider;

  public TargetConfig_Factory(Provider<Context> contextProvider,
      Provider<UnityPreferenceUtils> preferenceUtilsProvider) {
    this.contextProvider = contextProvider;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  @Override
  public TargetConfig get() {
    // Builds a new TargetConfig on every call with no caching, and resolves both dependencies
    // again each time.
    return newInstance(contextProvider.get(), preferenceUtilsProvider.get());
  }

  public static TargetConfig_Factory create(Provider<Context> contextProvider,
      Provider<UnityPreferenceUtils> preferenceUtilsProvider) {
    return new TargetConfig_Factory(contextProvider, preferenceUtilsProvider);
  }

  /**
   * Lets callers who already hold both dependencies build a TargetConfig without going through the
   * providers.
   */
  public static TargetConfig newInstance(Context context, UnityPreferenceUtils preferenceUtils) {
    return new TargetConfig(context, preferenceUtils);
  }
}
