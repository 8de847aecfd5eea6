/*
 * Builds UnityStoryViewModel instances from the Application, the story service, preferences, the
 * target config, the tracking and Brivetro managers and the story HTML use case. create and the
 * constructor only store the seven providers. The work happens in get(), which fetches one value
 * from each provider and passes them to newInstance, the single place that calls the view model
 * constructor.
 */
package ch.valneza.unitystory.ui.viewmodel;

import android.app.Application;

import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager;
import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitystory.data.remote.UnityStoryService;
import ch.valneza.unitystory.domain.StoryHtmlUseCase;

import javax.inject.Provider;

/**
 * All seven dependencies, including the Application, are resolved eagerly on every get(); unlike
 * ContentRatingViewModel_Factory, the tracking and Brivetro managers are passed as plain instances.
 */
public final class UnityStoryViewModel_Factory implements Provider<UnityStoryViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UnityStoryService> unityStoryServiceProvider;

  private final Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider;

  private final Provider<UnityTargetConfig> unityTargetConfigProvider;

  /**
   * get() calls this provider directly, so any cost or failure in building the tracking manager
   * happens inside get() itself, before the view model exists.
   */
  private final Provider<UnityTrackingManager> trackingManagerProvider;

  private final Provider<UnityBrivetroManager> unityBrivetroManagerProvider;

  private final Provider<StoryHtmlUseCase> storyHtmlUseCaseProvider;

  /**
   * Parameters are stored without checks. A null provider surfaces as a NullPointerException in
   * get() at the point that provider is reached, after the providers before it have already been
   * called.
   */
  public UnityStoryViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UnityStoryService> unityStoryServiceProvider,
      Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider,
      Provider<UnityTrackingManager> trackingManagerProvider,
      Provider<UnityBrivetroManager> unityBrivetroManagerProvider,
      Provider<StoryHtmlUseCase> storyHtmlUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.unityStoryServiceProvider = unityStoryServiceProvider;
    this.unityPreferenceUtilsProvider = unityPreferenceUtilsProvider;
    this.unityTargetConfigProvider = unityTargetConfigProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.unityBrivetroManagerProvider = unityBrivetroManagerProvider;
    this.storyHtmlUseCaseProvider = storyHtmlUseCaseProvider;
  }

  @Override
  public UnityStoryViewModel get() {
    // Argument order must mirror newInstance: application, service, preferences, target config,
    // tracking, Brivetro, HTML use case.
    return newInstance(applicationProvider.get(), unityStoryServiceProvider.get(), unityPreferenceUtilsProvider.get(), unityTargetConfigProvider.get(), trackingManagerProvider.get(), unityBrivetroManagerProvider.get(), storyHtmlUseCaseProvider.get());
  }

  /**
   * Same result as the constructor, taking the same seven providers in the same order.
   */
  public static UnityStoryViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<UnityStoryService> unityStoryServiceProvider,
      Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider,
      Provider<UnityTrackingManager> trackingManagerProvider,
      Provider<UnityBrivetroManager> unityBrivetroManagerProvider,
      Provider<StoryHtmlUseCase> storyHtmlUseCaseProvider) {
    return new UnityStoryViewModel_Factory(applicationProvider, unityStoryServiceProvider, unityPreferenceUtilsProvider, unityTargetConfigProvider, trackingManagerProvider, unityBrivetroManagerProvider, storyHtmlUseCaseProvider);
  }

  /**
   * Lets a caller build the view model straight from existing instances, with all seven passed
   * positionally; each call makes a new UnityStoryViewModel.
   */
  public static UnityStoryViewModel newInstance(Application application,
      UnityStoryService unityStoryService, UnityPreferenceUtils unityPreferenceUtils,
      UnityTargetConfig unityTargetConfig, UnityTrackingManager trackingManager,
      UnityBrivetroManager unityBrivetroManager, StoryHtmlUseCase storyHtmlUseCase) {
    return new UnityStoryViewModel(application, unityStoryService, unityPreferenceUtils, unityTargetConfig, trackingManager, unityBrivetroManager, storyHtmlUseCase);
  }
}
