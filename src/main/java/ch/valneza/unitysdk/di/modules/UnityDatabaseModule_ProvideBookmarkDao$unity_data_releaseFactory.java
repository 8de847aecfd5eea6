package ch.valneza.unitysdk.di.modules;

import ch.valneza.unitysdk.data.local.db.UnityBookmarkDatabase;
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDao;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityDatabaseModule_ProvideBookmarkDao$unity_data_releaseFactory implements Provider<BookmarkDao> {
  private final Provider<UnityBookmarkDatabase> dbProvider;

  public UnityDatabaseModule_ProvideBookmarkDao$unity_data_releaseFactory(
      Provider<UnityBookmarkDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public BookmarkDao get() {
    return provideBookmarkDao$unity_data_release(dbProvider.get());
  }

  public static UnityDatabaseModule_ProvideBookmarkDao$unity_data_releaseFactory create(
      Provider<UnityBookmarkDatabase> dbProvider) {
    return new UnityDatabaseModule_ProvideBookmarkDao$unity_data_releaseFactory(dbProvider);
  }

  public static BookmarkDao provideBookmarkDao$unity_data_release(UnityBookmarkDatabase db) {
    return Objects.requireNonNull(
        UnityDatabaseModule.INSTANCE.provideBookmarkDao$unity_data_release(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
