/*
 * Creates a UnityStringSource on each get call by obtaining a StringProvider from the held
 * provider and passing it through newInstance. Nothing is cached, so whether the StringProvider is
 * reused depends on the injected provider.
 */
package ch.valneza.unity.domain.misc.string;

import javax.inject.Provider;

public final class UnityStringSource_Factory implements Provider<UnityStringSource> {
  private final Provider<StringProvider> stringProvider;

  public UnityStringSource_Factory(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public UnityStringSource get() {
    return newInstance(stringProvider.get());
  }

  public static UnityStringSource_Factory create(Provider<StringProvider> stringProvider) {
    return new UnityStringSource_Factory(stringProvider);
  }

  public static UnityStringSource newInstance(StringProvider stringProvider) {
    return new UnityStringSource(stringProvider);
  }
}
