package ch.valneza.unitystory.ui.viewmodel;

import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;

import h.a.a;

/**
 * Each get() builds a new SlideshowDetailsViewModel from a tracking manager fetched at that call,
 * so instances are never shared by this factory.
 */
public final class SlideshowDetailsViewModel_Factory implements a<SlideshowDetailsViewModel> {
  private final a<UnityTrackingManager> trackingManagerProvider;

  public SlideshowDetailsViewModel_Factory(a<UnityTrackingManager> trackingManagerProvider) {
    this.trackingManagerProvider = trackingManagerProvider;
  }

  @Override
  public SlideshowDetailsViewModel get() {
    return newInstance(trackingManagerProvider.get());
  }

  public static SlideshowDetailsViewModel_Factory create(
      a<UnityTrackingManager> trackingManagerProvider) {
    return new SlideshowDetailsViewModel_Factory(trackingManagerProvider);
  }

  public static SlideshowDetailsViewModel newInstance(UnityTrackingManager trackingManager) {
    return new SlideshowDetailsViewModel(trackingManager);
  }
}
