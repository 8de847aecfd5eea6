/*
 * Defines the Room database for bookmarks: the file unity_bookmark.db at schema version 3, holding
 * BookmarkItem and ArticleDetail rows. Callers build it once through the companion function and
 * then reach its tables through the two DAO accessors.
 */
package ch.valneza.unitysdk.data.local.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import ch.valneza.unitysdk.data.local.db.dao.BookmarkDao
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDetailsDao
import ch.valneza.unitysdk.data.local.db.migration.Migration
import ch.valneza.unitysdk.data.local.db.model.ArticleDetail
import ch.valneza.unitysdk.data.local.db.model.BookmarkItem

@Database(entities = [BookmarkItem::class, ArticleDetail::class], version = 3)
abstract class UnityBookmarkDatabase : RoomDatabase() {
    companion object {
        fun buildDatabase(context: Context): UnityBookmarkDatabase {
            val databaseBuilder = Room.databaseBuilder(
                context.applicationContext,
                UnityBookmarkDatabase::class.java, "unity_bookmark.db"
            )
            // MIGRATION_1_2 is the only migration registered here. Because of the next line, any
            // upgrade that no registered migration covers makes Room drop and recreate the tables,
            // which loses the stored bookmarks.
            databaseBuilder.addMigrations(Migration.MIGRATION_1_2)
            databaseBuilder.fallbackToDestructiveMigration()
            return databaseBuilder.build()
        }
    }

    abstract fun bookmarkDao(): BookmarkDao
    abstract fun bookmarkDetailsDao(): BookmarkDetailsDao
}
