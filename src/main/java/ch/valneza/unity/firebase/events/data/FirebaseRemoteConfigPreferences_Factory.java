/*
 * Supplies FirebaseRemoteConfigPreferences objects through javax.inject Provider, from a Context
 * and an ObjectToStringConverter, each held in a provider. create and the constructor only store
 * them. get resolves the Context first, then the converter, and passes both to newInstance, which
 * calls the constructor.
 */
package ch.valneza.unity.firebase.events.data;

import android.content.Context;

import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;

import javax.inject.Provider;

public final class FirebaseRemoteConfigPreferences_Factory implements Provider<FirebaseRemoteConfigPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<ObjectToStringConverter> objectToStringConverterProvider;

  public FirebaseRemoteConfigPreferences_Factory(Provider<Context> contextProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider) {
    this.contextProvider = contextProvider;
    this.objectToStringConverterProvider = objectToStringConverterProvider;
  }

  @Override
  public FirebaseRemoteConfigPreferences get() {
    // Every call constructs a new FirebaseRemoteConfigPreferences. Two calls yield two distinct
    // objects even when the providers return the same Context and converter.
    return newInstance(contextProvider.get(), objectToStringConverterProvider.get());
  }

  public static FirebaseRemoteConfigPreferences_Factory create(
      Provider<Context> contextProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider) {
    return new FirebaseRemoteConfigPreferences_Factory(contextProvider, objectToStringConverterProvider);
  }

  public static FirebaseRemoteConfigPreferences newInstance(Context context,
      ObjectToStringConverter objectToStringConverter) {
    return new FirebaseRemoteConfigPreferences(context, objectToStringConverter);
  }
}
