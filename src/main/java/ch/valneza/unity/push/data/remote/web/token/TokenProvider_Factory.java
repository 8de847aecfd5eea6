/*
 * Supplies TokenProvider instances wired with a Context, the push preferences and the push
 * dispatchers. get() resolves the three providers in that order and hands the results to
 * newInstance. newInstance always calls the TokenProvider constructor, so no instance is shared
 * between get() calls.
 */
package ch.valneza.unity.push.data.remote.web.token;

import android.content.Context;

import ch.valneza.unity.push.data.dispatcher.PushDispatchers;
import ch.valneza.unity.push.data.local.PushPreferenceUtils;

import javax.inject.Provider;

public final class TokenProvider_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<PushPreferenceUtils> preferencesProvider;

  private final Provider<PushDispatchers> pushDispatcherProvider;

  public TokenProvider_Factory(Provider<Context> contextProvider,
      Provider<PushPreferenceUtils> preferencesProvider,
      Provider<PushDispatchers> pushDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.pushDispatcherProvider = pushDispatcherProvider;
  }

  @Override
  public TokenProvider get() {
    // The PushPreferenceUtils passed in comes from its own provider. Whether it is a new
    // preferences object or a shared one is decided by that provider, not by this factory.
    return newInstance(contextProvider.get(), preferencesProvider.get(), pushDispatcherProvider.get());
  }

  public static TokenProvider_Factory create(Provider<Context> contextProvider,
      Provider<PushPreferenceUtils> preferencesProvider,
      Provider<PushDispatchers> pushDispatcherProvider) {
    return new TokenProvider_Factory(contextProvider, preferencesProvider, pushDispatcherProvider);
  }

  public static TokenProvider newInstance(Context context,
      PushPreferenceUtils preferences, PushDispatchers pushDispatcher) {
    return new TokenProvider(context, preferences, pushDispatcher);
  }
}
