package ch.valneza.unitysdk.di.modules;

import ch.valneza.unitysdk.data.repository.InMemoryArticleDetailsStorage;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityDatabaseModule_ProvideInMemoryArticleDetailsStorage$unity_data_releaseFactory implements Provider<InMemoryArticleDetailsStorage> {
  @Override
  public InMemoryArticleDetailsStorage get() {
    return provideInMemoryArticleDetailsStorage$unity_data_release();
  }

  public static UnityDatabaseModule_ProvideInMemoryArticleDetailsStorage$unity_data_releaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InMemoryArticleDetailsStorage provideInMemoryArticleDetailsStorage$unity_data_release() {
    return Objects.requireNonNull(
        UnityDatabaseModule.INSTANCE.provideInMemoryArticleDetailsStorage$unity_data_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final UnityDatabaseModule_ProvideInMemoryArticleDetailsStorage$unity_data_releaseFactory INSTANCE = new UnityDatabaseModule_ProvideInMemoryArticleDetailsStorage$unity_data_releaseFactory();
  }
}
