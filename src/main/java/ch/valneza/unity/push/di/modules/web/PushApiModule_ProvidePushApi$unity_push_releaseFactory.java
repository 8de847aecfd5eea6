/*
 * Builds the PushApi interface from a Retrofit pulled out of an injected provider, passing it to
 * the PushApiModule singleton; the Retrofit comes first, the API is derived from it, and a null
 * result throws.
 */
package ch.valneza.unity.push.di.modules.web;

import ch.valneza.unity.push.data.remote.web.api.PushApi;

import javax.inject.Provider;

import java.util.Objects;

import retrofit2.Retrofit;

public final class PushApiModule_ProvidePushApi$unity_push_releaseFactory implements Provider<PushApi> {
  private final Provider<Retrofit> retrofitProvider;

  public PushApiModule_ProvidePushApi$unity_push_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static PushApiModule_ProvidePushApi$unity_push_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PushApiModule_ProvidePushApi$unity_push_releaseFactory(retrofitProvider);
  }

  /**
   * Takes the Retrofit directly, so code that already has one can skip the provider.
   */
  public static PushApi providePushApi$unity_push_release(Retrofit retrofit) {
    return Objects.requireNonNull(PushApiModule.INSTANCE.providePushApi$unity_push_release(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PushApi get() {
    // The Retrofit is fetched on every get, so a shared instance depends on retrofitProvider
    // rather than on this class.
    return providePushApi$unity_push_release(retrofitProvider.get());
  }
}
