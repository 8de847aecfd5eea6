/*
 * Creates ConfigValidator objects around an ObjectConverter, which get() takes from
 * objectConverterProvider on every call. newInstance does the same construction for a caller that
 * already has a converter.
 */
package ch.valneza.unity.push.domain.utils;

import ch.valneza.unity.push.data.utils.ObjectConverter;

import javax.inject.Provider;

public final class ConfigValidator_Factory implements Provider<ConfigValidator> {
  private final Provider<ObjectConverter> objectConverterProvider;

  public ConfigValidator_Factory(Provider<ObjectConverter> objectConverterProvider) {
    this.objectConverterProvider = objectConverterProvider;
  }

  public static ConfigValidator_Factory create(Provider<ObjectConverter> objectConverterProvider) {
    return new ConfigValidator_Factory(objectConverterProvider);
  }

  public static ConfigValidator newInstance(ObjectConverter objectConverter) {
    return new ConfigValidator(objectConverter);
  }

  @Override
  public ConfigValidator get() {
    // Builds a new validator per call around whatever converter the provider returns.
    return newInstance(objectConverterProvider.get());
  }
}
