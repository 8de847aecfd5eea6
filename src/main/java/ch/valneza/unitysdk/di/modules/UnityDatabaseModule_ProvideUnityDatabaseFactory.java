package ch.valneza.unitysdk.di.modules;

import android.content.Context;

import ch.valneza.unitysdk.data.local.db.UnityDatabase;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityDatabaseModule_ProvideUnityDatabaseFactory implements Provider<UnityDatabase> {
  private final Provider<Context> contextProvider;

  public UnityDatabaseModule_ProvideUnityDatabaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UnityDatabase get() {
    return provideUnityDatabase(contextProvider.get());
  }

  public static UnityDatabaseModule_ProvideUnityDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new UnityDatabaseModule_ProvideUnityDatabaseFactory(contextProvider);
  }

  public static UnityDatabase provideUnityDatabase(Context context) {
    return Objects.requireNonNull(
        UnityDatabaseModule.INSTANCE.provideUnityDatabase(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
