/*
 * Fills the dependency fields of a UnityStoryDetailFragment after the fragment already exists,
 * following Dagger's MembersInjector interface. The injector holds eight providers, and
 * injectMembers pulls one value from each and hands it to a matching static setter that assigns
 * straight to a field of the fragment. Values arrive by field assignment rather than through a
 * constructor, so none of these fields is set until injectMembers has run, and the fragment must
 * not read them before then.
 */
package ch.valneza.unitystory.ui;

import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager;
import ch.valneza.unity.domain.usecases.video.VideoPortalUseCase;
import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unity.ui.base.domain.AdStatusController;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnityStoryDetailFragment_MembersInjector implements MembersInjector<UnityStoryDetailFragment> {
  /**
   * This provider and unityFBConfigValuesProvider have the same type but feed different fields,
   * remoteConfigValues and unityFBConfigValuesProvider. Whether both fields hold the same object
   * depends on what the two providers return.
   */
  private final Provider<UnityFBConfigValuesProvider> remoteConfigValuesProvider;

  private final Provider<UnityTargetConfig> unityTargetConfigProvider;

  private final Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider;

  private final Provider<UnityTrackingManager> trackingManagerProvider;

  private final Provider<UnityBrivetroManager> unityBrivetroManagerProvider;

  private final Provider<VideoPortalUseCase> videoPortalUseCaseProvider;

  private final Provider<AdStatusController> adStatusControllerProvider;

  private final Provider<UnityFBConfigValuesProvider> unityFBConfigValuesProvider;

  /**
   * Stores the providers without calling them. The position of each of the two
   * UnityFBConfigValuesProvider arguments decides which fragment field it feeds, so callers must
   * keep the order in step with create.
   */
  public UnityStoryDetailFragment_MembersInjector(
      Provider<UnityFBConfigValuesProvider> remoteConfigValuesProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider,
      Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider,
      Provider<UnityTrackingManager> trackingManagerProvider,
      Provider<UnityBrivetroManager> unityBrivetroManagerProvider,
      Provider<VideoPortalUseCase> videoPortalUseCaseProvider,
      Provider<AdStatusController> adStatusControllerProvider,
      Provider<UnityFBConfigValuesProvider> unityFBConfigValuesProvider) {
    this.remoteConfigValuesProvider = remoteConfigValuesProvider;
    this.unityTargetConfigProvider = unityTargetConfigProvider;
    this.unityPreferenceUtilsProvider = unityPreferenceUtilsProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.unityBrivetroManagerProvider = unityBrivetroManagerProvider;
    this.videoPortalUseCaseProvider = videoPortalUseCaseProvider;
    this.adStatusControllerProvider = adStatusControllerProvider;
    this.unityFBConfigValuesProvider = unityFBConfigValuesProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, and each call builds a new
   * injector over the given providers.
   */
  public static MembersInjector<UnityStoryDetailFragment> create(
      Provider<UnityFBConfigValuesProvider> remoteConfigValuesProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider,
      Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider,
      Provider<UnityTrackingManager> trackingManagerProvider,
      Provider<UnityBrivetroManager> unityBrivetroManagerProvider,
      Provider<VideoPortalUseCase> videoPortalUseCaseProvider,
      Provider<AdStatusController> adStatusControllerProvider,
      Provider<UnityFBConfigValuesProvider> unityFBConfigValuesProvider) {
    return new UnityStoryDetailFragment_MembersInjector(remoteConfigValuesProvider, unityTargetConfigProvider, unityPreferenceUtilsProvider, trackingManagerProvider, unityBrivetroManagerProvider, videoPortalUseCaseProvider, adStatusControllerProvider, unityFBConfigValuesProvider);
  }

  /**
   * Each call fetches fresh values from all eight providers, so injecting the same fragment twice
   * overwrites every field with whatever the providers return then. Steps run in the listed order,
   * and if one provider's get() throws, fields set before it stay set while the rest keep their
   * previous values.
   */
  @Override
  public void injectMembers(UnityStoryDetailFragment instance) {
    injectRemoteConfigValues(instance, remoteConfigValuesProvider.get());
    injectUnityTargetConfig(instance, unityTargetConfigProvider.get());
    injectUnityPreferenceUtils(instance, unityPreferenceUtilsProvider.get());
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectUnityBrivetroManager(instance, unityBrivetroManagerProvider.get());
    injectVideoPortalUseCase(instance, videoPortalUseCaseProvider.get());
    injectAdStatusController(instance, adStatusControllerProvider.get());
    injectUnityFBConfigValuesProvider(instance, unityFBConfigValuesProvider.get());
  }

  /**
   * These static setters assign directly, so the fragment's fields must be visible from this
   * package rather than private. Each setter can also be called alone to set one field without any
   * provider.
   */
  public static void injectRemoteConfigValues(UnityStoryDetailFragment instance,
      UnityFBConfigValuesProvider remoteConfigValues) {
    instance.remoteConfigValues = remoteConfigValues;
  }

  public static void injectUnityTargetConfig(UnityStoryDetailFragment instance,
      UnityTargetConfig unityTargetConfig) {
    instance.unityTargetConfig = unityTargetConfig;
  }

  public static void injectUnityPreferenceUtils(UnityStoryDetailFragment instance,
      UnityPreferenceUtils unityPreferenceUtils) {
    instance.unityPreferenceUtils = unityPreferenceUtils;
  }

  public static void injectTrackingManager(UnityStoryDetailFragment instance,
      UnityTrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }

  public static void injectUnityBrivetroManager(UnityStoryDetailFragment instance,
      UnityBrivetroManager unityBrivetroManager) {
    instance.unityBrivetroManager = unityBrivetroManager;
  }

  public static void injectVideoPortalUseCase(UnityStoryDetailFragment instance,
      VideoPortalUseCase videoPortalUseCase) {
    instance.videoPortalUseCase = videoPortalUseCase;
  }

  public static void injectAdStatusController(UnityStoryDetailFragment instance,
      AdStatusController adStatusController) {
    instance.adStatusController = adStatusController;
  }

  public static void injectUnityFBConfigValuesProvider(UnityStoryDetailFragment instance,
      UnityFBConfigValuesProvider unityFBConfigValuesProvider) {
    instance.unityFBConfigValuesProvider = unityFBConfigValuesProvider;
  }
}
