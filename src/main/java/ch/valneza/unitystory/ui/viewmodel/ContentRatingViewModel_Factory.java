/*
 * Builds ContentRatingViewModel instances from seven dependency providers. A factory is made once
 * through create or the constructor. Every get() then produces one view model and passes the
 * arguments to newInstance, which calls the view model constructor in the same argument order.
 */
package ch.valneza.unitystory.ui.viewmodel;

import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager;
import ch.valneza.unity.ui.connectivity.ConnectivityListenerDelegate;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;
import ch.valneza.unitysdk.data.repository.ContentRatingRepository;
import ch.valneza.unitystory.misc.util.NanoIDUtils;
import ch.valneza.unitystory.ui.rating.ContentRatingUseCase;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Tracking and Brivetro managers are wrapped by DoubleCheck.lazy and handed over as Lazy values instead of
 * being resolved here, so the view model receives them in a deferred form while the other five
 * dependencies are resolved eagerly on every get().
 */
public final class ContentRatingViewModel_Factory implements Provider<ContentRatingViewModel> {
  private final Provider<ConnectivityListenerDelegate> connectivityListenerDelegateProvider;

  private final Provider<ContentRatingRepository> articleRatingRepositoryProvider;

  private final Provider<NanoIDUtils> nanoIDUtilsProvider;

  private final Provider<UnityFBConfigValuesProvider> unityFBConfigValuesProvider;

  private final Provider<ContentRatingUseCase> contentRatingUseCaseProvider;

  /**
   * Not called directly in get(). It is only read through the Lazy wrapper, and only when the view
   * model first asks that wrapper for a value.
   */
  private final Provider<UnityTrackingManager> unityTrackingManagerProvider;

  private final Provider<UnityBrivetroManager> unityBrivetroManagerProvider;

  public ContentRatingViewModel_Factory(
      Provider<ConnectivityListenerDelegate> connectivityListenerDelegateProvider,
      Provider<ContentRatingRepository> articleRatingRepositoryProvider,
      Provider<NanoIDUtils> nanoIDUtilsProvider, Provider<UnityFBConfigValuesProvider> unityFBConfigValuesProvider,
      Provider<ContentRatingUseCase> contentRatingUseCaseProvider,
      Provider<UnityTrackingManager> unityTrackingManagerProvider,
      Provider<UnityBrivetroManager> unityBrivetroManagerProvider) {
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
    // DoubleCheck.lazy makes a fresh wrapper on every get(), so each view model gets its own Lazy.
    // The first get() on it calls the provider once and caches the result, and later calls return
    // that cached manager. If the view model never asks, the provider is never called. The eager
    // providers are evaluated left to right, so a failure in an earlier one stops the later ones
    // from being called.
    return newInstance(connectivityListenerDelegateProvider.get(), articleRatingRepositoryProvider.get(), nanoIDUtilsProvider.get(), unityFBConfigValuesProvider.get(), contentRatingUseCaseProvider.get(), DoubleCheck.lazy(unityTrackingManagerProvider), DoubleCheck.lazy(unityBrivetroManagerProvider));
  }

  /**
   * Equivalent to the constructor. Neither checks the providers, so a null provider only fails,
   * with a NullPointerException, once get() reaches it.
   */
  public static ContentRatingViewModel_Factory create(
      Provider<ConnectivityListenerDelegate> connectivityListenerDelegateProvider,
      Provider<ContentRatingRepository> articleRatingRepositoryProvider,
      Provider<NanoIDUtils> nanoIDUtilsProvider, Provider<UnityFBConfigValuesProvider> unityFBConfigValuesProvider,
      Provider<ContentRatingUseCase> contentRatingUseCaseProvider, Provider<UnityTrackingManager> unityTrackingManagerProvider,
      Provider<UnityBrivetroManager> unityBrivetroManagerProvider) {
    return new ContentRatingViewModel_Factory(connectivityListenerDelegateProvider, articleRatingRepositoryProvider, nanoIDUtilsProvider, unityFBConfigValuesProvider, contentRatingUseCaseProvider, unityTrackingManagerProvider, unityBrivetroManagerProvider);
  }

  /**
   * The last two parameters are Lazy rather than plain instances; callers building the view model
   * directly must supply those wrappers.
   */
  public static ContentRatingViewModel newInstance(
      ConnectivityListenerDelegate connectivityListenerDelegate,
      ContentRatingRepository articleRatingRepository, NanoIDUtils nanoIDUtils,
      UnityFBConfigValuesProvider unityFBConfigValuesProvider,
      ContentRatingUseCase contentRatingUseCase, Lazy<UnityTrackingManager> unityTrackingManager,
      Lazy<UnityBrivetroManager> unityBrivetroManager) {
    // Each argument goes to the constructor in the position it arrived in; the Lazy wrappers are
    // passed on without being forced here.
    return new ContentRatingViewModel(connectivityListenerDelegate, articleRatingRepository, nanoIDUtils, unityFBConfigValuesProvider, contentRatingUseCase, unityTrackingManager, unityBrivetroManager);
  }
}
