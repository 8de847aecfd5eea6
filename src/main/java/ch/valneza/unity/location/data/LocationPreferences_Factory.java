/*
 * Dagger factory for LocationPreferences: it keeps a context provider and a converter provider,
 * and each get() resolves both and constructs a new LocationPreferences through newInstance.
 */
package ch.valneza.unity.location.data;

import android.content.Context;

import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;

import javax.inject.Provider;

/**
 * Raw Provider type; the override narrows get() to LocationPreferences for code that references
 * this class directly.
 */
public final class LocationPreferences_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<ObjectToStringConverter> objectToStringConverterProvider;

  public LocationPreferences_Factory(Provider<Context> contextProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider) {
    this.contextProvider = contextProvider;
    this.objectToStringConverterProvider = objectToStringConverterProvider;
  }

  public static LocationPreferences_Factory create(Provider<Context> contextProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider) {
    return new LocationPreferences_Factory(contextProvider, objectToStringConverterProvider);
  }

  public static LocationPreferences newInstance(Context context,
      ObjectToStringConverter objectToStringConverter) {
    return new LocationPreferences(context, objectToStringConverter);
  }

  /**
   * No caching here, so any single-instance behaviour must come from how the graph scopes this
   * binding.
   */
  @Override
  public LocationPreferences get() {
    return newInstance(contextProvider.get(), objectToStringConverterProvider.get());
  }
}
