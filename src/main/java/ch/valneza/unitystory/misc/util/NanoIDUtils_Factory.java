/*
 * Supplies NanoIDUtils objects. get() asks the stored provider for a UnityStoryPreferenceUtils at
 * call time and hands it to newInstance, which calls the constructor, so each get() yields a new
 * NanoIDUtils.
 */
package ch.valneza.unitystory.misc.util;

import javax.inject.Provider;

public final class NanoIDUtils_Factory implements Provider<NanoIDUtils> {
  private final Provider<UnityStoryPreferenceUtils> unityStoryPreferenceUtilsProvider;

  public NanoIDUtils_Factory(Provider<UnityStoryPreferenceUtils> unityStoryPreferenceUtilsProvider) {
    this.unityStoryPreferenceUtilsProvider = unityStoryPreferenceUtilsProvider;
  }

  @Override
  public NanoIDUtils get() {
    return newInstance(unityStoryPreferenceUtilsProvider.get());
  }

  public static NanoIDUtils_Factory create(
      Provider<UnityStoryPreferenceUtils> unityStoryPreferenceUtilsProvider) {
    return new NanoIDUtils_Factory(unityStoryPreferenceUtilsProvider);
  }

  /**
   * Takes the dependency directly, so it can be called without any provider, and get() relies on
   * it for construction.
   */
  public static NanoIDUtils newInstance(UnityStoryPreferenceUtils unityStoryPreferenceUtils) {
    return new NanoIDUtils(unityStoryPreferenceUtils);
  }
}
