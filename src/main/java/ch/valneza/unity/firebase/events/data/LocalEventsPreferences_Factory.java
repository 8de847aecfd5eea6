/*
 * Supplies LocalEventsPreferences objects through javax.inject Provider. It takes the same two
 * dependencies as the remote config preferences factory in this package, a Context and an
 * ObjectToStringConverter, in the same order. On each call, get resolves both providers, Context
 * first, and builds a new LocalEventsPreferences through newInstance.
 */
package ch.valneza.unity.firebase.events.data;

import android.content.Context;

import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;

import javax.inject.Provider;

public final class LocalEventsPreferences_Factory implements Provider<LocalEventsPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<ObjectToStringConverter> objectToStringConverterProvider;

  public LocalEventsPreferences_Factory(Provider<Context> contextProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider) {
    this.contextProvider = contextProvider;
    this.objectToStringConverterProvider = objectToStringConverterProvider;
  }

  @Override
  public LocalEventsPreferences get() {
    return newInstance(contextProvider.get(), objectToStringConverterProvider.get());
  }

  /**
   * Works the same as calling the constructor: it only stores the two providers and resolves
   * nothing.
   */
  public static LocalEventsPreferences_Factory create(Provider<Context> contextProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider) {
    return new LocalEventsPreferences_Factory(contextProvider, objectToStringConverterProvider);
  }

  public static LocalEventsPreferences newInstance(Context context,
      ObjectToStringConverter objectToStringConverter) {
    return new LocalEventsPreferences(context, objectToStringConverter);
  }
}
