/*
 * Keeps bookmarked articles in the bookmarks table and serves them to paged lists. A single INSERT
 * OR REPLACE adapter backs the blocking insertItem and both suspending insert overloads, so a key
 * conflict overwrites the stored row. Dates go through Converters as epoch-millisecond Longs, and
 * the two Boolean flags are stored as 1, 0 or NULL. Two DataSource.Factory methods wrap fixed
 * queries in LimitOffsetDataSource pages and turn rows into BookmarkItem with the same conversion;
 * the grouped one also mixes in one header row per local day. isExist and deleteArticleId look up
 * single articles by articleId.
 */
package ch.valneza.unitysdk.data.local.db.dao;

import android.database.Cursor;

import androidx.paging.DataSource;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ch.valneza.unitysdk.data.local.db.converter.Converters;
import ch.valneza.unitysdk.data.local.db.model.BookmarkItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

public final class BookmarkDao_Impl extends BookmarkDao {
    /**
     * Database for every statement, transaction and paged query in this class.
     */
    private final RoomDatabase __db;
    /**
     * Shared by insertItem and both insert overloads, so all three replace on conflict.
     */
    private final EntityInsertionAdapter<BookmarkItem> __insertionAdapterOfBookmarkItem;
    /**
     * Compiled once and reused; each acquire is paired with a release in deleteArticleId.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteArticleId;
    /**
     * Date to Long and back for createdAt when binding and when reading rows.
     */
    private final Converters __converters = new Converters();

