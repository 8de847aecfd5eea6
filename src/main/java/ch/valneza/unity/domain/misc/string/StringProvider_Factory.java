/*
 * Creates a new StringProvider from the Application that the held provider returns on each get
 * call. create and newInstance are static equivalents of the constructor and of get with a
 * concrete Application.
 */
package ch.valneza.unity.domain.misc.string;

import android.app.Application;

import javax.inject.Provider;

public final class StringProvider_Factory implements Provider<StringProvider> {
  private final Provider<Application> applicationProvider;

  public StringProvider_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StringProvider get() {
    return newInstance(applicationProvider.get());
  }

  public static StringProvider_Factory create(Provider<Application> applicationProvider) {
    return new StringProvider_Factory(applicationProvider);
  }

  public static StringProvider newInstance(Application application) {
    return new StringProvider(application);
  }
}
