/*
 * Supplies AppInfoHelper objects built from the Context that the held provider returns. get()
 * resolves that provider on each call and passes the Context to newInstance.
 */
package ch.valneza.unity.push.data.utils;

import android.content.Context;

import javax.inject.Provider;

public final class AppInfoHelper_Factory implements Provider {
  private final Provider<Context> contextProvider;

  public AppInfoHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AppInfoHelper_Factory create(Provider<Context> contextProvider) {
    return new AppInfoHelper_Factory(contextProvider);
  }

  public static AppInfoHelper newInstance(Context context) {
    return new AppInfoHelper(context);
  }

  @Override
  public AppInfoHelper get() {
    // A new helper is created on every call; none is kept.
    return newInstance(contextProvider.get());
  }
}
