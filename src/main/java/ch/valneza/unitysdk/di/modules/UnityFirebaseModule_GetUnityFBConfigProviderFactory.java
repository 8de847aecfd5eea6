package ch.valneza.unitysdk.di.modules;

import ch.valneza.unitysdk.config.UnityDataConfig;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityFirebaseModule_GetUnityFBConfigProviderFactory implements Provider<UnityFBConfigValuesProvider> {
  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<ObjectToStringConverter> objectToStringConverterProvider;

  private final Provider<UnityDataConfig> unityDataConfigProvider;

  private final Provider<UnityPreferenceUtils> preferenceUtilsProvider;

  public UnityFirebaseModule_GetUnityFBConfigProviderFactory(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider,
      Provider<UnityDataConfig> unityDataConfigProvider,
      Provider<UnityPreferenceUtils> preferenceUtilsProvider) {
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.objectToStringConverterProvider = objectToStringConverterProvider;
    this.unityDataConfigProvider = unityDataConfigProvider;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  @Override
  public UnityFBConfigValuesProvider get() {
    return getUnityFBConfigProvider(firebaseRemoteConfigProvider.get(), objectToStringConverterProvider.get(), unityDataConfigProvider.get(), preferenceUtilsProvider.get());
  }

  public static UnityFirebaseModule_GetUnityFBConfigProviderFactory create(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider,
      Provider<UnityDataConfig> unityDataConfigProvider,
      Provider<UnityPreferenceUtils> preferenceUtilsProvider) {
    return new UnityFirebaseModule_GetUnityFBConfigProviderFactory(firebaseRemoteConfigProvider, objectToStringConverterProvider, unityDataConfigProvider, preferenceUtilsProvider);
  }

  public static UnityFBConfigValuesProvider getUnityFBConfigProvider(FirebaseRemoteConfig firebaseRemoteConfig, ObjectToStringConverter objectToStringConverter, UnityDataConfig unityDataConfig, UnityPreferenceUtils preferenceUtils) {
    return Objects.requireNonNull(
        UnityFirebaseModule.INSTANCE.getUnityFBConfigProvider(firebaseRemoteConfig, objectToStringConverter, unityDataConfig, preferenceUtils),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
