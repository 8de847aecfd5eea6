/*
 * Dagger factory that builds an AboOnBoardingViewModel from a Firebase config manager, a config
 * values provider and an object-to-string converter. create only stores the three providers; get()
 * resolves them and passes the results to newInstance, which calls the constructor, so every get()
 * yields a new view model.
 */
package ch.valneza.unity.inapp.ui.onboarding;

import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager;
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;

import javax.inject.Provider;

/**
 * Raw Provider type, so get() is seen as returning Object unless the caller holds this class; the
 * override narrows the return type.
 */
public final class AboOnBoardingViewModel_Factory implements Provider {
  private final Provider<FirebaseConfigManager> firebaseConfigManagerProvider;

  private final Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider;

  private final Provider<ObjectToStringConverter> objectToStringConverterProvider;

  public AboOnBoardingViewModel_Factory(Provider<FirebaseConfigManager> firebaseConfigManagerProvider,
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider) {
    this.firebaseConfigManagerProvider = firebaseConfigManagerProvider;
    this.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
    this.objectToStringConverterProvider = objectToStringConverterProvider;
  }

  public static AboOnBoardingViewModel_Factory create(
      Provider<FirebaseConfigManager> firebaseConfigManagerProvider,
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider) {
    return new AboOnBoardingViewModel_Factory(firebaseConfigManagerProvider, firebaseConfigValuesProvider, objectToStringConverterProvider);
  }

  public static AboOnBoardingViewModel newInstance(FirebaseConfigManager firebaseConfigManager,
      FirebaseConfigValuesProvider firebaseConfigValuesProvider,
      ObjectToStringConverter objectToStringConverter) {
    // Bypasses the providers; callers pass ready instances, and no null check is made here.
    return new AboOnBoardingViewModel(firebaseConfigManager, firebaseConfigValuesProvider, objectToStringConverter);
  }

  @Override
  public AboOnBoardingViewModel get() {
    // Providers are resolved in constructor order on every call.
    return newInstance(firebaseConfigManagerProvider.get(), firebaseConfigValuesProvider.get(), objectToStringConverterProvider.get());
  }
}
