/*
 * Builds a PushMessageMapper from a Gson: get() fetches a Gson from gsonProvider and passes it to
 * newInstance, so each call constructs a new mapper.
 */
package ch.valneza.unity.push.domain.mapper;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class PushMessageMapper_Factory implements Provider<PushMessageMapper> {
  private final Provider<Gson> gsonProvider;

  public PushMessageMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static PushMessageMapper_Factory create(Provider<Gson> gsonProvider) {
    return new PushMessageMapper_Factory(gsonProvider);
  }

  /**
   * Lets a caller that already holds a Gson build a mapper without going through any provider.
   */
  public static PushMessageMapper newInstance(Gson gson) {
    return new PushMessageMapper(gson);
  }

  @Override
  public PushMessageMapper get() {
    return newInstance(gsonProvider.get());
  }
}
