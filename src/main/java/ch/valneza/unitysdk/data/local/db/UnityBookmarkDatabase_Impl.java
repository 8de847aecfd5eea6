package ch.valneza.unitysdk.data.local.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import c.w.h_2;
import c.w.j_2;
import c.w.t.d_2;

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
  // Volatile so the unlocked null check in the DAO getters sees a fully published instance.
  private volatile BookmarkDao _bookmarkDao;

  private volatile BookmarkDetailsDao _bookmarkDetailsDao;

  @Override
  public c.y.a.c_2 createOpenHelper(c.w.b_2 configuration) {
    // The 2 is the schema version; changing the table definitions below without raising it makes
    // onValidateSchema fail on existing databases.
    final j_2 _openCallback = new j_2(configuration, new j_2.a(2) {
      @Override
      public void createAllTables(c.y.a.b_2 _db) {
        ((c.y.a.g.a) _db).b.execSQL("CREATE TABLE IF NOT EXISTS `bookmarks` (`articleId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `imageUrl` TEXT, `keyword` TEXT NOT NULL, `title` TEXT NOT NULL, `isPremium` INTEGER, `type` TEXT, `url` TEXT, `openInNewWindow` INTEGER, PRIMARY KEY(`articleId`))");
        ((c.y.a.g.a) _db).b.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_bookmarks_articleId` ON `bookmarks` (`articleId`)");
        ((c.y.a.g.a) _db).b.execSQL("CREATE INDEX IF NOT EXISTS `index_bookmarks_createdAt` ON `bookmarks` (`createdAt`)");
        ((c.y.a.g.a) _db).b.execSQL("CREATE TABLE IF NOT EXISTS `article_detail` (`id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `contentUpdated` TEXT, `categoryId` TEXT, `detail` TEXT, PRIMARY KEY(`id`))");
        ((c.y.a.g.a) _db).b.execSQL("CREATE INDEX IF NOT EXISTS `index_article_detail_timestamp` ON `article_detail` (`timestamp`)");
        ((c.y.a.g.a) _db).b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((c.y.a.g.a) _db).b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '72d3c236a4b5f32ca57d50595c77d085')");
      }

      @Override
      public void dropAllTables(c.y.a.b_2 _db) {
        ((c.y.a.g.a) _db).b.execSQL("DROP TABLE IF EXISTS `bookmarks`");
        ((c.y.a.g.a) _db).b.execSQL("DROP TABLE IF EXISTS `article_detail`");
        // Callbacks are only null-checked here; none of them is run when tables are dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(c.y.a.b_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(c.y.a.b_2 _db) {
        // Stored before the callbacks run so that any database access they make goes through the
        // open connection.
        mDatabase = _db;
        // Invalidation tracking must start before the callbacks, so that changes they make are
        // observed.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(c.y.a.b_2 _db) {
        c.w.t.b_2.a(_db);
      }

      @Override
      public void onPostMigrate(c.y.a.b_2 _db) {
      }

      @Override
      public j_2.b_2 onValidateSchema(c.y.a.b_2 _db) {
        // Each entry must mirror the CREATE TABLE text exactly, including nullability and primary
        // key position; any mismatch makes validation fail.
        final HashMap<String, d_2.a> _columnsBookmarks = new HashMap<String, d_2.a>(9);
        _columnsBookmarks.put("articleId", new d_2.a("articleId", "TEXT", true, 1, null, 1));
        _columnsBookmarks.put("createdAt", new d_2.a("createdAt", "INTEGER", true, 0, null, 1));
        _columnsBookmarks.put("imageUrl", new d_2.a("imageUrl", "TEXT", false, 0, null, 1));
        _columnsBookmarks.put("keyword", new d_2.a("keyword", "TEXT", true, 0, null, 1));
        _columnsBookmarks.put("title", new d_2.a("title", "TEXT", true, 0, null, 1));
        _columnsBookmarks.put("isPremium", new d_2.a("isPremium", "INTEGER", false, 0, null, 1));
        _columnsBookmarks.put("type", new d_2.a("type", "TEXT", false, 0, null, 1));
        _columnsBookmarks.put("url", new d_2.a("url", "TEXT", false, 0, null, 1));
        _columnsBookmarks.put("openInNewWindow", new d_2.a("openInNewWindow", "INTEGER", false, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysBookmarks = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesBookmarks = new HashSet<d_2.d_3>(2);
        // Index names and uniqueness must match the CREATE INDEX statements in createAllTables.
        _indicesBookmarks.add(new d_2.d_3("index_bookmarks_articleId", true, Arrays.asList("articleId")));
        _indicesBookmarks.add(new d_2.d_3("index_bookmarks_createdAt", false, Arrays.asList("createdAt")));
        final d_2 _infoBookmarks = new d_2("bookmarks", _columnsBookmarks, _foreignKeysBookmarks, _indicesBookmarks);
        final d_2 _existingBookmarks = d_2.a(_db, "bookmarks");
        // Returning failure stops the open with a message listing expected and found schema; the
        // second table is not checked.
        if (! _infoBookmarks.equals(_existingBookmarks)) {
          return new j_2.b_2(false, "bookmarks(ch.valneza.unitysdk.data.local.db.model.BookmarkItem).\n"
                  + " Expected:\n" + _infoBookmarks + "\n"
                  + " Found:\n" + _existingBookmarks);
        }
        final HashMap<String, d_2.a> _columnsArticleDetail = new HashMap<String, d_2.a>(5);
        _columnsArticleDetail.put("id", new d_2.a("id", "TEXT", true, 1, null, 1));
        _columnsArticleDetail.put("timestamp", new d_2.a("timestamp", "INTEGER", true, 0, null, 1));
        _columnsArticleDetail.put("contentUpdated", new d_2.a("contentUpdated", "TEXT", false, 0, null, 1));
        _columnsArticleDetail.put("categoryId", new d_2.a("categoryId", "TEXT", false, 0, null, 1));
        _columnsArticleDetail.put("detail", new d_2.a("detail", "TEXT", false, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysArticleDetail = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesArticleDetail = new HashSet<d_2.d_3>(1);
        _indicesArticleDetail.add(new d_2.d_3("index_article_detail_timestamp", false, Arrays.asList("timestamp")));
        final d_2 _infoArticleDetail = new d_2("article_detail", _columnsArticleDetail, _foreignKeysArticleDetail, _indicesArticleDetail);
        final d_2 _existingArticleDetail = d_2.a(_db, "article_detail");
        if (! _infoArticleDetail.equals(_existingArticleDetail)) {
          return new j_2.b_2(false, "article_detail(ch.valneza.unitysdk.data.local.db.model.ArticleDetail).\n"
                  + " Expected:\n" + _infoArticleDetail + "\n"
                  + " Found:\n" + _existingArticleDetail);
        }
        // Reached only when both tables match their expected definitions.
        return new j_2.b_2(true, null);
      }
    }, "72d3c236a4b5f32ca57d50595c77d085", "787ce64abae748f845555dd46321d6d6");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // Checked after the callback is built but before the helper, so a missing context fails before
    // any file is opened.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final c.y.a.c_2.b_2 _sqliteConfig = new c.y.a.c_2.b_2(_context, _name, _openCallback, false);
    return configuration.a.a(_sqliteConfig);
  }

  @Override
  public h_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new h_2(this, _shadowTablesMap, _viewTables, "bookmarks","article_detail");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, as deleting every row can block.
    super.assertNotMainThread();
    final c.y.a.b_2 _db = super.getOpenHelper().O();
    try {
      // Both deletes run in one transaction, so either both tables are emptied or neither.
      super.beginTransaction();
      ((c.y.a.g.a) _db).b.execSQL("DELETE FROM `bookmarks`");
      ((c.y.a.g.a) _db).b.execSQL("DELETE FROM `article_detail`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a delete throws; the checkpoint and VACUUM then reclaim file space after the
      // transaction ends.
      super.endTransaction();
      ((c.y.a.g.a) _db).d(new c.y.a.a("PRAGMA wal_checkpoint(FULL)")).close();
      // VACUUM cannot run inside a transaction, so it is skipped when one is still open on this
      // connection.
      if (!((c.y.a.g.a) _db).b()) {
        ((c.y.a.g.a) _db).b.execSQL("VACUUM");
      }
    }
  }

  @Override
  public BookmarkDao bookmarkDao() {
    // Fast path without locking once the DAO exists; the second check under the lock makes sure
    // only one instance is ever created.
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
    // Same double-checked creation as bookmarkDao, guarded by the same lock on this database.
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
