/*
 * Defines the on-disk SQLite schema for the bookmarks and article_detail tables and hands out
 * their data-access objects. createOpenHelper wraps a delegate that creates, drops, opens and
 * validates that schema at version 2, then asks the configured factory for the underlying helper.
 * createInvalidationTracker watches both tables for changes. clearAllTables empties both tables in
 * one transaction. Each DAO getter lazily creates one instance bound to this database and reuses
 * it.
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

import ch.valneza.unitysdk.data.local.db.dao.BookmarkDao;
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDao_Impl;
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDetailsDao;
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDetailsDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UnityBookmarkDatabase_Impl extends UnityBookmarkDatabase {
  // Volatile so that the unsynchronized first read in the getter sees a fully built DAO once
  // another thread has set it inside the synchronized block.
  private volatile BookmarkDao _bookmarkDao;

  private volatile BookmarkDetailsDao _bookmarkDetailsDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 is the schema version. The first trailing string is the identity hash, the same
    // value written into room_master_table below; the second is the legacy hash.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // articleId is the primary key and also has a unique index. The columns without NOT NULL
        // must stay nullable here and in the matching onValidateSchema entries, or validation
        // fails on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarks` (`articleId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `imageUrl` TEXT, `keyword` TEXT NOT NULL, `title` TEXT NOT NULL, `isPremium` INTEGER, `type` TEXT, `url` TEXT, `openInNewWindow` INTEGER, PRIMARY KEY(`articleId`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_bookmarks_articleId` ON `bookmarks` (`articleId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_bookmarks_createdAt` ON `bookmarks` (`createdAt`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article_detail` (`id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `contentUpdated` TEXT, `categoryId` TEXT, `detail` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_detail_timestamp` ON `article_detail` (`timestamp`)");
        // A single fixed row stores the identity hash, so a later open can tell whether the stored
        // schema matches this one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '72d3c236a4b5f32ca57d50595c77d085')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped, and room_master_table is kept. The loop
        // afterwards only checks that each registered callback is non-null and invokes nothing on
        // it.
        _db.execSQL("DROP TABLE IF EXISTS `bookmarks`");
        _db.execSQL("DROP TABLE IF EXISTS `article_detail`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and invalidation tracking is set up before any callback's
        // onOpen runs, so callbacks already see a tracked database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected structure of each table and compares it with what TableInfo.read finds
      // on disk. Column arguments are name, SQL type, not-null, primary-key position (1 for the
      // key, 0 otherwise), default value (none) and a source flag.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsBookmarks = new HashMap<String, TableInfo.Column>(9);
        _columnsBookmarks.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, 1));
        _columnsBookmarks.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsBookmarks.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        _columnsBookmarks.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 0, null, 1));
        _columnsBookmarks.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsBookmarks.put("isPremium", new TableInfo.Column("isPremium", "INTEGER", false, 0, null, 1));
        _columnsBookmarks.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsBookmarks.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsBookmarks.put("openInNewWindow", new TableInfo.Column("openInNewWindow", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmarks = new HashSet<TableInfo.Index>(2);
        _indicesBookmarks.add(new TableInfo.Index("index_bookmarks_articleId", true, Arrays.asList("articleId")));
        _indicesBookmarks.add(new TableInfo.Index("index_bookmarks_createdAt", false, Arrays.asList("createdAt")));
        final TableInfo _infoBookmarks = new TableInfo("bookmarks", _columnsBookmarks, _foreignKeysBookmarks, _indicesBookmarks);
        final TableInfo _existingBookmarks = TableInfo.read(_db, "bookmarks");
        // bookmarks is checked first and the method returns at the first mismatch, so when both
        // tables differ only the bookmarks difference is reported.
        if (! _infoBookmarks.equals(_existingBookmarks)) {
          return new RoomOpenHelper.ValidationResult(false, "bookmarks(ch.valneza.unitysdk.data.local.db.model.BookmarkItem).\n"
                  + " Expected:\n" + _infoBookmarks + "\n"
                  + " Found:\n" + _existingBookmarks);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleDetail = new HashMap<String, TableInfo.Column>(5);
        _columnsArticleDetail.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsArticleDetail.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsArticleDetail.put("contentUpdated", new TableInfo.Column("contentUpdated", "TEXT", false, 0, null, 1));
        _columnsArticleDetail.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
        _columnsArticleDetail.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticleDetail = new HashSet<TableInfo.Index>(1);
        _indicesArticleDetail.add(new TableInfo.Index("index_article_detail_timestamp", false, Arrays.asList("timestamp")));
        final TableInfo _infoArticleDetail = new TableInfo("article_detail", _columnsArticleDetail, _foreignKeysArticleDetail, _indicesArticleDetail);
        final TableInfo _existingArticleDetail = TableInfo.read(_db, "article_detail");
        if (! _infoArticleDetail.equals(_existingArticleDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "article_detail(ch.valneza.unitysdk.data.local.db.model.ArticleDetail).\n"
                  + " Expected:\n" + _infoArticleDetail + "\n"
                  + " Found:\n" + _existingArticleDetail);
        }
        // Reached only when both tables match exactly, including their indices and the absence of
        // foreign keys.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "72d3c236a4b5f32ca57d50595c77d085", "787ce64abae748f845555dd46321d6d6");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The SQLite configuration cannot be built without a context, so a missing one fails here
    // before any helper is created.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty and only the two named
    // tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bookmarks","article_detail");
  }

  @Override
  public void clearAllTables() {
    // Deleting, checkpointing and VACUUM all block on disk I/O, so calls from the main thread are
    // rejected.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `bookmarks`");
      _db.execSQL("DELETE FROM `article_detail`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even if a delete throws, and it rolls back when
      // setTransactionSuccessful was not reached. The WAL checkpoint and the VACUUM attempt follow
      // in either case.
      super.endTransaction();
      _db.query(new SimpleSQLiteQuery("PRAGMA wal_checkpoint(FULL)")).close();
      // SQLite refuses VACUUM inside a transaction, so VACUUM is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public BookmarkDao bookmarkDao() {
    // Double-checked locking: the common path reads the volatile field without locking, and the
    // synchronized re-check means at most one DAO is ever created.
    if (_bookmarkDao != null) {
      return _bookmarkDao;
    } else {
      synchronized(this) {
        if(_bookmarkDao == null) {
          _bookmarkDao = new BookmarkDao_Impl(this);
        }
        return _bookmarkDao;
      }
    }
  }

  @Override
  public BookmarkDetailsDao bookmarkDetailsDao() {
    // This uses the same lazy pattern as bookmarkDao and locks on the same monitor, so creating
    // either DAO briefly blocks creation of the other.
    if (_bookmarkDetailsDao != null) {
      return _bookmarkDetailsDao;
    } else {
      synchronized(this) {
        if(_bookmarkDetailsDao == null) {
          _bookmarkDetailsDao = new BookmarkDetailsDao_Impl(this);
        }
        return _bookmarkDetailsDao;
      }
    }
  }
}
