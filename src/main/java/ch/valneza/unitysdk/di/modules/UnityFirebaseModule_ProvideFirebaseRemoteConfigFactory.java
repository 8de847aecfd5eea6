package ch.valneza.unitysdk.di.modules;

import android.app.Application;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityFirebaseModule_ProvideFirebaseRemoteConfigFactory implements Provider<FirebaseRemoteConfig> {
  private final Provider<Application> applicationProvider;

  public UnityFirebaseModule_ProvideFirebaseRemoteConfigFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideFirebaseRemoteConfig(applicationProvider.get());
  }

  public static UnityFirebaseModule_ProvideFirebaseRemoteConfigFactory create(
      Provider<Application> applicationProvider) {
    return new UnityFirebaseModule_ProvideFirebaseRemoteConfigFactory(applicationProvider);
  }

  public static FirebaseRemoteConfig provideFirebaseRemoteConfig(Application application) {
    return Objects.requireNonNull(
        UnityFirebaseModule.INSTANCE.provideFirebaseRemoteConfig(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
