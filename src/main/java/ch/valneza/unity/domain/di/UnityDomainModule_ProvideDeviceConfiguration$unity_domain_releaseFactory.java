/*
 * Builds a DeviceConfiguration by passing the resolved Android Application to
 * UnityDomainModule.INSTANCE and rejecting a null result.
 */
package ch.valneza.unity.domain.di;

import android.app.Application;

import ch.valneza.unity.domain.usecases.app.DeviceConfiguration;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityDomainModule_ProvideDeviceConfiguration$unity_domain_releaseFactory implements Provider<DeviceConfiguration> {
  private final Provider<Application> applicationProvider;

  public UnityDomainModule_ProvideDeviceConfiguration$unity_domain_releaseFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceConfiguration get() {
    // The Application is fetched from its provider on every call, and no configuration is cached,
    // so each get() reaches the module again.
    return provideDeviceConfiguration$unity_domain_release(applicationProvider.get());
  }

  public static UnityDomainModule_ProvideDeviceConfiguration$unity_domain_releaseFactory create(Provider<Application> applicationProvider) {
    return new UnityDomainModule_ProvideDeviceConfiguration$unity_domain_releaseFactory(applicationProvider);
  }

  public static DeviceConfiguration provideDeviceConfiguration$unity_domain_release(Application application) {
    DeviceConfiguration configuration = UnityDomainModule.INSTANCE.provideDeviceConfiguration$unity_domain_release(application);
    // If the module returns null, this throws NullPointerException with the given message, so both
    // get() and the static method either return a configuration or fail.
    Objects.requireNonNull(configuration, "Cannot return null from a non-@Nullable @Provides method");
    return configuration;
  }
}
