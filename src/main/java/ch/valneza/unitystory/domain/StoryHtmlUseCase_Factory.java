/*
 * Builds StoryHtmlUseCase objects from eight injected dependencies. The factory keeps one Provider
 * per dependency, captured once when create or the constructor runs. Each get call then asks all
 * eight providers for a value and hands them to the static newInstance, which is the only place
 * that calls the use case constructor. Callers that already hold the eight objects can call
 * newInstance directly and skip the providers.
 */
package ch.valneza.unitystory.domain;

import ch.valneza.unity.domain.usecases.app.DeviceConfiguration;
import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unity.ui.connectivity.NetworkUtils;
import ch.valneza.unitysdk.data.AppDispatchers;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;
import ch.valneza.unitysdk.data.repository.UnityRepository;
import ch.valneza.unitystory.domain.elements.StoryAssembler;

import javax.inject.Provider;

public final class StoryHtmlUseCase_Factory implements Provider<StoryHtmlUseCase> {
  /**
   * Providers are stored instead of resolved values, so the scope each provider applies decides
   * whether successive get calls share dependency instances or receive new ones.
   */
  private final Provider<DeviceConfiguration> deviceConfigurationProvider;

  private final Provider<StoryAssembler> storyAssemblerProvider;

  private final Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider;

  /**
   * The field type is the general UnityRepository even though the field and parameter carry a
   * story-specific name; the object it yields becomes the use case's fourth constructor argument.
   */
  private final Provider<UnityRepository> unityStoryRepositoryProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<UnityFBConfigValuesProvider> fbConfigValuesProvider;

  private final Provider<UnityTargetConfig> unityTargetConfigProvider;

  public StoryHtmlUseCase_Factory(Provider<DeviceConfiguration> deviceConfigurationProvider,
      Provider<StoryAssembler> storyAssemblerProvider,
      Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider,
      Provider<UnityRepository> unityStoryRepositoryProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<UnityFBConfigValuesProvider> fbConfigValuesProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider) {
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
    // The argument order must match newInstance exactly: device configuration, assembler,
    // preferences, repository, network utils, dispatchers, remote config values, target config.
    // All eight types differ, so swapping two providers would not compile, but this positional
    // order is the only link to the use case constructor's parameters.
    return newInstance(deviceConfigurationProvider.get(), storyAssemblerProvider.get(), unityPreferenceUtilsProvider.get(), unityStoryRepositoryProvider.get(), networkUtilsProvider.get(), appDispatchersProvider.get(), fbConfigValuesProvider.get(), unityTargetConfigProvider.get());
  }

  /**
   * Static equivalent of the constructor that performs no checks, so a null provider fails only
   * later, when get dereferences it.
   */
  public static StoryHtmlUseCase_Factory create(Provider<DeviceConfiguration> deviceConfigurationProvider,
      Provider<StoryAssembler> storyAssemblerProvider,
      Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider,
      Provider<UnityRepository> unityStoryRepositoryProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<UnityFBConfigValuesProvider> fbConfigValuesProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider) {
    return new StoryHtmlUseCase_Factory(deviceConfigurationProvider, storyAssemblerProvider, unityPreferenceUtilsProvider, unityStoryRepositoryProvider, networkUtilsProvider, appDispatchersProvider, fbConfigValuesProvider, unityTargetConfigProvider);
  }

  public static StoryHtmlUseCase newInstance(DeviceConfiguration deviceConfiguration,
      StoryAssembler storyAssembler, UnityPreferenceUtils unityPreferenceUtils,
      UnityRepository unityStoryRepository, NetworkUtils networkUtils,
      AppDispatchers appDispatchers, UnityFBConfigValuesProvider fbConfigValuesProvider,
      UnityTargetConfig unityTargetConfig) {
    return new StoryHtmlUseCase(deviceConfiguration, storyAssembler, unityPreferenceUtils, unityStoryRepository, networkUtils, appDispatchers, fbConfigValuesProvider, unityTargetConfig);
  }
}
