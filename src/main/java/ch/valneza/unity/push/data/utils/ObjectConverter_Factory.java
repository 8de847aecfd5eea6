/*
 * Supplies ObjectConverter instances built around a Gson. The Gson comes either from the held
 * provider via get() or from the caller via newInstance.
 */
package ch.valneza.unity.push.data.utils;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class ObjectConverter_Factory implements Provider {
  private final Provider<Gson> gsonProvider;

  public ObjectConverter_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static ObjectConverter_Factory create(Provider<Gson> gsonProvider) {
    return new ObjectConverter_Factory(gsonProvider);
  }

  public static ObjectConverter newInstance(Gson gson) {
    return new ObjectConverter(gson);
  }

  @Override
  public ObjectConverter get() {
    // Gson is fetched again on each call. If the provider returns one shared Gson, every converter
    // made here uses it.
    return newInstance(gsonProvider.get());
  }
}
