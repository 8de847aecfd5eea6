/*
 * Supplies VideoPortalUseCase objects through javax.inject Provider, with a single dependency, a
 * UnityFBConfigValuesProvider. get resolves the stored provider and passes its value to
 * newInstance, which constructs a new VideoPortalUseCase on each call.
 */
package ch.valneza.unity.domain.usecases.video;

import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;

import javax.inject.Provider;

public final class VideoPortalUseCase_Factory implements Provider<VideoPortalUseCase> {
  private final Provider<UnityFBConfigValuesProvider> fbConfigValuesProvider;

  public VideoPortalUseCase_Factory(
      Provider<UnityFBConfigValuesProvider> fbConfigValuesProvider) {
    this.fbConfigValuesProvider = fbConfigValuesProvider;
  }

  @Override
  public VideoPortalUseCase get() {
    // Only the value returned by the wrapping Provider's get reaches the use case; the Provider
    // itself is not passed on.
    return newInstance(fbConfigValuesProvider.get());
  }

  public static VideoPortalUseCase_Factory create(
      Provider<UnityFBConfigValuesProvider> fbConfigValuesProvider) {
    return new VideoPortalUseCase_Factory(fbConfigValuesProvider);
  }

  public static VideoPortalUseCase newInstance(
      UnityFBConfigValuesProvider fbConfigValuesProvider) {
    return new VideoPortalUseCase(fbConfigValuesProvider);
  }
}
