package ch.valneza.unitysdk.di.modules;

import ch.valneza.unitysdk.data.local.db.UnityDatabase;
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;
import ch.valneza.unitysdk.data.local.db.wrapper.CacheDaoWrapper;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityDatabaseModule_ProvideCacheDaoWrapper$unity_data_releaseFactory implements Provider<CacheDaoWrapper> {
  private final Provider<UnityDatabase> unityDatabaseProvider;

  private final Provider<ObjectToStringConverter> objectToStringConverterProvider;

  public UnityDatabaseModule_ProvideCacheDaoWrapper$unity_data_releaseFactory(
      Provider<UnityDatabase> unityDatabaseProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider) {
    this.unityDatabaseProvider = unityDatabaseProvider;
    this.objectToStringConverterProvider = objectToStringConverterProvider;
  }

  @Override
  public CacheDaoWrapper get() {
    return provideCacheDaoWrapper$unity_data_release(unityDatabaseProvider.get(), objectToStringConverterProvider.get());
  }

  public static UnityDatabaseModule_ProvideCacheDaoWrapper$unity_data_releaseFactory create(
      Provider<UnityDatabase> unityDatabaseProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider) {
    return new UnityDatabaseModule_ProvideCacheDaoWrapper$unity_data_releaseFactory(unityDatabaseProvider, objectToStringConverterProvider);
  }

  public static CacheDaoWrapper provideCacheDaoWrapper$unity_data_release(UnityDatabase unityDatabase, ObjectToStringConverter objectToStringConverter) {
    return Objects.requireNonNull(
        UnityDatabaseModule.INSTANCE.provideCacheDaoWrapper$unity_data_release(unityDatabase, objectToStringConverter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
