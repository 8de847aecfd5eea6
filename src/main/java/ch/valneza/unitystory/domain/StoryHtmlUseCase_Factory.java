package ch.valneza.unitystory.domain;

import ch.valneza.unity.domain.usecases.app.DeviceConfiguration;
import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unity.ui.connectivity.NetworkUtils;
import ch.valneza.unitysdk.data.AppDispatchers;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;
import ch.valneza.unitysdk.data.repository.UnityRepository;
import ch.valneza.unitystory.domain.elements.StoryAssembler;

import h.a.a;

/**
 * Builds a StoryHtmlUseCase from eight providers; each get() call resolves every provider afresh
 * and yields a new use case.
 */
public final class StoryHtmlUseCase_Factory implements a<StoryHtmlUseCase> {
  private final a<DeviceConfiguration> deviceConfigurationProvider;

  private final a<StoryAssembler> storyAssemblerProvider;

  private final a<UnityPreferenceUtils> unityPreferenceUtilsProvider;

  private final a<UnityRepository> unityStoryRepositoryProvider;

  private final a<NetworkUtils> networkUtilsProvider;

  private final a<AppDispatchers> appDispatchersProvider;

  private final a<UnityFBConfigValuesProvider> fbConfigValuesProvider;

  private final a<UnityTargetConfig> unityTargetConfigProvider;

  /**
   * Providers are stored, not resolved, so no dependency is created until get() is called.
   */
  public StoryHtmlUseCase_Factory(a<DeviceConfiguration> deviceConfigurationProvider,
      a<StoryAssembler> storyAssemblerProvider,
      a<UnityPreferenceUtils> unityPreferenceUtilsProvider,
      a<UnityRepository> unityStoryRepositoryProvider, a<NetworkUtils> networkUtilsProvider,
      a<AppDispatchers> appDispatchersProvider,
      a<UnityFBConfigValuesProvider> fbConfigValuesProvider,
      a<UnityTargetConfig> unityTargetConfigProvider) {
    this.deviceConfigurationProvider = deviceConfigurationProvider;
    this.storyAssemblerProvider = storyAssemblerProvider;
    this.unityPreferenceUtilsProvider = unityPreferenceUtilsProvider;
    this.unityStoryRepositoryProvider = unityStoryRepositoryProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.fbConfigValuesProvider = fbConfigValuesProvider;
    this.unityTargetConfigProvider = unityTargetConfigProvider;
  }

  @Override
  public StoryHtmlUseCase get() {
    // Argument order must match the StoryHtmlUseCase constructor exactly; several parameters are
    // distinct types, but swapping providers in create() would still wire the wrong ones.
    return newInstance(deviceConfigurationProvider.get(), storyAssemblerProvider.get(), unityPreferenceUtilsProvider.get(), unityStoryRepositoryProvider.get(), networkUtilsProvider.get(), appDispatchersProvider.get(), fbConfigValuesProvider.get(), unityTargetConfigProvider.get());
  }

  /**
   * Static entry point used when assembling the graph; it only wraps the providers and does no
   * resolution.
   */
  public static StoryHtmlUseCase_Factory create(a<DeviceConfiguration> deviceConfigurationProvider,
      a<StoryAssembler> storyAssemblerProvider,
      a<UnityPreferenceUtils> unityPreferenceUtilsProvider,
      a<UnityRepository> unityStoryRepositoryProvider, a<NetworkUtils> networkUtilsProvider,
      a<AppDispatchers> appDispatchersProvider,
      a<UnityFBConfigValuesProvider> fbConfigValuesProvider,
      a<UnityTargetConfig> unityTargetConfigProvider) {
    return new StoryHtmlUseCase_Factory(deviceConfigurationProvider, storyAssemblerProvider, unityPreferenceUtilsProvider, unityStoryRepositoryProvider, networkUtilsProvider, appDispatchersProvider, fbConfigValuesProvider, unityTargetConfigProvider);
  }

  /**
   * Direct constructor path with already-resolved dependencies, usable without going through
   * providers.
   */
  public static StoryHtmlUseCase newInstance(DeviceConfiguration deviceConfiguration,
      StoryAssembler storyAssembler, UnityPreferenceUtils unityPreferenceUtils,
      UnityRepository unityStoryRepository, NetworkUtils networkUtils,
      AppDispatchers appDispatchers, UnityFBConfigValuesProvider fbConfigValuesProvider,
      UnityTargetConfig unityTargetConfig) {
    return new StoryHtmlUseCase(deviceConfiguration, storyAssembler, unityPreferenceUtils, unityStoryRepository, networkUtils, appDispatchers, fbConfigValuesProvider, unityTargetConfig);
  }
}
