/*
 * Builds the SDK's data repositories from DAOs, remote services, the database, dispatchers and
 * configuration. Each function only constructs one repository and has no other logic. Several
 * repositories receive UnityDatabase and CacheDaoWrapper arguments, so the caller decides whether
 * they share one instance. CommunityRepository is itself an input to provideUnityRepository, so it
 * has to be built first. The service types taken here are the ones UnityServiceModule produces.
 */
package ch.valneza.unitysdk.di.modules

import ch.valneza.unitysdk.config.UnityDataConfig
import ch.valneza.unitysdk.data.AppDispatchers
import ch.valneza.unitysdk.data.local.db.UnityDatabase
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import ch.valneza.unitysdk.data.local.db.dao.ArticleDetailDao
import ch.valneza.unitysdk.data.local.db.dao.ArticleLikesDao
import ch.valneza.unitysdk.data.local.db.dao.ArticleStateDao
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDetailsDao
import ch.valneza.unitysdk.data.local.db.dao.CommentLikesDao
import ch.valneza.unitysdk.data.local.db.dao.CommunityDao
import ch.valneza.unitysdk.data.local.db.dao.ContentRatingDao
import ch.valneza.unitysdk.data.local.db.wrapper.CacheDaoWrapper
import ch.valneza.unitysdk.data.remote.AdConfigService
import ch.valneza.unitysdk.data.remote.AdSizeService
import ch.valneza.unitysdk.data.remote.ContentRatingService
import ch.valneza.unitysdk.data.remote.SearchService
import ch.valneza.unitysdk.data.remote.UnityService
import ch.valneza.unitysdk.data.remote.UnityBrivetroGeoService
import ch.valneza.unitysdk.data.remote.UnityWeatherInfoService
import ch.valneza.unitysdk.data.repository.AdConfigRepository
import ch.valneza.unitysdk.data.repository.AdSizeRepository
import ch.valneza.unitysdk.data.repository.ArticleActivityRepository
import ch.valneza.unitysdk.data.repository.CommentsCommunityLocalRepository
import ch.valneza.unitysdk.data.repository.CommunityRepository
import ch.valneza.unitysdk.data.repository.ContentRatingRepository
import ch.valneza.unitysdk.data.repository.InMemoryArticleDetailsStorage
import ch.valneza.unitysdk.data.repository.UnityRepository
import ch.valneza.unitysdk.data.repository.UnityBrivetroGeoRepository
import ch.valneza.unitysdk.data.repository.UnityWeatherInfoRepository
import ch.valneza.unitysdk.data.repository.search.SearchRepository
import ch.valneza.unitysdk.data.repository.search.SearchTotalHits
import ch.valneza.unitysdk.misc.executors.AppExecutors

/**
 * Holds no state: each call constructs a new instance, so any sharing or scoping of the results is
 * left to the caller.
 */
internal object UnityRepositoryModule {

    /**
     * Despite its name, this returns an ArticleActivityRepository, which combines the article
     * likes and article state DAOs with the database they come from.
     */
    @JvmName("provideUserActivityDataWrapper\$unity_data_release")
    internal fun provideUserActivityDataWrapper(
        articleLikesDao: ArticleLikesDao,
        articleStateDao: ArticleStateDao,
        database: UnityDatabase
    ) = ArticleActivityRepository(articleLikesDao, articleStateDao, database)

    /**
     * The arguments are passed by position in an order that differs from this parameter list.
     * Config comes before the community repository, and in-memory storage before dispatchers
     * before the converter. Edits must therefore follow UnityRepository's constructor order, not
     * this signature.
     */
    @JvmName("provideUnityRepository\$unity_data_release")
    internal fun provideUnityRepository(
        unityService: UnityService,
        cacheDaoWrapper: CacheDaoWrapper,
        communityRepository: CommunityRepository,
        unityDataConfig: UnityDataConfig,
        articleDetailDao: ArticleDetailDao,
        inMemoryArticleDetailsStorage: InMemoryArticleDetailsStorage,
        objectToStringConverter: ObjectToStringConverter,
        appDispatchers: AppDispatchers,
        bookmarksDetailsDao: BookmarkDetailsDao,
        unityDatabase: UnityDatabase
    ) =
        UnityRepository(
            unityService,
            cacheDaoWrapper,
            unityDataConfig,
            communityRepository,
            articleDetailDao,
            inMemoryArticleDetailsStorage, appDispatchers,
            objectToStringConverter,
            bookmarksDetailsDao, unityDatabase
        )

    fun provideArticleRatingRepository(
        contentRatingDao: ContentRatingDao,
        unityDatabase: UnityDatabase,
        appDispatchers: AppDispatchers,
        unityDataConfig: UnityDataConfig,
        contentRatingService: ContentRatingService
    ): ContentRatingRepository {
        // Named arguments make this call independent of ContentRatingRepository's parameter order,
        // unlike the positional calls elsewhere in this object.
        return ContentRatingRepository(
            contentRatingDao = contentRatingDao,
            unityDatabase = unityDatabase,
            appDispatchers = appDispatchers,
            contentRatingService = contentRatingService,
            unityDataConfig = unityDataConfig
        )
    }

    fun provideUnityBrivetroGeoRepository(service: UnityBrivetroGeoService) =
        UnityBrivetroGeoRepository(service)

    /**
     * Takes a CacheDaoWrapper just like the main and ad config repositories, so passing one
     * instance to all three makes them write through the same wrapper.
     */
    fun provideUnityWeatherInfoRepository(
        service: UnityWeatherInfoService,
        cacheDaoWrapper: CacheDaoWrapper
    ) =
        UnityWeatherInfoRepository(service, cacheDaoWrapper)

    fun provideAdConfigRepository(
        service: AdConfigService,
        cacheDaoWrapper: CacheDaoWrapper
    ) =
        AdConfigRepository(service, cacheDaoWrapper)

    /**
     * Although named for ads, this builds an AdSizeRepository, which gets only the size service
     * and no local cache or database.
     */
    fun provideAdsRepository(adSizeService: AdSizeService) =
        AdSizeRepository(adSizeService)

    /**
     * Its result is an argument of provideUnityRepository.
     */
    fun provideCommunityRepository(communityDao: CommunityDao, unityDatabase: UnityDatabase) =
        CommunityRepository(communityDao, unityDatabase)

    /**
     * Local only: built from the comment likes DAO, the database and dispatchers, with no remote
     * service.
     */
    fun provideCommentsCommunityRepository(
        commentLikesDao: CommentLikesDao,
        db: UnityDatabase,
        dispatcher: AppDispatchers
    ): CommentsCommunityLocalRepository =
        CommentsCommunityLocalRepository(commentLikesDao, db, dispatcher)

    /**
     * The only repository here that takes AppExecutors instead of AppDispatchers, together with a
     * caller-supplied SearchTotalHits.
     */
    fun provideSearchRepository(
        appExecutors: AppExecutors,
        searchService: SearchService,
        searchTotalHits: SearchTotalHits
    ): SearchRepository {
        return SearchRepository(appExecutors, searchService, searchTotalHits)
    }

}
