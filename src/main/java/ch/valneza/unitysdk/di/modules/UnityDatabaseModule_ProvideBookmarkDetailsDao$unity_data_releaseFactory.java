package ch.valneza.unitysdk.di.modules;

import ch.valneza.unitysdk.data.local.db.UnityBookmarkDatabase;
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDetailsDao;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityDatabaseModule_ProvideBookmarkDetailsDao$unity_data_releaseFactory implements Provider<BookmarkDetailsDao> {
  private final Provider<UnityBookmarkDatabase> dbProvider;

  public UnityDatabaseModule_ProvideBookmarkDetailsDao$unity_data_releaseFactory(
      Provider<UnityBookmarkDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public BookmarkDetailsDao get() {
    return provideBookmarkDetailsDao$unity_data_release(dbProvider.get());
  }

  public static UnityDatabaseModule_ProvideBookmarkDetailsDao$unity_data_releaseFactory create(
      Provider<UnityBookmarkDatabase> dbProvider) {
    return new UnityDatabaseModule_ProvideBookmarkDetailsDao$unity_data_releaseFactory(dbProvider);
  }

  public static BookmarkDetailsDao provideBookmarkDetailsDao$unity_data_release(UnityBookmarkDatabase db) {
    return Objects.requireNonNull(
        UnityDatabaseModule.INSTANCE.provideBookmarkDetailsDao$unity_data_release(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
