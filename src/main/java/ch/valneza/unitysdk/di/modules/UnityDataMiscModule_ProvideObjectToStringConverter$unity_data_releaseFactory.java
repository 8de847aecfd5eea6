/*
 * Builds an ObjectToStringConverter from a Gson instance. get() takes Gson from the stored
 * provider at call time and passes it to the static
 * provideObjectToStringConverter$unity_data_release, which delegates to UnityDataMiscModule and
 * checks the result for null.
 */
package ch.valneza.unitysdk.di.modules;

import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;

import com.google.gson.Gson;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityDataMiscModule_ProvideObjectToStringConverter$unity_data_releaseFactory implements Provider {
  private final Provider<Gson> gsonProvider;

  public UnityDataMiscModule_ProvideObjectToStringConverter$unity_data_releaseFactory(
      Provider<Gson> gsonProvider) {
    // Only the provider is kept; Gson itself is not resolved until get() runs.
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ObjectToStringConverter get() {
    return provideObjectToStringConverter$unity_data_release(gsonProvider.get());
  }

  public static UnityDataMiscModule_ProvideObjectToStringConverter$unity_data_releaseFactory create(
      Provider<Gson> gsonProvider) {
    return new UnityDataMiscModule_ProvideObjectToStringConverter$unity_data_releaseFactory(
        gsonProvider);
  }

  public static ObjectToStringConverter provideObjectToStringConverter$unity_data_release(
      Gson gson) {
    // A null from the module yields a NullPointerException here.
    return Objects.requireNonNull(
        UnityDataMiscModule.INSTANCE.provideObjectToStringConverter$unity_data_release(gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
