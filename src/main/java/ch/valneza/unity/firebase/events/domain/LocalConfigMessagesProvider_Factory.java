/*
 * Builds LocalConfigMessagesProvider instances from a converter provider and a preferences
 * provider. Both providers are stored untouched until get, which resolves them and passes them to
 * newInstance. Each call runs the constructor, including its preference-reading step, so every get
 * returns a new object with its own message list.
 */
package ch.valneza.unity.firebase.events.domain;

import ch.valneza.unity.firebase.events.data.LocalConfigMessagesPreferences;
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;

import javax.inject.Provider;

public final class LocalConfigMessagesProvider_Factory implements Provider {
  private final Provider<ObjectToStringConverter> converterProvider;

  private final Provider<LocalConfigMessagesPreferences> localConfigMessagesPreferencesProvider;

  public LocalConfigMessagesProvider_Factory(
      Provider<ObjectToStringConverter> converterProvider,
      Provider<LocalConfigMessagesPreferences> localConfigMessagesPreferencesProvider) {
    this.converterProvider = converterProvider;
    this.localConfigMessagesPreferencesProvider = localConfigMessagesPreferencesProvider;
  }

  public static LocalConfigMessagesProvider_Factory create(
      Provider<ObjectToStringConverter> converterProvider,
      Provider<LocalConfigMessagesPreferences> localConfigMessagesPreferencesProvider) {
    return new LocalConfigMessagesProvider_Factory(converterProvider, localConfigMessagesPreferencesProvider);
  }

  public static LocalConfigMessagesProvider newInstance(
      ObjectToStringConverter converter, LocalConfigMessagesPreferences localConfigMessagesPreferences) {
    return new LocalConfigMessagesProvider(converter, localConfigMessagesPreferences);
  }

  /**
   * Resolves the converter before the preferences, matching the order of the constructor's
   * parameters, and keeps no reference to the result.
   */
  @Override
  public LocalConfigMessagesProvider get() {
    return newInstance(converterProvider.get(), localConfigMessagesPreferencesProvider.get());
  }
}
