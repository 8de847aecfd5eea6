package ch.valneza.unitysdk.di.modules;

import android.content.Context;

import ch.valneza.unitysdk.data.local.db.UnityBookmarkDatabase;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityDatabaseModule_ProvideBookmarkDatabaseFactory implements Provider<UnityBookmarkDatabase> {
  private final Provider<Context> contextProvider;

  public UnityDatabaseModule_ProvideBookmarkDatabaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UnityBookmarkDatabase get() {
    return provideBookmarkDatabase(contextProvider.get());
  }

  public static UnityDatabaseModule_ProvideBookmarkDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new UnityDatabaseModule_ProvideBookmarkDatabaseFactory(contextProvider);
  }

  public static UnityBookmarkDatabase provideBookmarkDatabase(Context context) {
    return Objects.requireNonNull(
        UnityDatabaseModule.INSTANCE.provideBookmarkDatabase(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
