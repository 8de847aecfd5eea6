/*
 * Builds CheckNotification objects from an Android Context that get() fetches from contextProvider
 * each time. The factory stores only the provider. newInstance accepts a Context directly.
 */
package ch.valneza.unity.push.domain.validator;

import android.content.Context;

import javax.inject.Provider;

public final class CheckNotification_Factory implements Provider<CheckNotification> {
  private final Provider<Context> contextProvider;

  public CheckNotification_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static CheckNotification_Factory create(Provider<Context> contextProvider) {
    return new CheckNotification_Factory(contextProvider);
  }

  public static CheckNotification newInstance(Context context) {
    return new CheckNotification(context);
  }

  @Override
  public CheckNotification get() {
    return newInstance(contextProvider.get());
  }
}
