/*
 * Builds UserAgentUtils from the Application, a DeviceConfiguration and the domain config, and
 * leaves construction to UnityDomainModule.INSTANCE. DeviceConfiguration is the type the
 * ProvideDeviceConfiguration factory in this package builds from an Application, so both factories
 * depend on Application. Each get() resolves all three providers and re-enters the module; no
 * result is kept.
 */
package ch.valneza.unity.domain.di;

import android.app.Application;

import ch.valneza.unity.domain.config.UnityDomainConfig;
import ch.valneza.unity.domain.usecases.app.DeviceConfiguration;
import ch.valneza.unity.domain.usecases.app.UserAgentUtils;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityDomainModule_ProvideUserAgentUtils$unity_domain_releaseFactory implements Provider<UserAgentUtils> {
  private final Provider<Application> applicationProvider;

  private final Provider<DeviceConfiguration> deviceConfigurationProvider;

  private final Provider<UnityDomainConfig> unityDomainConfigProvider;

  public UnityDomainModule_ProvideUserAgentUtils$unity_domain_releaseFactory(
      Provider<Application> applicationProvider,
      Provider<DeviceConfiguration> deviceConfigurationProvider,
      Provider<UnityDomainConfig> unityDomainConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.deviceConfigurationProvider = deviceConfigurationProvider;
    this.unityDomainConfigProvider = unityDomainConfigProvider;
  }

  @Override
  public UserAgentUtils get() {
    // Arguments are resolved in the order Application, DeviceConfiguration, config; if any
    // provider throws, the module is not called.
    return provideUserAgentUtils$unity_domain_release(applicationProvider.get(), deviceConfigurationProvider.get(), unityDomainConfigProvider.get());
  }

  public static UnityDomainModule_ProvideUserAgentUtils$unity_domain_releaseFactory create(Provider<Application> applicationProvider, Provider<DeviceConfiguration> deviceConfigurationProvider, Provider<UnityDomainConfig> unityDomainConfigProvider) {
    return new UnityDomainModule_ProvideUserAgentUtils$unity_domain_releaseFactory(applicationProvider, deviceConfigurationProvider, unityDomainConfigProvider);
  }

  public static UserAgentUtils provideUserAgentUtils$unity_domain_release(Application application, DeviceConfiguration deviceConfiguration, UnityDomainConfig unityDomainConfig) {
    UserAgentUtils utils = UnityDomainModule.INSTANCE.provideUserAgentUtils$unity_domain_release(application, deviceConfiguration, unityDomainConfig);
    // A null from the module becomes NullPointerException with this message, so get() either
    // returns the utilities or throws.
    Objects.requireNonNull(utils, "Cannot return null from a non-@Nullable @Provides method");
    return utils;
  }
}
