/*
 * Provides ArticleUseCase to the Dagger graph by passing eight injected repositories, providers
 * and config objects straight to its constructor. The graph must be able to supply every one of
 * these parameter types, including the in-memory article details storage, or it fails to build.
 */
package ch.valneza.unity.ui.feature.articles.di

import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.feature.articles.domain.ArticleUseCase
import ch.valneza.unitysdk.data.local.assets.AssetsDataManager
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import ch.valneza.unitysdk.data.repository.ArticleActivityRepository
import ch.valneza.unitysdk.data.repository.CommunityRepository
import ch.valneza.unitysdk.data.repository.ContentRatingRepository
import ch.valneza.unitysdk.data.repository.InMemoryArticleDetailsStorage
import ch.valneza.unitysdk.data.repository.UnityRepository
import dagger.Module
import dagger.Provides

@Module
class ArticleModule {

    /**
     * The constructor takes its arguments in a different order from this parameter list, with the
     * assets manager second, so the positional arguments below must be checked against it whenever
     * either side changes. The JvmName fixes the JVM method name to the form Kotlin gives internal
     * members of the unity_ui_release module.
     */
    @Provides
    @JvmName("provideArticleUseCase\$unity_ui_release")
    internal fun provideArticleUseCase(
        unityRepository: UnityRepository,
        communityRepository: CommunityRepository,
        articleActivityRepository: ArticleActivityRepository,
        unityFBConfigValuesProvider: UnityFBConfigValuesProvider,
        assetsDataManager: AssetsDataManager,
        inMemoryArticleDetailsStorage: InMemoryArticleDetailsStorage,
        unityTargetConfig: UnityTargetConfig,
        contentRatingRepository: ContentRatingRepository
    ): ArticleUseCase = ArticleUseCase(
        unityRepository,
        assetsDataManager,
        communityRepository,
        articleActivityRepository,
        unityFBConfigValuesProvider,
        inMemoryArticleDetailsStorage,
        unityTargetConfig,
        contentRatingRepository
    )

}
