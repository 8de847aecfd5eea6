/*
 * Defines the main Room database: the file unity.db at schema version 2, holding ratings, cached
 * article details, generic cache entries, article states, article and comment likes, and community
 * data. It is created through buildDatabase and exposes one DAO per area, and the DAO classes in
 * this package hold the SQL for each table. ArticleDetail is also an entity of
 * UnityBookmarkDatabase, so the same model class is stored in two separate database files.
 */
package ch.valneza.unitysdk.data.local.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import ch.valneza.unitysdk.data.local.db.dao.ArticleDetailDao
import ch.valneza.unitysdk.data.local.db.dao.ArticleLikesDao
import ch.valneza.unitysdk.data.local.db.dao.ArticleStateDao
import ch.valneza.unitysdk.data.local.db.dao.CacheDao
import ch.valneza.unitysdk.data.local.db.dao.CommentLikesDao
import ch.valneza.unitysdk.data.local.db.dao.CommunityDao
import ch.valneza.unitysdk.data.local.db.dao.ContentRatingDao
import ch.valneza.unitysdk.data.local.db.model.ArticleDetail
import ch.valneza.unitysdk.data.local.db.model.ArticleLike
import ch.valneza.unitysdk.data.local.db.model.ArticleState
import ch.valneza.unitysdk.data.local.db.model.CacheItem
import ch.valneza.unitysdk.data.local.db.model.CommentLike
import ch.valneza.unitysdk.data.local.db.model.CommunityDataDTO
import ch.valneza.unitysdk.data.local.db.model.ContentRatingDTO

@Database(
    entities = [ContentRatingDTO::class, ArticleDetail::class, CacheItem::class, ArticleState::class, ArticleLike::class, CommentLike::class, CommunityDataDTO::class],
    version = 2
)
abstract class UnityDatabase : RoomDatabase() {

    companion object {
        fun buildDatabase(context: Context): UnityDatabase {
            // The application context is passed so that the database never keeps an Activity or
            // another short-lived context alive.
            val databaseBuilder = Room.databaseBuilder(
                context.applicationContext,
                UnityDatabase::class.java, "unity.db"
            )
            // No migrations are registered, so any change of the schema version drops and
            // recreates every table in unity.db.
            databaseBuilder.fallbackToDestructiveMigration()
            return databaseBuilder.build()
        }

    }

    abstract fun articleRatingDao(): ContentRatingDao
    abstract fun articleDetailDao(): ArticleDetailDao
    abstract fun cacheDao(): CacheDao
    abstract fun articleStateDao(): ArticleStateDao
    abstract fun articleLikeDao(): ArticleLikesDao
    abstract fun commentsLikeDao(): CommentLikesDao
    abstract fun communityDao(): CommunityDao

}
