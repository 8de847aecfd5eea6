/*
 * Defines the SQLite schema behind UnityDatabase and gives out its data access objects.
 * createOpenHelper wraps a delegate in a RoomOpenHelper, which calls createAllTables,
 * onValidateSchema, onOpen and the migration hooks as the database file is created, opened or
 * upgraded. The same seven table names appear in the invalidation tracker, in clearAllTables, in
 * createAllTables, in dropAllTables and in the validation step, so a table added or renamed must
 * be changed in every one of these places. Each DAO getter builds its implementation once, on
 * first use, and shares it across threads through a volatile field.
 */
package ch.valneza.unitysdk.data.local.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import ch.valneza.unitysdk.data.local.db.dao.ArticleDetailDao;
import ch.valneza.unitysdk.data.local.db.dao.ArticleDetailDao_Impl;
import ch.valneza.unitysdk.data.local.db.dao.ArticleLikesDao;
import ch.valneza.unitysdk.data.local.db.dao.ArticleLikesDao_Impl;
import ch.valneza.unitysdk.data.local.db.dao.ArticleStateDao;
import ch.valneza.unitysdk.data.local.db.dao.ArticleStateDao_Impl;
import ch.valneza.unitysdk.data.local.db.dao.CacheDao;
import ch.valneza.unitysdk.data.local.db.dao.CacheDao_Impl;
import ch.valneza.unitysdk.data.local.db.dao.CommentLikesDao;
import ch.valneza.unitysdk.data.local.db.dao.CommentLikesDao_Impl;
import ch.valneza.unitysdk.data.local.db.dao.CommunityDao;
import ch.valneza.unitysdk.data.local.db.dao.CommunityDao_Impl;
import ch.valneza.unitysdk.data.local.db.dao.ContentRatingDao;
import ch.valneza.unitysdk.data.local.db.dao.ContentRatingDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Each DAO implementation is given this database in its constructor, so all DAOs run their queries
 * on the one open helper and invalidation tracker built here.
 */
