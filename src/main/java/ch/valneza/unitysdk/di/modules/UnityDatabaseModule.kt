/*
 * Creates two databases through their buildDatabase factories and hands out DAOs taken from them.
 * Most DAOs come from UnityDatabase, while BookmarkDao and BookmarkDetailsDao come from
 * UnityBookmarkDatabase. Each DAO provider needs its database instance first. CacheDaoWrapper also
 * needs the ObjectToStringConverter built from Gson. InMemoryArticleDetailsStorage needs no
 * database.
 */
package ch.valneza.unitysdk.di.modules

import android.content.Context

import ch.valneza.unitysdk.data.local.db.UnityBookmarkDatabase
import ch.valneza.unitysdk.data.local.db.UnityDatabase
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import ch.valneza.unitysdk.data.local.db.dao.ArticleDetailDao
import ch.valneza.unitysdk.data.local.db.dao.ArticleLikesDao
import ch.valneza.unitysdk.data.local.db.dao.ArticleStateDao
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDao
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDetailsDao
import ch.valneza.unitysdk.data.local.db.dao.CacheDao
import ch.valneza.unitysdk.data.local.db.dao.CommentLikesDao
import ch.valneza.unitysdk.data.local.db.dao.CommunityDao
import ch.valneza.unitysdk.data.local.db.dao.ContentRatingDao
import ch.valneza.unitysdk.data.local.db.wrapper.CacheDaoWrapper
import ch.valneza.unitysdk.data.repository.InMemoryArticleDetailsStorage

/**
 * Misc object instantiations
 */

object UnityDatabaseModule {

    /**
     * Each call invokes buildDatabase again. The DAO providers below take the database as a
     * parameter, so they reuse whichever instance the caller passes in.
     */
    fun provideUnityDatabase(context: Context): UnityDatabase = UnityDatabase.buildDatabase(context)

    @JvmName("provideArticleDetailDao\$unity_data_release")
    internal fun provideArticleDetailDao(db: UnityDatabase): ArticleDetailDao = db.articleDetailDao()

    fun provideCommunitiesDao(db: UnityDatabase): CommunityDao = db.communityDao()

    @JvmName("provideStatesDao\$unity_data_release")

    internal fun provideStatesDao(db: UnityDatabase): ArticleStateDao = db.articleStateDao()

    @JvmName("provideLikesDao\$unity_data_release")

    internal fun provideLikesDao(db: UnityDatabase): ArticleLikesDao = db.articleLikeDao()

    @JvmName("provideArticleRatingDao\$unity_data_release")

    internal fun provideArticleRatingDao(db: UnityDatabase): ContentRatingDao = db.articleRatingDao()

    @JvmName("provideCommentsLikesDao\$unity_data_release")

    internal fun provideCommentsLikesDao(db: UnityDatabase): CommentLikesDao = db.commentsLikeDao()

    fun provideCacheDao(db: UnityDatabase): CacheDao = db.cacheDao()

    /**
     * Bookmarks are read from the separate bookmark database, not from UnityDatabase.
     */
    @JvmName("provideBookmarkDao\$unity_data_release")
    internal fun provideBookmarkDao(db: UnityBookmarkDatabase): BookmarkDao = db.bookmarkDao()

    /**
     * The wrapper gets the whole database plus the converter instead of a single DAO.
     */
    @JvmName("provideCacheDaoWrapper\$unity_data_release")
    internal fun provideCacheDaoWrapper(
        unityDatabase: UnityDatabase,
        objectToStringConverter: ObjectToStringConverter
    ): CacheDaoWrapper =
        CacheDaoWrapper(
            unityDatabase,
            objectToStringConverter
        )

    @JvmName("provideBookmarkDetailsDao\$unity_data_release")

    internal fun provideBookmarkDetailsDao(db: UnityBookmarkDatabase): BookmarkDetailsDao = db.bookmarkDetailsDao()

    /**
     * A new storage object is created on every call, with no constructor arguments.
     */
    @JvmName("provideInMemoryArticleDetailsStorage\$unity_data_release")
    internal fun provideInMemoryArticleDetailsStorage(): InMemoryArticleDetailsStorage = InMemoryArticleDetailsStorage()

    /**
     * Like provideUnityDatabase, this calls buildDatabase on every invocation.
     */
    fun provideBookmarkDatabase(context: Context): UnityBookmarkDatabase =
        UnityBookmarkDatabase.buildDatabase(context)
}
