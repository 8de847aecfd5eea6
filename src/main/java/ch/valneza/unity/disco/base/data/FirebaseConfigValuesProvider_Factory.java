/*
 * Builds FirebaseConfigValuesProvider objects for a javax.inject Provider chain. The factory holds
 * five providers: the Android context, the object-to-string converter, the FirebaseRemoteConfig
 * instance, the UnityDataConfig and the UnityPreferenceUtils. It resolves none of them until get()
 * is called. create() and the constructor only wrap the providers. newInstance() builds the target
 * directly from ready values, and get() feeds it values freshly fetched from the providers.
 */
package ch.valneza.unity.disco.base.data;

import android.content.Context;

import ch.valneza.unitysdk.config.UnityDataConfig;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Provider;

public final class FirebaseConfigValuesProvider_Factory implements Provider<FirebaseConfigValuesProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<ObjectToStringConverter> objectToStringConverterProvider;

  /**
   * FirebaseRemoteConfig is kept under the name it has; only the type of what reaches the
   * constructor is fixed here.
   */
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<UnityDataConfig> dataConfigProvider;

  private final Provider<UnityPreferenceUtils> preferenceUtilsProvider;

  /**
   * Only stores the providers without calling any of them, so every dependency lookup is deferred
   * to get().
   */
  public FirebaseConfigValuesProvider_Factory(Provider<Context> contextProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<UnityDataConfig> dataConfigProvider,
      Provider<UnityPreferenceUtils> preferenceUtilsProvider) {
    this.contextProvider = contextProvider;
    this.objectToStringConverterProvider = objectToStringConverterProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.dataConfigProvider = dataConfigProvider;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  public static FirebaseConfigValuesProvider_Factory create(Provider<Context> contextProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<UnityDataConfig> dataConfigProvider,
      Provider<UnityPreferenceUtils> preferenceUtilsProvider) {
    return new FirebaseConfigValuesProvider_Factory(contextProvider, objectToStringConverterProvider, remoteConfigProvider, dataConfigProvider, preferenceUtilsProvider);
  }

  /**
   * Passes the arguments to the constructor in the order it receives them, so callers that already
   * hold the five values can build one without any providers.
   */
  public static FirebaseConfigValuesProvider newInstance(Context context,
      ObjectToStringConverter objectToStringConverter, FirebaseRemoteConfig remoteConfig,
      UnityDataConfig dataConfig, UnityPreferenceUtils preferenceUtils) {
    return new FirebaseConfigValuesProvider(context, objectToStringConverter, remoteConfig, dataConfig, preferenceUtils);
  }

  @Override
  public FirebaseConfigValuesProvider get() {
    return newInstance(contextProvider.get(), objectToStringConverterProvider.get(), remoteConfigProvider.get(), dataConfigProvider.get(), preferenceUtilsProvider.get());
  }
}
