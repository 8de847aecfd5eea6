/*
 * Supplies a CommentsCommunityLocalRepository built from a CommentLikesDao, the UnityDatabase and
 * AppDispatchers. get() resolves the three providers and passes the values to the static
 * provideCommentsCommunityRepository. That method delegates to UnityRepositoryModule.INSTANCE and
 * turns a null result into a NullPointerException.
 */
package ch.valneza.unitysdk.di.modules;

import ch.valneza.unitysdk.data.AppDispatchers;
import ch.valneza.unitysdk.data.local.db.UnityDatabase;
import ch.valneza.unitysdk.data.local.db.dao.CommentLikesDao;
import ch.valneza.unitysdk.data.repository.CommentsCommunityLocalRepository;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityRepositoryModule_ProvideCommentsCommunityRepositoryFactory implements Provider<CommentsCommunityLocalRepository> {
  private final Provider<CommentLikesDao> commentLikesDaoProvider;

  private final Provider<UnityDatabase> dbProvider;

  private final Provider<AppDispatchers> dispatcherProvider;

  /**
   * The providers are stored without checks, so a null one only surfaces as a NullPointerException
   * when get() calls it.
   */
  public UnityRepositoryModule_ProvideCommentsCommunityRepositoryFactory(
      Provider<CommentLikesDao> commentLikesDaoProvider,
      Provider<UnityDatabase> dbProvider,
      Provider<AppDispatchers> dispatcherProvider) {
    this.commentLikesDaoProvider = commentLikesDaoProvider;
    this.dbProvider = dbProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static UnityRepositoryModule_ProvideCommentsCommunityRepositoryFactory create(
      Provider<CommentLikesDao> commentLikesDaoProvider,
      Provider<UnityDatabase> dbProvider,
      Provider<AppDispatchers> dispatcherProvider) {
    return new UnityRepositoryModule_ProvideCommentsCommunityRepositoryFactory(
        commentLikesDaoProvider, dbProvider, dispatcherProvider);
  }

  public static CommentsCommunityLocalRepository provideCommentsCommunityRepository(
      CommentLikesDao commentLikesDao, UnityDatabase db, AppDispatchers dispatcher) {
    // A null from the module fails here with this message instead of reaching the injection site.
    return Objects.requireNonNull(
        UnityRepositoryModule.INSTANCE.provideCommentsCommunityRepository(
            commentLikesDao, db, dispatcher),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CommentsCommunityLocalRepository get() {
    // Nothing is kept between calls: each call resolves all three providers again and asks the
    // module again.
    return provideCommentsCommunityRepository(
        commentLikesDaoProvider.get(), dbProvider.get(), dispatcherProvider.get());
  }
}
