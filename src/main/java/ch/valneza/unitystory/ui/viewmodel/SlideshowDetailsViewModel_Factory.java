/*
 * Builds SlideshowDetailsViewModel instances, each from one tracking manager fetched from the held
 * provider when get() runs; create and the constructor only store that provider.
 */
package ch.valneza.unitystory.ui.viewmodel;

import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;

import javax.inject.Provider;

public final class SlideshowDetailsViewModel_Factory implements Provider<SlideshowDetailsViewModel> {
  private final Provider<UnityTrackingManager> trackingManagerProvider;

  public SlideshowDetailsViewModel_Factory(Provider<UnityTrackingManager> trackingManagerProvider) {
    this.trackingManagerProvider = trackingManagerProvider;
  }

  @Override
  public SlideshowDetailsViewModel get() {
    // Every call returns a new view model, because newInstance always calls the constructor.
    return newInstance(trackingManagerProvider.get());
  }

  public static SlideshowDetailsViewModel_Factory create(
      Provider<UnityTrackingManager> trackingManagerProvider) {
    return new SlideshowDetailsViewModel_Factory(trackingManagerProvider);
  }

  public static SlideshowDetailsViewModel newInstance(UnityTrackingManager trackingManager) {
    return new SlideshowDetailsViewModel(trackingManager);
  }
}
