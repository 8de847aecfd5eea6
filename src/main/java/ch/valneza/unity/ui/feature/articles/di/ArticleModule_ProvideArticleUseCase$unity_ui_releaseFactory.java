package ch.valneza.unity.ui.feature.articles.di;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unity.ui.feature.articles.domain.ArticleUseCase;
import ch.valneza.unitysdk.data.local.assets.AssetsDataManager;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;
import ch.valneza.unitysdk.data.repository.ArticleActivityRepository;
import ch.valneza.unitysdk.data.repository.CommunityRepository;
import ch.valneza.unitysdk.data.repository.ContentRatingRepository;
import ch.valneza.unitysdk.data.repository.InMemoryArticleDetailsStorage;
import ch.valneza.unitysdk.data.repository.UnityRepository;

import javax.inject.Provider;

import java.util.Objects;

/**
 * Provider for the ArticleUseCase from ArticleModule; the suffix in the name belongs to the module
 * method it calls and must match it.
 */
public final class ArticleModule_ProvideArticleUseCase$unity_ui_releaseFactory implements Provider<ArticleUseCase> {
  private final ArticleModule module;

  private final Provider<UnityRepository> unityRepositoryProvider;

  private final Provider<CommunityRepository> communityRepositoryProvider;

  private final Provider<ArticleActivityRepository> articleActivityRepositoryProvider;

  private final Provider<UnityFBConfigValuesProvider> unityFBConfigValuesProvider;

  private final Provider<AssetsDataManager> assetsDataManagerProvider;

  private final Provider<InMemoryArticleDetailsStorage> inMemoryArticleDetailsStorageProvider;

  private final Provider<UnityTargetConfig> unityTargetConfigProvider;

  private final Provider<ContentRatingRepository> contentRatingRepositoryProvider;

  public ArticleModule_ProvideArticleUseCase$unity_ui_releaseFactory(ArticleModule module,
      Provider<UnityRepository> unityRepositoryProvider,
      Provider<CommunityRepository> communityRepositoryProvider,
      Provider<ArticleActivityRepository> articleActivityRepositoryProvider,
      Provider<UnityFBConfigValuesProvider> unityFBConfigValuesProvider,
      Provider<AssetsDataManager> assetsDataManagerProvider,
      Provider<InMemoryArticleDetailsStorage> inMemoryArticleDetailsStorageProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider,
      Provider<ContentRatingRepository> contentRatingRepositoryProvider) {
    this.module = module;
    this.unityRepositoryProvider = unityRepositoryProvider;
    this.communityRepositoryProvider = communityRepositoryProvider;
    this.articleActivityRepositoryProvider = articleActivityRepositoryProvider;
    this.unityFBConfigValuesProvider = unityFBConfigValuesProvider;
    this.assetsDataManagerProvider = assetsDataManagerProvider;
    this.inMemoryArticleDetailsStorageProvider = inMemoryArticleDetailsStorageProvider;
    this.unityTargetConfigProvider = unityTargetConfigProvider;
    this.contentRatingRepositoryProvider = contentRatingRepositoryProvider;
  }

  @Override
  public ArticleUseCase get() {
    return provideArticleUseCase$unity_ui_release(module, unityRepositoryProvider.get(), communityRepositoryProvider.get(), articleActivityRepositoryProvider.get(), unityFBConfigValuesProvider.get(), assetsDataManagerProvider.get(), inMemoryArticleDetailsStorageProvider.get(), unityTargetConfigProvider.get(), contentRatingRepositoryProvider.get());
  }

  public static ArticleModule_ProvideArticleUseCase$unity_ui_releaseFactory create(
      ArticleModule module, Provider<UnityRepository> unityRepositoryProvider,
      Provider<CommunityRepository> communityRepositoryProvider,
      Provider<ArticleActivityRepository> articleActivityRepositoryProvider,
      Provider<UnityFBConfigValuesProvider> unityFBConfigValuesProvider,
      Provider<AssetsDataManager> assetsDataManagerProvider,
      Provider<InMemoryArticleDetailsStorage> inMemoryArticleDetailsStorageProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider,
      Provider<ContentRatingRepository> contentRatingRepositoryProvider) {
    return new ArticleModule_ProvideArticleUseCase$unity_ui_releaseFactory(module, unityRepositoryProvider, communityRepositoryProvider, articleActivityRepositoryProvider, unityFBConfigValuesProvider, assetsDataManagerProvider, inMemoryArticleDetailsStorageProvider, unityTargetConfigProvider, contentRatingRepositoryProvider);
  }

  public static ArticleUseCase provideArticleUseCase$unity_ui_release(ArticleModule instance,
      UnityRepository unityRepository, CommunityRepository communityRepository,
      ArticleActivityRepository articleActivityRepository,
      UnityFBConfigValuesProvider unityFBConfigValuesProvider, AssetsDataManager assetsDataManager,
      InMemoryArticleDetailsStorage inMemoryArticleDetailsStorage,
      UnityTargetConfig unityTargetConfig, ContentRatingRepository contentRatingRepository) {
    return Objects.requireNonNull(instance.provideArticleUseCase$unity_ui_release(unityRepository, communityRepository, articleActivityRepository, unityFBConfigValuesProvider, assetsDataManager, inMemoryArticleDetailsStorage, unityTargetConfig, contentRatingRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
