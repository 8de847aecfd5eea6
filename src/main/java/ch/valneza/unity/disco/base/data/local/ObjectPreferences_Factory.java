/*
 * Supplies ObjectPreferences objects through a javax.inject Provider. The converter provider is
 * only stored at construction. Each get() asks it for an ObjectToStringConverter and builds a new
 * ObjectPreferences around it, while newInstance() does the same from a converter the caller
 * already holds.
 */
package ch.valneza.unity.disco.base.data.local;

import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;

import javax.inject.Provider;

public final class ObjectPreferences_Factory implements Provider<ObjectPreferences> {
  private final Provider<ObjectToStringConverter> converterProvider;

  public ObjectPreferences_Factory(Provider<ObjectToStringConverter> converterProvider) {
    this.converterProvider = converterProvider;
  }

  public static ObjectPreferences_Factory create(Provider<ObjectToStringConverter> converterProvider) {
    return new ObjectPreferences_Factory(converterProvider);
  }

  public static ObjectPreferences newInstance(ObjectToStringConverter converter) {
    return new ObjectPreferences(converter);
  }

  @Override
  public ObjectPreferences get() {
    return newInstance(converterProvider.get());
  }
}
