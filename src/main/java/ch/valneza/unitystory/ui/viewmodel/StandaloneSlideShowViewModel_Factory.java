/*
 * Builds StandaloneSlideShowViewModel instances from a slideshow repository and a tracking
 * manager. Both are fetched anew from their providers on each get() and handed to the constructor
 * through newInstance.
 */
package ch.valneza.unitystory.ui.viewmodel;

import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;
import ch.valneza.unitysdk.data.repository.ArticleSlideshowRepository;

import javax.inject.Provider;

public final class StandaloneSlideShowViewModel_Factory implements Provider<StandaloneSlideShowViewModel> {
  private final Provider<ArticleSlideshowRepository> repositoryProvider;

  private final Provider<UnityTrackingManager> trackingManagerProvider;

  public StandaloneSlideShowViewModel_Factory(
      Provider<ArticleSlideshowRepository> repositoryProvider,
      Provider<UnityTrackingManager> trackingManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  @Override
  public StandaloneSlideShowViewModel get() {
    // The repository provider is called before the tracking provider; if the first throws, the
    // second is never asked and no view model is made.
    return newInstance(repositoryProvider.get(), trackingManagerProvider.get());
  }

  public static StandaloneSlideShowViewModel_Factory create(
      Provider<ArticleSlideshowRepository> repositoryProvider,
      Provider<UnityTrackingManager> trackingManagerProvider) {
    return new StandaloneSlideShowViewModel_Factory(repositoryProvider, trackingManagerProvider);
  }

  /**
   * Lets a caller build the view model directly from existing instances, skipping the providers.
   */
  public static StandaloneSlideShowViewModel newInstance(ArticleSlideshowRepository repository,
      UnityTrackingManager trackingManager) {
    return new StandaloneSlideShowViewModel(repository, trackingManager);
  }
}
