package ch.valneza.unitystory.ui.viewmodel;

import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager;
import ch.valneza.unity.ui.connectivity.ConnectivityListenerDelegate;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;
import ch.valneza.unitysdk.data.repository.ContentRatingRepository;
import ch.valneza.unitystory.misc.util.NanoIDUtils;
import ch.valneza.unitystory.ui.rating.ContentRatingUseCase;

import f.c.b_2;

import h.a.a;

/**
 * Tracking and Brivetro managers are wrapped by b_2.a and handed over as f.a values instead of
 * being resolved here, so the view model receives them in a deferred form while the other five
 * dependencies are resolved eagerly on every get().
 */
public final class ContentRatingViewModel_Factory implements a<ContentRatingViewModel> {
  private final a<ConnectivityListenerDelegate> connectivityListenerDelegateProvider;

  /**
   * Named articleRatingRepository although it holds a ContentRatingRepository; the name is only
   * used to wire the constructor argument.
   */
  private final a<ContentRatingRepository> articleRatingRepositoryProvider;

  private final a<NanoIDUtils> nanoIDUtilsProvider;

  private final a<UnityFBConfigValuesProvider> unityFBConfigValuesProvider;

  private final a<ContentRatingUseCase> contentRatingUseCaseProvider;

  private final a<UnityTrackingManager> unityTrackingManagerProvider;

  private final a<UnityBrivetroManager> unityBrivetroManagerProvider;

  public ContentRatingViewModel_Factory(
      a<ConnectivityListenerDelegate> connectivityListenerDelegateProvider,
      a<ContentRatingRepository> articleRatingRepositoryProvider,
      a<NanoIDUtils> nanoIDUtilsProvider, a<UnityFBConfigValuesProvider> unityFBConfigValuesProvider,
      a<ContentRatingUseCase> contentRatingUseCaseProvider,
      a<UnityTrackingManager> unityTrackingManagerProvider,
      a<UnityBrivetroManager> unityBrivetroManagerProvider) {
    this.connectivityListenerDelegateProvider = connectivityListenerDelegateProvider;
    this.articleRatingRepositoryProvider = articleRatingRepositoryProvider;
    this.nanoIDUtilsProvider = nanoIDUtilsProvider;
    this.unityFBConfigValuesProvider = unityFBConfigValuesProvider;
    this.contentRatingUseCaseProvider = contentRatingUseCaseProvider;
    this.unityTrackingManagerProvider = unityTrackingManagerProvider;
    this.unityBrivetroManagerProvider = unityBrivetroManagerProvider;
  }

  @Override
  public ContentRatingViewModel get() {
    // Argument order must match the newInstance parameter list exactly; the two managers stay
    // wrapped so their providers are not called by get() itself.
    return newInstance(connectivityListenerDelegateProvider.get(), articleRatingRepositoryProvider.get(), nanoIDUtilsProvider.get(), unityFBConfigValuesProvider.get(), contentRatingUseCaseProvider.get(), b_2.a(unityTrackingManagerProvider), b_2.a(unityBrivetroManagerProvider));
  }

  public static ContentRatingViewModel_Factory create(
      a<ConnectivityListenerDelegate> connectivityListenerDelegateProvider,
      a<ContentRatingRepository> articleRatingRepositoryProvider,
      a<NanoIDUtils> nanoIDUtilsProvider, a<UnityFBConfigValuesProvider> unityFBConfigValuesProvider,
      a<ContentRatingUseCase> contentRatingUseCaseProvider, a<UnityTrackingManager> unityTrackingManagerProvider,
      a<UnityBrivetroManager> unityBrivetroManagerProvider) {
    return new ContentRatingViewModel_Factory(connectivityListenerDelegateProvider, articleRatingRepositoryProvider, nanoIDUtilsProvider, unityFBConfigValuesProvider, contentRatingUseCaseProvider, unityTrackingManagerProvider, unityBrivetroManagerProvider);
  }

  /**
   * The last two parameters are f.a rather than plain instances; callers building the view model
   * directly must supply those wrappers.
   */
  public static ContentRatingViewModel newInstance(
      ConnectivityListenerDelegate connectivityListenerDelegate,
      ContentRatingRepository articleRatingRepository, NanoIDUtils nanoIDUtils,
      UnityFBConfigValuesProvider unityFBConfigValuesProvider,
      ContentRatingUseCase contentRatingUseCase, f.a<UnityTrackingManager> unityTrackingManager,
      f.a<UnityBrivetroManager> unityBrivetroManager) {
    return new ContentRatingViewModel(connectivityListenerDelegate, articleRatingRepository, nanoIDUtils, unityFBConfigValuesProvider, contentRatingUseCase, unityTrackingManager, unityBrivetroManager);
  }
}
