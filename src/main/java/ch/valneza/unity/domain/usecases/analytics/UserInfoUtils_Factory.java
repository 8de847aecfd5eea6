/*
 * Supplies UserInfoUtils, the type that UnityTrackingModule_ProvideTrackingManagerFactory requests
 * before building a tracking manager. It combines a UnityPreferenceUtils and a Context from
 * providers held since construction.
 */
package ch.valneza.unity.domain.usecases.analytics;

import android.content.Context;

import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;

import javax.inject.Provider;

public final class UserInfoUtils_Factory implements Provider<UserInfoUtils> {
  private final Provider<UnityPreferenceUtils> preferenceUtilsProvider;

  private final Provider<Context> contextProvider;

  public UserInfoUtils_Factory(Provider<UnityPreferenceUtils> preferenceUtilsProvider,
      Provider<Context> contextProvider) {
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserInfoUtils get() {
    // Both providers are queried on each call and a new UserInfoUtils is constructed; newInstance
    // is the static path when the dependencies are already resolved.
    return newInstance(preferenceUtilsProvider.get(), contextProvider.get());
  }

  public static UserInfoUtils_Factory create(Provider<UnityPreferenceUtils> preferenceUtilsProvider,
      Provider<Context> contextProvider) {
    return new UserInfoUtils_Factory(preferenceUtilsProvider, contextProvider);
  }

  public static UserInfoUtils newInstance(UnityPreferenceUtils preferenceUtils, Context context) {
    return new UserInfoUtils(preferenceUtils, context);
  }
}
