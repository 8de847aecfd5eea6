/*
 * Builds UnityPollRepository objects from providers of a UnityStoryService, an EndpointConfigUtils
 * and a UnityTargetConfig. create wraps the three providers in a factory, and newInstance
 * constructs a repository directly from resolved values. get resolves every provider and hands the
 * results to newInstance. Each repository therefore receives whatever instances those providers
 * return at that moment.
 */
package ch.valneza.unitystory.data.repository;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unitysdk.config.EndpointConfigUtils;
import ch.valneza.unitystory.data.remote.UnityStoryService;

import javax.inject.Provider;

public final class UnityPollRepository_Factory implements Provider<UnityPollRepository> {
  private final Provider<UnityStoryService> unityStoryServiceProvider;

  /**
   * Holds the EndpointConfigUtils source. The field and parameter names keep their own spelling,
   * which differs from the type name.
   */
  private final Provider<EndpointConfigUtils> endPointsConfigUtilsProvider;

  private final Provider<UnityTargetConfig> targetConfigProvider;

  public UnityPollRepository_Factory(Provider<UnityStoryService> unityStoryServiceProvider,
      Provider<EndpointConfigUtils> endPointsConfigUtilsProvider,
      Provider<UnityTargetConfig> targetConfigProvider) {
    this.unityStoryServiceProvider = unityStoryServiceProvider;
    this.endPointsConfigUtilsProvider = endPointsConfigUtilsProvider;
    this.targetConfigProvider = targetConfigProvider;
  }

  public static UnityPollRepository_Factory create(
      Provider<UnityStoryService> unityStoryServiceProvider,
      Provider<EndpointConfigUtils> endPointsConfigUtilsProvider,
      Provider<UnityTargetConfig> targetConfigProvider) {
    return new UnityPollRepository_Factory(unityStoryServiceProvider, endPointsConfigUtilsProvider, targetConfigProvider);
  }

  public static UnityPollRepository newInstance(UnityStoryService unityStoryService,
      EndpointConfigUtils endPointsConfigUtils, UnityTargetConfig targetConfig) {
    return new UnityPollRepository(unityStoryService, endPointsConfigUtils, targetConfig);
  }

  @Override
  public UnityPollRepository get() {
    // Each call resolves the service, the endpoint utilities and the target config in that order
    // and returns a new repository. No instance is kept between calls.
    return newInstance(unityStoryServiceProvider.get(), endPointsConfigUtilsProvider.get(), targetConfigProvider.get());
  }
}
