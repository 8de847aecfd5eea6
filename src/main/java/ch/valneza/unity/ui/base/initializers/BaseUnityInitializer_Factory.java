/*
 * Builds BaseUnityInitializer objects, getting one StringProvider from the supplied provider for
 * each get() call.
 */
package ch.valneza.unity.ui.base.initializers;

import ch.valneza.unity.domain.misc.string.StringProvider;

import javax.inject.Provider;

public final class BaseUnityInitializer_Factory implements Provider {
  /**
   * Despite its name, this field holds a Provider of StringProvider; get() unwraps it before
   * construction.
   */
  private final Provider<StringProvider> stringProvider;

  public BaseUnityInitializer_Factory(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public BaseUnityInitializer get() {
    return newInstance(stringProvider.get());
  }

  public static BaseUnityInitializer_Factory create(Provider<StringProvider> stringProvider) {
    return new BaseUnityInitializer_Factory(stringProvider);
  }

  public static BaseUnityInitializer newInstance(StringProvider stringProvider) {
    return new BaseUnityInitializer(stringProvider);
  }
}
