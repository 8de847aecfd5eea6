/*
 * Assembles a DBLiveDataUtils from three repositories: community, article activity and content
 * rating. The factory keeps one provider per repository. get() resolves all three, in that order,
 * at the moment it is called, and passes them positionally to newInstance, which forwards them to
 * the DBLiveDataUtils constructor in the same order. create() and the public constructor are
 * equivalent ways to obtain the factory.
 */
package ch.valneza.unitysdk.data.repository.util;

import ch.valneza.unitysdk.data.repository.ArticleActivityRepository;
import ch.valneza.unitysdk.data.repository.CommunityRepository;
import ch.valneza.unitysdk.data.repository.ContentRatingRepository;

import javax.inject.Provider;

public final class DBLiveDataUtils_Factory implements Provider {
  private final Provider<CommunityRepository> communityRepositoryProvider;

  private final Provider<ArticleActivityRepository> articleActivityRepositoryProvider;

  private final Provider<ContentRatingRepository> contentRatingRepositoryProvider;

  public DBLiveDataUtils_Factory(
      Provider<CommunityRepository> communityRepositoryProvider,
      Provider<ArticleActivityRepository> articleActivityRepositoryProvider,
      Provider<ContentRatingRepository> contentRatingRepositoryProvider) {
    this.communityRepositoryProvider = communityRepositoryProvider;
    this.articleActivityRepositoryProvider = articleActivityRepositoryProvider;
    this.contentRatingRepositoryProvider = contentRatingRepositoryProvider;
  }

  @Override
  public DBLiveDataUtils get() {
    // The argument order here must match the newInstance signature; swapping two providers of
    // different types would not compile, but the order of the get() calls fixes which repository
    // is resolved first.
    return
        newInstance(
            communityRepositoryProvider.get(),
            articleActivityRepositoryProvider.get(),
            contentRatingRepositoryProvider.get());
  }

  public static DBLiveDataUtils_Factory create(
      Provider<CommunityRepository> communityRepositoryProvider,
      Provider<ArticleActivityRepository> articleActivityRepositoryProvider,
      Provider<ContentRatingRepository> contentRatingRepositoryProvider) {
    return new DBLiveDataUtils_Factory(
        communityRepositoryProvider,
        articleActivityRepositoryProvider,
        contentRatingRepositoryProvider);
  }

  public static DBLiveDataUtils newInstance(
      CommunityRepository communityRepository,
      ArticleActivityRepository articleActivityRepository,
      ContentRatingRepository contentRatingRepository) {
    return new DBLiveDataUtils(
        communityRepository, articleActivityRepository, contentRatingRepository);
  }
}
