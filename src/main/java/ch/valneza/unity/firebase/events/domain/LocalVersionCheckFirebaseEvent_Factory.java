/*
 * Builds LocalVersionCheckFirebaseEvent instances from four providers: config values, an
 * object-to-string converter, expression utilities and the alert manager. The constructor and
 * create only keep the providers. get resolves each one once, in field order, and hands the
 * results to newInstance, which is the only place here that calls the event's constructor. No
 * instance is cached, so every get produces a new event.
 */
package ch.valneza.unity.firebase.events.domain;

import ch.valneza.unity.firebase.events.misc.ExpressionUtils;
import ch.valneza.unity.firebase.events.ui.FirebaseAlertManager;
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;

import javax.inject.Provider;

public final class LocalVersionCheckFirebaseEvent_Factory implements Provider {
  private final Provider<UnityFBConfigValuesProvider> unityFBConfigValuesProvider;

  private final Provider<ObjectToStringConverter> objectToStringConverterProvider;

  private final Provider<ExpressionUtils> expressionUtilsProvider;

  private final Provider<FirebaseAlertManager> firebaseAlertManagerProvider;

  /**
   * No provider is queried here, so building the factory creates none of the four dependencies.
   */
  public LocalVersionCheckFirebaseEvent_Factory(
      Provider<UnityFBConfigValuesProvider> unityFBConfigValuesProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider,
      Provider<ExpressionUtils> expressionUtilsProvider,
      Provider<FirebaseAlertManager> firebaseAlertManagerProvider) {
    this.unityFBConfigValuesProvider = unityFBConfigValuesProvider;
    this.objectToStringConverterProvider = objectToStringConverterProvider;
    this.expressionUtilsProvider = expressionUtilsProvider;
    this.firebaseAlertManagerProvider = firebaseAlertManagerProvider;
  }

  public static LocalVersionCheckFirebaseEvent_Factory create(
      Provider<UnityFBConfigValuesProvider> unityFBConfigValuesProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider,
      Provider<ExpressionUtils> expressionUtilsProvider,
      Provider<FirebaseAlertManager> firebaseAlertManagerProvider) {
    return new LocalVersionCheckFirebaseEvent_Factory(unityFBConfigValuesProvider, objectToStringConverterProvider, expressionUtilsProvider, firebaseAlertManagerProvider);
  }

  /**
   * Lets callers build the event directly from resolved values. Parameters are passed by position,
   * so their order has to stay in step with the LocalVersionCheckFirebaseEvent constructor.
   */
  public static LocalVersionCheckFirebaseEvent newInstance(
      UnityFBConfigValuesProvider unityFBConfigValuesProvider,
      ObjectToStringConverter objectToStringConverter, ExpressionUtils expressionUtils,
      FirebaseAlertManager firebaseAlertManager) {
    return new LocalVersionCheckFirebaseEvent(unityFBConfigValuesProvider, objectToStringConverter, expressionUtils, firebaseAlertManager);
  }

  /**
   * Arguments are resolved left to right. If a provider throws, the ones before it have already
   * produced values and no event is built.
   */
  @Override
  public LocalVersionCheckFirebaseEvent get() {
    return newInstance(unityFBConfigValuesProvider.get(), objectToStringConverterProvider.get(), expressionUtilsProvider.get(), firebaseAlertManagerProvider.get());
  }
}
