/*
 * Holds Room schema migrations for the local database. Room runs a migration's migrate when it
 * opens a database whose stored version equals the migration's start version, here moving version
 * 1 to 2.
 */
package ch.valneza.unitysdk.data.local.db.migration

import androidx.room.migration.Migration as RoomMigration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration {

    // Adds the article_detail cache table together with its timestamp index
    val MIGRATION_1_2 = object : RoomMigration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                """CREATE TABLE article_detail (
    id TEXT PRIMARY KEY NOT NULL DEFAULT null,
    timestamp INTEGER NOT NULL DEFAULT null,
    contentUpdated TEXT DEFAULT null,
    categoryId TEXT DEFAULT null,
    detail TEXT DEFAULT null
)"""
            )
            // The index name follows Room's default naming for an indexed timestamp column, so the
            // migrated schema matches the ArticleDetail entity.
            database.execSQL("CREATE INDEX index_article_detail_timestamp ON article_detail (timestamp)  ")
        }
    }
}