public final class UnityDatabase_Impl extends UnityDatabase {
    /**
     * Each field starts null and is set at most once, inside synchronized(this) in its getter;
     * volatile lets a thread that reads it outside the lock see a fully built DAO.
     */
    private volatile ArticleDetailDao _articleDetailDao;
    private volatile ArticleLikesDao _articleLikesDao;
    private volatile ArticleStateDao _articleStateDao;
    private volatile CacheDao _cacheDao;
    private volatile CommentLikesDao _commentLikesDao;
    private volatile CommunityDao _communityDao;
    private volatile ContentRatingDao _contentRatingDao;

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because no table here has shadow tables and no views are declared;
        // only the plain table names that follow are observed.
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        // The names passed here are the tables whose changes the tracker reports to observers, and
        // they must match the table names used in the CREATE statements exactly.
        return new InvalidationTracker(this, hashMap, hashMap2, "cache", "community", "article_like", "article_state", "comment_like", "article_detail", "content_rating");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // The check runs before the writable database is opened, so a call from the wrong thread
        // fails before any work is done.
        super.assertNotMainThread();
        // The handle is taken before the try block so that the finally block can still run the
        // checkpoint and VACUUM on it after a failed delete.
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction is started through the base class rather than on the raw handle,
            // which keeps the base class's own transaction bookkeeping in step with the deletes.
            super.beginTransaction();
            // No foreign keys are declared between these tables, so the order of the deletes has
            // no effect on the result; if any delete throws, setTransactionSuccessful is skipped
            // and endTransaction rolls back every delete.
            writableDatabase.execSQL("DELETE FROM `cache`");
            writableDatabase.execSQL("DELETE FROM `community`");
            writableDatabase.execSQL("DELETE FROM `article_like`");
            writableDatabase.execSQL("DELETE FROM `article_state`");
            writableDatabase.execSQL("DELETE FROM `comment_like`");
            writableDatabase.execSQL("DELETE FROM `article_detail`");
            writableDatabase.execSQL("DELETE FROM `content_rating`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full WAL checkpoint runs only after endTransaction, so committed deletes are
            // written back to the main database file; the cursor it returns is closed at once
            // because only the side effect is wanted.
            writableDatabase.query(new SimpleSQLiteQuery("PRAGMA wal_checkpoint(FULL)")).close();
            // SQLite refuses VACUUM inside a transaction, so when the caller had already opened an
            // outer transaction the file is left unshrunk rather than failing.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate is built with schema version 11; the two strings passed after it must match
        // what createAllTables stores in room_master_table.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(11) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every statement uses IF NOT EXISTS, so running createAllTables on a file that
                // already holds some of the tables adds only the missing ones.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `cache` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`key`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `community` (`articleId` TEXT NOT NULL, `categoryId` TEXT, `likes` TEXT, `shares` TEXT, `bookmarks` TEXT, `reads` TEXT, `views` TEXT, `comments` TEXT, `contentRatings` TEXT, PRIMARY KEY(`articleId`))");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_community_categoryId` ON `community` (`categoryId`)");
                // The index repeats the uniqueness that the primary key on articleId already
                // enforces, and validation expects both to exist.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_community_articleId` ON `community` (`articleId`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `article_like` (`id` TEXT NOT NULL, `likeActivityId` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_article_like_id` ON `article_like` (`id`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `article_state` (`id` TEXT NOT NULL, `readAt` INTEGER, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_article_state_id` ON `article_state` (`id`)");
                // Rows are keyed by the pair of articleId and commentId, so the same commentId may
                // appear under several articles; the unique index that follows covers the same
                // pair.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `comment_like` (`articleId` TEXT NOT NULL, `commentId` TEXT NOT NULL, `likeActivityId` TEXT, `likes` TEXT, `isLiked` INTEGER NOT NULL, `reaction` TEXT, `reactionId` TEXT, PRIMARY KEY(`articleId`, `commentId`))");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_comment_like_articleId_commentId` ON `comment_like` (`articleId`, `commentId`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `article_detail` (`id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `contentUpdated` TEXT, `categoryId` TEXT, `detail` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_detail_timestamp` ON `article_detail` (`timestamp`)");
                // Only ratingId is the key; metaDataId gets its own non-unique index just below,
                // for lookups that filter by it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `content_rating` (`metaDataId` TEXT NOT NULL, `ratingId` TEXT NOT NULL, `questionId` TEXT NOT NULL, `hasVoted` INTEGER NOT NULL, `creationDate` INTEGER NOT NULL, PRIMARY KEY(`ratingId`))");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_content_rating_ratingId` ON `content_rating` (`ratingId`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_content_rating_metaDataId` ON `content_rating` (`metaDataId`)");
                // The master table keeps a single row with id 42, and INSERT OR REPLACE overwrites
                // it rather than adding a second row when this runs again.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This literal must equal the first hash string passed to RoomOpenHelper at the
                // end of this delegate.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '475d6f34efa71f8a117b6c3a5e89d27b')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Tables are dropped with IF EXISTS, so this works on a partly created database.
                _db.execSQL("DROP TABLE IF EXISTS `cache`");
                _db.execSQL("DROP TABLE IF EXISTS `community`");
                _db.execSQL("DROP TABLE IF EXISTS `article_like`");
                _db.execSQL("DROP TABLE IF EXISTS `article_state`");
                _db.execSQL("DROP TABLE IF EXISTS `comment_like`");
                _db.execSQL("DROP TABLE IF EXISTS `article_detail`");
                _db.execSQL("DROP TABLE IF EXISTS `content_rating`");
                // The loop only checks that each registered callback entry is non-null, throwing
                // NullPointerException on a null entry; no method is called on any callback here.
                if (UnityDatabase_Impl.this.mCallbacks != null) {
                    int size = UnityDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull((RoomDatabase.Callback) UnityDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase _db) {
                // As in dropAllTables, each callback entry is only checked for null, and no
                // callback method runs when the tables are first created.
                if (UnityDatabase_Impl.this.mCallbacks != null) {
                    int size = UnityDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull((RoomDatabase.Callback) UnityDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored before the invalidation tracker starts, because the
                // tracker works through this database; after that, each callback's onOpen gets
                // the opened connection in the order it was registered.
                UnityDatabase_Impl.this.mDatabase = _db;
                UnityDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (UnityDatabase_Impl.this.mCallbacks != null) {
                    int size = UnityDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) UnityDatabase_Impl.this.mCallbacks.get(i)).onOpen(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // This runs before any migration step, so FTS sync triggers are removed before the
                // tables they would fire on are changed.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Nothing needs to happen after a migration; validation is done through
            // onValidateSchema.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // For each table in turn, the expected TableInfo is built and compared with
            // TableInfo.read of the live table, and the first table that differs stops the check
            // with a message holding both descriptions. Each Column is given its name, SQL type,
            // not-null flag, position in the primary key (0 when not part of it), a null default
            // and a source marker.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(3);
                // key has primary key position 1 and is the only key column, matching PRIMARY
                // KEY(`key`) in createAllTables.
                hashMap.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                hashMap.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                hashMap.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                // The cache table declares no indices and no foreign keys, so both sets are empty;
                // an index added to the live table by other code would make this comparison fail.
                TableInfo tableInfo = new TableInfo("cache", hashMap, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo read = TableInfo.read(_db, "cache");
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "cache(ch.valneza.unitysdk.data.local.db.model.CacheItem).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(9);
                // Only articleId is not null; the other eight columns are nullable TEXT, matching
                // the CREATE statement.
                hashMap2.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, 1));
                hashMap2.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
                hashMap2.put("likes", new TableInfo.Column("likes", "TEXT", false, 0, null, 1));
                hashMap2.put("shares", new TableInfo.Column("shares", "TEXT", false, 0, null, 1));
                hashMap2.put("bookmarks", new TableInfo.Column("bookmarks", "TEXT", false, 0, null, 1));
                hashMap2.put("reads", new TableInfo.Column("reads", "TEXT", false, 0, null, 1));
                hashMap2.put("views", new TableInfo.Column("views", "TEXT", false, 0, null, 1));
                hashMap2.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, 1));
                hashMap2.put("contentRatings", new TableInfo.Column("contentRatings", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
                // Both indices are listed with their unique flag, false for categoryId and true
                // for articleId, and these flags are compared along with the names and columns.
                HashSet<TableInfo.Index> hashSet2 = new HashSet<>(2);
                hashSet2.add(new TableInfo.Index("index_community_categoryId", false, Arrays.asList("categoryId")));
                hashSet2.add(new TableInfo.Index("index_community_articleId", true, Arrays.asList("articleId")));
                TableInfo tableInfo2 = new TableInfo("community", hashMap2, hashSet, hashSet2);
                TableInfo read2 = TableInfo.read(_db, "community");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "community(ch.valneza.unitysdk.data.local.db.model.CommunityDataDTO).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                HashMap<String, TableInfo.Column> hashMap3 = new HashMap<>(2);
                // id is key position 1, and likeActivityId is nullable and not in the key.
                hashMap3.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap3.put("likeActivityId", new TableInfo.Column("likeActivityId", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet3 = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet4 = new HashSet<>(1);
                hashSet4.add(new TableInfo.Index("index_article_like_id", true, Arrays.asList("id")));
                TableInfo tableInfo3 = new TableInfo("article_like", hashMap3, hashSet3, hashSet4);
                TableInfo read3 = TableInfo.read(_db, "article_like");
                if (!tableInfo3.equals(read3)) {
                    return new RoomOpenHelper.ValidationResult(false, "article_like(ch.valneza.unitysdk.data.local.db.model.ArticleLike).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                HashMap<String, TableInfo.Column> hashMap4 = new HashMap<>(2);
                // readAt is a nullable INTEGER, so a row can exist with no read time stored.
                hashMap4.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap4.put("readAt", new TableInfo.Column("readAt", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet5 = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet6 = new HashSet<>(1);
                hashSet6.add(new TableInfo.Index("index_article_state_id", true, Arrays.asList("id")));
                TableInfo tableInfo4 = new TableInfo("article_state", hashMap4, hashSet5, hashSet6);
                TableInfo read4 = TableInfo.read(_db, "article_state");
                if (!tableInfo4.equals(read4)) {
                    return new RoomOpenHelper.ValidationResult(false, "article_state(ch.valneza.unitysdk.data.local.db.model.ArticleState).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
                }
                HashMap<String, TableInfo.Column> hashMap5 = new HashMap<>(7);
                // articleId is key position 1 and commentId is key position 2, which matches the
                // order in PRIMARY KEY(`articleId`, `commentId`); swapping these positions would
                // fail validation against a table built by createAllTables.
                hashMap5.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, 1));
                hashMap5.put("commentId", new TableInfo.Column("commentId", "TEXT", true, 2, null, 1));
                hashMap5.put("likeActivityId", new TableInfo.Column("likeActivityId", "TEXT", false, 0, null, 1));
                hashMap5.put("likes", new TableInfo.Column("likes", "TEXT", false, 0, null, 1));
                // isLiked is a not-null INTEGER, unlike the nullable text columns around it.
                hashMap5.put("isLiked", new TableInfo.Column("isLiked", "INTEGER", true, 0, null, 1));
                hashMap5.put("reaction", new TableInfo.Column("reaction", "TEXT", false, 0, null, 1));
                hashMap5.put("reactionId", new TableInfo.Column("reactionId", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet7 = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet8 = new HashSet<>(1);
                // The index column list order, articleId then commentId, is part of the
                // comparison.
                hashSet8.add(new TableInfo.Index("index_comment_like_articleId_commentId", true, Arrays.asList("articleId", "commentId")));
                TableInfo tableInfo5 = new TableInfo("comment_like", hashMap5, hashSet7, hashSet8);
                TableInfo read5 = TableInfo.read(_db, "comment_like");
                if (!tableInfo5.equals(read5)) {
                    return new RoomOpenHelper.ValidationResult(false, "comment_like(ch.valneza.unitysdk.data.local.db.model.CommentLike).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
                }
                HashMap<String, TableInfo.Column> hashMap6 = new HashMap<>(5);
                // id is the only key column; timestamp is not null and carries the table's only
                // index, which is non-unique.
                hashMap6.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap6.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                hashMap6.put("contentUpdated", new TableInfo.Column("contentUpdated", "TEXT", false, 0, null, 1));
                hashMap6.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
                hashMap6.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet9 = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet10 = new HashSet<>(1);
                hashSet10.add(new TableInfo.Index("index_article_detail_timestamp", false, Arrays.asList("timestamp")));
                TableInfo tableInfo6 = new TableInfo("article_detail", hashMap6, hashSet9, hashSet10);
                TableInfo read6 = TableInfo.read(_db, "article_detail");
                if (!tableInfo6.equals(read6)) {
                    return new RoomOpenHelper.ValidationResult(false, "article_detail(ch.valneza.unitysdk.data.local.db.model.ArticleDetail).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6);
                }
                HashMap<String, TableInfo.Column> hashMap7 = new HashMap<>(5);
                // metaDataId is not null but has key position 0, while ratingId alone has position
                // 1.
                hashMap7.put("metaDataId", new TableInfo.Column("metaDataId", "TEXT", true, 0, null, 1));
                hashMap7.put("ratingId", new TableInfo.Column("ratingId", "TEXT", true, 1, null, 1));
                hashMap7.put("questionId", new TableInfo.Column("questionId", "TEXT", true, 0, null, 1));
                hashMap7.put("hasVoted", new TableInfo.Column("hasVoted", "INTEGER", true, 0, null, 1));
                hashMap7.put("creationDate", new TableInfo.Column("creationDate", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet11 = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet12 = new HashSet<>(2);
                hashSet12.add(new TableInfo.Index("index_content_rating_ratingId", true, Arrays.asList("ratingId")));
                hashSet12.add(new TableInfo.Index("index_content_rating_metaDataId", false, Arrays.asList("metaDataId")));
                TableInfo tableInfo7 = new TableInfo("content_rating", hashMap7, hashSet11, hashSet12);
                TableInfo read7 = TableInfo.read(_db, "content_rating");
                // The check is inverted for the last table because success can only be reported
                // here, after all seven tables have matched.
                if (tableInfo7.equals(read7)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // The message names the table and the model class it maps to, then the expected
                // and found descriptions.
                return new RoomOpenHelper.ValidationResult(false, "content_rating(ch.valneza.unitysdk.data.local.db.model.ContentRatingDTO).\n Expected:\n" + tableInfo7 + "\n Found:\n" + read7);
            }
        }, "475d6f34efa71f8a117b6c3a5e89d27b", "ce8a52c017940c6fef4fe4fed3fbbff7");
        // The context and name come from the configuration supplied by the caller; the name is
        // passed on unchanged.
        Context context = databaseConfiguration.context;
        String str = databaseConfiguration.name;
        if (context != null) {
            // The two false flags (no-backup directory, data loss on recovery) are passed to the
            // helper Configuration, and the factory named in the database configuration decides
            // which SQLite helper is actually built.
            return databaseConfiguration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, str, roomOpenHelper, false, false));
        }
        // A null context is rejected before any helper is created, so no file is opened.
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    /**
     * Double-checked locking: the unsynchronized read returns quickly once the DAO exists, and the
     * second null check inside the lock makes sure two threads arriving together build only one
     * ArticleDetailDao_Impl.
     */
    @Override // ch.valneza.unitysdk.data.local.db.UnityDatabase
    public ArticleDetailDao articleDetailDao() {
        ArticleDetailDao articleDetailDao;
        if (this._articleDetailDao != null) {
            return this._articleDetailDao;
        }
        synchronized (this) {
            if (this._articleDetailDao == null) {
                this._articleDetailDao = new ArticleDetailDao_Impl(this);
            }
            // The value is copied to a local while still holding the lock, so the method returns
            // the instance that this thread saw or created.
            articleDetailDao = this._articleDetailDao;
        }
        return articleDetailDao;
    }

    /**
     * The getter is named articleLikeDao but returns the ArticleLikesDao built from
     * ArticleLikesDao_Impl; the locking pattern is the same as in articleDetailDao.
     */
    @Override // ch.valneza.unitysdk.data.local.db.UnityDatabase
    public ArticleLikesDao articleLikeDao() {
        ArticleLikesDao articleLikesDao;
        if (this._articleLikesDao != null) {
            return this._articleLikesDao;
        }
        synchronized (this) {
            if (this._articleLikesDao == null) {
                this._articleLikesDao = new ArticleLikesDao_Impl(this);
            }
            articleLikesDao = this._articleLikesDao;
        }
        return articleLikesDao;
    }

    /**
     * articleRatingDao returns the ContentRatingDao, whose field is _contentRatingDao; the
     * content_rating table is the one it works on by its name.
     */
    @Override // ch.valneza.unitysdk.data.local.db.UnityDatabase
    public ContentRatingDao articleRatingDao() {
        ContentRatingDao contentRatingDao;
        if (this._contentRatingDao != null) {
            return this._contentRatingDao;
        }
        synchronized (this) {
            if (this._contentRatingDao == null) {
                this._contentRatingDao = new ContentRatingDao_Impl(this);
            }
            contentRatingDao = this._contentRatingDao;
        }
        return contentRatingDao;
    }

    /**
     * Built once under the lock like the other getters; the same instance is returned on every
     * later call.
     */
    @Override // ch.valneza.unitysdk.data.local.db.UnityDatabase
    public ArticleStateDao articleStateDao() {
        ArticleStateDao articleStateDao;
        if (this._articleStateDao != null) {
            return this._articleStateDao;
        }
        synchronized (this) {
            if (this._articleStateDao == null) {
                this._articleStateDao = new ArticleStateDao_Impl(this);
            }
            articleStateDao = this._articleStateDao;
        }
        return articleStateDao;
    }

    /**
     * Shares the lock on this with every other DAO getter, so first calls to different getters
     * wait for one another but never block once the fields are set.
     */
    @Override // ch.valneza.unitysdk.data.local.db.UnityDatabase
    public CacheDao cacheDao() {
        CacheDao cacheDao;
        if (this._cacheDao != null) {
            return this._cacheDao;
        }
        synchronized (this) {
            if (this._cacheDao == null) {
                this._cacheDao = new CacheDao_Impl(this);
            }
            cacheDao = this._cacheDao;
        }
        return cacheDao;
    }

    /**
     * The getter is named commentsLikeDao and returns the CommentLikesDao built from
     * CommentLikesDao_Impl, created at most once.
     */
    @Override // ch.valneza.unitysdk.data.local.db.UnityDatabase
    public CommentLikesDao commentsLikeDao() {
        CommentLikesDao commentLikesDao;
        if (this._commentLikesDao != null) {
            return this._commentLikesDao;
        }
        synchronized (this) {
            if (this._commentLikesDao == null) {
                this._commentLikesDao = new CommentLikesDao_Impl(this);
            }
            commentLikesDao = this._commentLikesDao;
        }
        return commentLikesDao;
    }

    /**
     * As with the other getters, a null field means the DAO has not yet been built, and it is
     * never reset to null once set.
     */
    @Override // ch.valneza.unitysdk.data.local.db.UnityDatabase
    public CommunityDao communityDao() {
        CommunityDao communityDao;
        if (this._communityDao != null) {
            return this._communityDao;
        }
        synchronized (this) {
            if (this._communityDao == null) {
                this._communityDao = new CommunityDao_Impl(this);
            }
            communityDao = this._communityDao;
        }
        return communityDao;
    }
}
