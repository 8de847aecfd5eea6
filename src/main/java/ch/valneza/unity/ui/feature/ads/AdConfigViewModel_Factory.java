/*
 * Builds AdConfigViewModel objects from four dependencies: two UnityAdsManager providers, a
 * UnityTargetConfig provider and a UnityPreferenceUtils provider. get() resolves every provider
 * once per call and passes the values positionally to newInstance, which calls the
 * AdConfigViewModel constructor. Because the first and last dependencies share one type, their
 * roles are decided only by argument position.
 */
package ch.valneza.unity.ui.feature.ads;

import ch.valneza.unity.domain.usecases.ads.UnityAdsManager;
import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;

import javax.inject.Provider;

public final class AdConfigViewModel_Factory implements Provider {
  private final Provider<UnityAdsManager> adManagerProvider;

  private final Provider<UnityTargetConfig> unityTargetConfigProvider;

  private final Provider<UnityPreferenceUtils> preferenceUtilsProvider;

  /**
   * A second provider of the same UnityAdsManager type as adManagerProvider; the two may be bound
   * to different managers.
   */
  private final Provider<UnityAdsManager> agpAdsManagerProvider;

  public AdConfigViewModel_Factory(Provider<UnityAdsManager> adManagerProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider,
      Provider<UnityPreferenceUtils> preferenceUtilsProvider,
      Provider<UnityAdsManager> agpAdsManagerProvider) {
    this.adManagerProvider = adManagerProvider;
    this.unityTargetConfigProvider = unityTargetConfigProvider;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    this.agpAdsManagerProvider = agpAdsManagerProvider;
  }

  @Override
  public AdConfigViewModel get() {
    // Swapping adManagerProvider and agpAdsManagerProvider here would still compile, since both
    // are Provider of UnityAdsManager, but it would hand each manager to the other's constructor
    // slot.
    return newInstance(adManagerProvider.get(), unityTargetConfigProvider.get(), preferenceUtilsProvider.get(), agpAdsManagerProvider.get());
  }

  public static AdConfigViewModel_Factory create(Provider<UnityAdsManager> adManagerProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider,
      Provider<UnityPreferenceUtils> preferenceUtilsProvider,
      Provider<UnityAdsManager> agpAdsManagerProvider) {
    return new AdConfigViewModel_Factory(adManagerProvider, unityTargetConfigProvider, preferenceUtilsProvider, agpAdsManagerProvider);
  }

  public static AdConfigViewModel newInstance(UnityAdsManager adManager,
      UnityTargetConfig unityTargetConfig, UnityPreferenceUtils preferenceUtils,
      UnityAdsManager agpAdsManager) {
    // Arguments keep the parameter order; the constructor is what tells the two managers apart.
    return new AdConfigViewModel(adManager, unityTargetConfig, preferenceUtils, agpAdsManager);
  }
}