    public BookmarkDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfBookmarkItem = new EntityInsertionAdapter<BookmarkItem>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `bookmarks` (`articleId`,`createdAt`,`imageUrl`,`keyword`,`title`,`isPremium`,`type`,`url`,`openInNewWindow`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, BookmarkItem bookmarkItem) {
                // Bind positions 1 to 9 follow the column order in createQuery; each null field is
                // bound as SQL NULL.
                if (bookmarkItem.getArticleId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, bookmarkItem.getArticleId());
                }
                // createdAt is stored as the Long from dateToTimestamp; a null result leaves the
                // column NULL.
                Long dateToTimestamp = BookmarkDao_Impl.this.__converters.dateToTimestamp(bookmarkItem.getCreatedAt());
                if (dateToTimestamp == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindLong(2, dateToTimestamp.longValue());
                }
                if (bookmarkItem.getImageUrl() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, bookmarkItem.getImageUrl());
                }
                if (bookmarkItem.getKeyword() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, bookmarkItem.getKeyword());
                }
                if (bookmarkItem.getTitle() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, bookmarkItem.getTitle());
                }
                Boolean isPremium = bookmarkItem.isPremium();
                Integer num = null;
                // Boolean to integer: TRUE binds 1, FALSE binds 0, null binds NULL, so reads can
                // tell unset from false.
                Integer valueOf = isPremium == null ? null : Integer.valueOf(bookmarkItem.isPremium().booleanValue() ? 1 : 0);
                if (valueOf == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindLong(6, (long) valueOf.intValue());
                }
                if (bookmarkItem.getType() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, bookmarkItem.getType());
                }
                if (bookmarkItem.getUrl() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, bookmarkItem.getUrl());
                }
                // num is reused for openInNewWindow with the same 1, 0 or NULL mapping.
                if (bookmarkItem.getOpenInNewWindow() != null) {
                    num = Integer.valueOf(bookmarkItem.getOpenInNewWindow().booleanValue() ? 1 : 0);
                }
                if (num == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindLong(9, (long) num.intValue());
                }
            }
        };
        this.__preparedStmtOfDeleteArticleId = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM bookmarks WHERE articleId = ?";
            }
        };
    }

    @Override
    public void insertItem(final BookmarkItem bookmarkItem) {
        // Blocking path on the caller's thread; the assert makes Room throw inside a suspending
        // transaction, where blocking could deadlock.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // it back.
            this.__insertionAdapterOfBookmarkItem.insert(bookmarkItem);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Object insert(final List<? extends BookmarkItem> list, Continuation<? super Unit> continuation) {
        // With inTransaction true, the Callable runs on Room's transaction dispatcher and the
        // caller suspends until Unit is returned.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                BookmarkDao_Impl.this.__db.beginTransaction();
                try {
                    // All rows share one transaction: a failure on any keeps none; an empty list
                    // writes nothing and still commits.
                    BookmarkDao_Impl.this.__insertionAdapterOfBookmarkItem.insert(list);
                    BookmarkDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BookmarkDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final BookmarkItem bookmarkItem, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                BookmarkDao_Impl.this.__db.beginTransaction();
                try {
                    // Same as the list overload, for one row.
                    BookmarkDao_Impl.this.__insertionAdapterOfBookmarkItem.insert(bookmarkItem);
                    BookmarkDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BookmarkDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteArticleId(final String articleId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Bound before the transaction; a null articleId binds NULL, and "articleId =
                // NULL" matches no row, so nothing is deleted.
                SupportSQLiteStatement acquire = BookmarkDao_Impl.this.__preparedStmtOfDeleteArticleId.acquire();
                String str = articleId;
                if (str == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, str);
                }
                BookmarkDao_Impl.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    BookmarkDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BookmarkDao_Impl.this.__db.endTransaction();
                    // Released in finally, after endTransaction, so the shared statement is
                    // returned even when the delete throws.
                    BookmarkDao_Impl.this.__preparedStmtOfDeleteArticleId.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public DataSource.Factory<Integer, BookmarkItem> getBookmarksSource() {
        // Newest bookmark first; this one query object is reused by every data source the factory
        // creates.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(" SELECT *FROM bookmarks ORDER BY createdAt DESC", 0);
        return new DataSource.Factory<Integer, BookmarkItem>() {
            @Override
            public LimitOffsetDataSource<BookmarkItem> create() {
                // LimitOffsetDataSource runs the query a page at a time with LIMIT and OFFSET and
                // invalidates itself when the bookmarks table changes; the paging library then
                // asks the factory for a new one.
                return new LimitOffsetDataSource<BookmarkItem>(BookmarkDao_Impl.this.__db, acquire, false, "bookmarks") {

                    @Override
                    public List<BookmarkItem> convertRows(Cursor cursor) {
                        Boolean bool;
                        Boolean bool2;
                        // Indices are looked up by name once per page, so a missing column throws
                        // rather than reading the wrong index.
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "articleId");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "keyword");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "isPremium");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "openInNewWindow");
                        // Sized from the page's cursor count; an empty page gives an empty list.
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String string = cursor.getString(columnIndexOrThrow);
                            Long l = null;
                            // A NULL createdAt is passed to fromTimestamp as null instead of being
                            // read as 0.
                            if (!cursor.isNull(columnIndexOrThrow2)) {
                                l = Long.valueOf(cursor.getLong(columnIndexOrThrow2));
                            }
                            Date fromTimestamp = BookmarkDao_Impl.this.__converters.fromTimestamp(l);
                            String string2 = cursor.getString(columnIndexOrThrow3);
                            String string3 = cursor.getString(columnIndexOrThrow4);
                            String string4 = cursor.getString(columnIndexOrThrow5);
                            Integer num = null;
                            // isPremium: NULL stays null, 0 becomes false and any other integer
                            // becomes true, e.g. 1 gives true.
                            if (!cursor.isNull(columnIndexOrThrow6)) {
                                num = Integer.valueOf(cursor.getInt(columnIndexOrThrow6));
                            }
                            if (num == null) {
                                bool = null;
                            } else {
                                bool = Boolean.valueOf(num.intValue() != 0);
                            }
                            String string5 = cursor.getString(columnIndexOrThrow7);
                            String string6 = cursor.getString(columnIndexOrThrow8);
                            Integer num2 = null;
                            // openInNewWindow uses the same NULL, 0, non-zero mapping as
                            // isPremium.
                            if (!cursor.isNull(columnIndexOrThrow9)) {
                                num2 = Integer.valueOf(cursor.getInt(columnIndexOrThrow9));
                            }
                            if (num2 == null) {
                                bool2 = null;
                            } else {
                                bool2 = Boolean.valueOf(num2.intValue() != 0);
                            }
                            // Constructor order matches the column order of the insert statement.
                            arrayList.add(new BookmarkItem(string, fromTimestamp, string2, string3, string4, bool, string5, string6, bool2));
                        }
                        return arrayList;
                    }
                };
            }
        };
    }

    // One header row per local day is merged into the bookmarks; both are sorted newest first.
    @Override
    public DataSource.Factory<Integer, BookmarkItem> getBookmarksGroupedSource() {
        // Grouping uses createdAt/1000 as Unix seconds in local time, so the key is the local
        // calendar day. With max() in the query, SQLite takes the bare columns of a header row
        // from that day's newest bookmark, and orderTitle is its createdAt plus 1. Example:
        // bookmarks at 1000 and 5000 on the same day give header (createdAt 5000, orderTitle
        // 5001), then bookmark (5000, 5000), then bookmark (1000, 1000), so each header sits just
        // above its day's newest entry. orderTitle is never read by convertRows.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("\n          SELECT 'HEADER_DATE_ITEM' as articleId, \n          createdAt, \n          '' as imageUrl, \n          '' as keyword,\n          '' as title,\n          isPremium,\n          type, \n          url, \n          openInNewWindow,\n          max(createdAt + 1) as orderTitle\n            FROM bookmarks \n            GROUP BY strftime('%Y%m%d', datetime(createdAt/1000, 'unixepoch', 'localtime'))\n            \n          UNION \n            SELECT articleId, createdAt, imageUrl, \n                   keyword, title, isPremium, type, url, openInNewWindow,\n                   createdAt as orderTitle \n              FROM bookmarks\n              \n          ORDER BY createdAt DESC, orderTitle DESC\n        ", 0);
        return new DataSource.Factory<Integer, BookmarkItem>() {
            @Override
            public LimitOffsetDataSource<BookmarkItem> create() {
                // Same paging behaviour as getBookmarksSource, invalidated by changes to
                // bookmarks.
                return new LimitOffsetDataSource<BookmarkItem>(BookmarkDao_Impl.this.__db, acquire, false, "bookmarks") {

                    @Override
                    public List<BookmarkItem> convertRows(Cursor cursor) {
                        Boolean bool;
                        Boolean bool2;
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "articleId");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "keyword");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "isPremium");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "openInNewWindow");
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // Header rows come through as BookmarkItem with articleId
                            // HEADER_DATE_ITEM, empty imageUrl, keyword and title, and the
                            // createdAt of their day's newest bookmark.
                            String string = cursor.getString(columnIndexOrThrow);
                            Long l = null;
                            if (!cursor.isNull(columnIndexOrThrow2)) {
                                l = Long.valueOf(cursor.getLong(columnIndexOrThrow2));
                            }
                            Date fromTimestamp = BookmarkDao_Impl.this.__converters.fromTimestamp(l);
                            String string2 = cursor.getString(columnIndexOrThrow3);
                            String string3 = cursor.getString(columnIndexOrThrow4);
                            String string4 = cursor.getString(columnIndexOrThrow5);
                            Integer num = null;
                            // Same 1, 0 or NULL to Boolean mapping as the ungrouped source,
                            // applied to header rows too.
                            if (!cursor.isNull(columnIndexOrThrow6)) {
                                num = Integer.valueOf(cursor.getInt(columnIndexOrThrow6));
                            }
                            if (num == null) {
                                bool = null;
                            } else {
                                bool = Boolean.valueOf(num.intValue() != 0);
                            }
                            String string5 = cursor.getString(columnIndexOrThrow7);
                            String string6 = cursor.getString(columnIndexOrThrow8);
                            Integer num2 = null;
                            if (!cursor.isNull(columnIndexOrThrow9)) {
                                num2 = Integer.valueOf(cursor.getInt(columnIndexOrThrow9));
                            }
                            if (num2 == null) {
                                bool2 = null;
                            } else {
                                bool2 = Boolean.valueOf(num2.intValue() != 0);
                            }
                            // Headers and bookmarks are built the same way, so telling them apart
                            // depends on articleId alone.
                            arrayList.add(new BookmarkItem(string, fromTimestamp, string2, string3, string4, bool, string5, string6, bool2));
                        }
                        return arrayList;
                    }
                };
            }
        };
    }

    @Override
    public Object isExist(final String articleId, Continuation<? super Integer> continuation) {
        // Selects the literal 1 and stops at the first match, so no bookmark columns are read.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT 1 FROM bookmarks WHERE articleId = ? LIMIT 1", 1);
        if (articleId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, articleId);
        }
        return CoroutinesRoom.execute(this.__db, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Integer num;
                Cursor query = DBUtil.query(BookmarkDao_Impl.this.__db, acquire, false, null);
                try {
                    if (query.moveToFirst()) {
                        // The selected value is the constant 1, so a found row yields 1.
                        if (!query.isNull(0)) {
                            num = Integer.valueOf(query.getInt(0));
                            return num;
                        }
                    }
                    // No matching row yields null, not 0, so callers must treat null as absent.
                    num = null;
                    return num;
                } finally {
                    query.close();
                    // One-shot query, released right after the cursor closes.
                    acquire.release();
                }
            }
        }, continuation);
    }
}
