package ch.valneza.unitysdk.di.modules;

import ch.valneza.unitysdk.data.local.db.UnityDatabase;
import ch.valneza.unitysdk.data.local.db.dao.CommentLikesDao;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityDatabaseModule_ProvideCommentsLikesDao$unity_data_releaseFactory implements Provider<CommentLikesDao> {
  private final Provider<UnityDatabase> dbProvider;

  public UnityDatabaseModule_ProvideCommentsLikesDao$unity_data_releaseFactory(
      Provider<UnityDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CommentLikesDao get() {
    return provideCommentsLikesDao$unity_data_release(dbProvider.get());
  }

  public static UnityDatabaseModule_ProvideCommentsLikesDao$unity_data_releaseFactory create(
      Provider<UnityDatabase> dbProvider) {
    return new UnityDatabaseModule_ProvideCommentsLikesDao$unity_data_releaseFactory(dbProvider);
  }

  public static CommentLikesDao provideCommentsLikesDao$unity_data_release(UnityDatabase db) {
    return Objects.requireNonNull(
        UnityDatabaseModule.INSTANCE.provideCommentsLikesDao$unity_data_release(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
