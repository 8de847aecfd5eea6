/*
 * Builds a MediaPulseUseCase around a MediaPulseTracker taken from the held provider, so each get
 * call constructs a new use case. When MediaPulseTracker_Factory backs that provider, a fresh
 * tracker is assembled too.
 */
package ch.valneza.unity.domain.usecases.analytics;

import javax.inject.Provider;

public final class MediaPulseUseCase_Factory implements Provider<MediaPulseUseCase> {
  private final Provider<MediaPulseTracker> mediaPulseTrackerProvider;

  public MediaPulseUseCase_Factory(Provider<MediaPulseTracker> mediaPulseTrackerProvider) {
    this.mediaPulseTrackerProvider = mediaPulseTrackerProvider;
  }

  @Override
  public MediaPulseUseCase get() {
    return newInstance(mediaPulseTrackerProvider.get());
  }

  public static MediaPulseUseCase_Factory create(
      Provider<MediaPulseTracker> mediaPulseTrackerProvider) {
    return new MediaPulseUseCase_Factory(mediaPulseTrackerProvider);
  }

  public static MediaPulseUseCase newInstance(MediaPulseTracker mediaPulseTracker) {
    return new MediaPulseUseCase(mediaPulseTracker);
  }
}
