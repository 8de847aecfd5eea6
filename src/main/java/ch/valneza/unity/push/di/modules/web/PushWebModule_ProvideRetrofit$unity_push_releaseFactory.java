/*
 * Supplies the Retrofit that the API factories consume, taken from the PushWebModule singleton
 * with no inputs; create returns one shared, stateless factory.
 */
package ch.valneza.unity.push.di.modules.web;

import javax.inject.Provider;

import java.util.Objects;

import retrofit2.Retrofit;

public final class PushWebModule_ProvideRetrofit$unity_push_releaseFactory implements Provider<Retrofit> {
  /**
   * Lazy holder: INSTANCE is built on the first create call and reused afterwards.
   */
  public static final class InstanceHolder {
    private static final PushWebModule_ProvideRetrofit$unity_push_releaseFactory INSTANCE = new PushWebModule_ProvideRetrofit$unity_push_releaseFactory();

    private InstanceHolder() {}
  }

  public static PushWebModule_ProvideRetrofit$unity_push_releaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit provideRetrofit$unity_push_release() {
    // No caching here; each call asks PushWebModule.INSTANCE again and rejects null with a
    // NullPointerException.
    return Objects.requireNonNull(PushWebModule.INSTANCE.provideRetrofit$unity_push_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit get() {
    return provideRetrofit$unity_push_release();
  }
}
