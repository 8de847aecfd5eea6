/*
 * Same pattern as the PushApi factory but for TrackingApi: a Retrofit from the injected provider
 * is handed to PushApiModule.INSTANCE, and its result is checked for null before being returned.
 */
package ch.valneza.unity.push.di.modules.web;

import ch.valneza.unity.push.data.remote.web.api.TrackingApi;

import javax.inject.Provider;

import java.util.Objects;

import retrofit2.Retrofit;

public final class PushApiModule_ProvideTrackingApi$unity_push_releaseFactory implements Provider<TrackingApi> {
  private final Provider<Retrofit> retrofitProvider;

  public PushApiModule_ProvideTrackingApi$unity_push_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static PushApiModule_ProvideTrackingApi$unity_push_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PushApiModule_ProvideTrackingApi$unity_push_releaseFactory(retrofitProvider);
  }

  /**
   * Usable without a factory when a Retrofit is at hand; a null from the module becomes a
   * NullPointerException with this message.
   */
  public static TrackingApi provideTrackingApi$unity_push_release(Retrofit retrofit) {
    return Objects.requireNonNull(PushApiModule.INSTANCE.provideTrackingApi$unity_push_release(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TrackingApi get() {
    // A fresh provider lookup per call, so two get calls yield the same Retrofit only if
    // retrofitProvider returns the same one.
    return provideTrackingApi$unity_push_release(retrofitProvider.get());
  }
}
