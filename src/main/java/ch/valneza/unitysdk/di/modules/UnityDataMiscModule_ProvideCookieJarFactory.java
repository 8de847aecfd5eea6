/*
 * Supplies the okhttp3 CookieJar defined by UnityDataMiscModule; the jar needs no inputs, so the
 * factory keeps no fields and create() always returns the single instance kept in InstanceHolder.
 */
package ch.valneza.unitysdk.di.modules;

import javax.inject.Provider;

import java.util.Objects;

import okhttp3.CookieJar;

public final class UnityDataMiscModule_ProvideCookieJarFactory implements Provider {
  @Override
  public CookieJar get() {
    return provideCookieJar();
  }

  public static UnityDataMiscModule_ProvideCookieJarFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CookieJar provideCookieJar() {
    // Any null jar from the module fails here with a NullPointerException and the message below.
    return Objects.requireNonNull(
        UnityDataMiscModule.INSTANCE.provideCookieJar(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class InstanceHolder {
    private static final UnityDataMiscModule_ProvideCookieJarFactory INSTANCE =
        new UnityDataMiscModule_ProvideCookieJarFactory();

    private InstanceHolder() {}
  }
}
