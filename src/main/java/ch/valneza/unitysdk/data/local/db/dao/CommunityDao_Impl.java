/*
 * Reads and writes rows of the SQLite `community` table through Room, mapping each row to a
 * CommunityDataDTO whose nine columns are all stored and read as strings. Every insert goes
 * through one shared insertion adapter that uses INSERT OR REPLACE, and deletion reuses one shared
 * prepared statement. Reads build a RoomSQLiteQuery, bind its parameters on the caller's thread,
 * then map cursor rows to DTOs by column name. Suspending methods hand their work to
 * CoroutinesRoom.execute and finish through the continuation. The two Flow methods re-run their
 * query each time Room reports the `community` table changed, and every write runs inside a
 * transaction that rolls back if it throws.
 */
package ch.valneza.unitysdk.data.local.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

import ch.valneza.unitysdk.data.local.db.model.CommunityDataDTO;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

public final class CommunityDao_Impl extends CommunityDao {
    /**
     * Shared by all methods: every transaction, query and invalidation-driven Flow goes through
     * this database.
     */
    private final RoomDatabase __db;
    /**
     * Used by the single-item, list and blocking insert paths alike, so they all write with the
     * same conflict rule and binding order.
     */
    private final EntityInsertionAdapter<CommunityDataDTO> __insertionAdapterOfCommunityDataDTO;
    /**
     * Compiled once and handed out through acquire/release. Each acquire must be paired with a
     * release, or later deletes cannot reuse the statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByCategory;

    public CommunityDao_Impl(final RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfCommunityDataDTO = new EntityInsertionAdapter<CommunityDataDTO>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that clashes with the table's key or a unique constraint
                // is overwritten rather than failing the insert. The column order here fixes the
                // placeholder positions 1 to 9 used in bind below.
                return "INSERT OR REPLACE INTO `community` (`articleId`,`categoryId`,`likes`,`shares`,`bookmarks`,`reads`,`views`,`comments`,`contentRatings`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final CommunityDataDTO value) {
                // Placeholders are 1-based and follow the column list above: articleId is 1 and
                // contentRatings is 9. A null getter value is written as SQL NULL rather than
                // skipped, so every placeholder is always bound.
                if (value.getArticleId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getArticleId());
                }
                if (value.getCategoryId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCategoryId());
                }
                if (value.getLikes() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getLikes());
                }
                if (value.getShares() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getShares());
                }
                if (value.getBookmarks() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getBookmarks());
                }
                if (value.getReads() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getReads());
                }
                if (value.getViews() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getViews());
                }
                if (value.getComments() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getComments());
                }
                if (value.getContentRatings() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getContentRatings());
                }
            }
        };
        // Only the category is bound per call; the SQL text stays fixed, so the compiled statement
        // can be reused across deletes.
        this.__preparedStmtOfDeleteByCategory = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM community WHERE categoryId = ?";
            }
        };
    }

    @Override
    public Object insert(final CommunityDataDTO items, final Continuation<? super Unit> continuation) {
        // Passing true asks Room to run the callable as a transactional write off the caller's
        // thread. The suspending call resumes with Unit once the commit or rollback is done.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The transaction makes the replace-insert atomic. If the adapter throws,
                // setTransactionSuccessful is skipped and endTransaction rolls the change back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfCommunityDataDTO.insert(items);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                return Unit.INSTANCE;
            }
        }, continuation);
    }

    @Override
    public Object deleteByCategory(final String category, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Binding happens inside the callable, after acquire, so two concurrent deletes
                // never bind into the same shared statement object at once.
                final SupportSQLiteStatement statement = __preparedStmtOfDeleteByCategory.acquire();
                // Binding NULL gives `categoryId = NULL`, which is never true in SQL, so a null
                // category deletes nothing rather than removing rows whose category is NULL.
                if (category == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, category);
                }
                __db.beginTransaction();
                try {
                    // The affected-row count is discarded; callers only learn whether the delete
                    // threw.
                    statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // The release sits after endTransaction, in the finally block, so the
                    // statement is returned whether the delete succeeds or throws.
                    __preparedStmtOfDeleteByCategory.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object get(final String categoryId, final List<String> articleIds, final Continuation<? super List<CommunityDataDTO>> continuation) {
        // The SQL is assembled per call because the IN list needs one placeholder per article id.
        // For example, three ids give `... categoryId = ? and articleId IN (?,?,?)`.
        final StringBuilder builder = new StringBuilder();
        builder.append("SELECT ");
        builder.append("*");
        builder.append(" FROM community WHERE categoryId = ");
        builder.append("?");
        builder.append(" and articleId IN (");
        final int size = articleIds.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        // The argument count is size + 1 because the category takes slot 1 ahead of the ids. With
        // three ids the query has four bind slots.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(builder.toString(), size + 1);
        if (categoryId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, categoryId);
        }
        // Ids fill slots from 2 upward in list order. With ids [a, b, c], a goes to 2, b to 3 and
        // c to 4, matching the placeholders appended above.
        int index = 2;
        for (final String articleId : articleIds) {
            if (articleId == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, articleId);
            }
            ++index;
        }
        // false means no transaction is opened for this read-only query. Parameters were already
        // bound on the calling thread before the callable runs.
        return CoroutinesRoom.execute(this.__db, false, new Callable<List<CommunityDataDTO>>() {
            @Override
            public List<CommunityDataDTO> call() throws Exception {
                final Cursor cursor = DBUtil.query(CommunityDao_Impl.this.__db, statement, false, null);
                try {
                    // Columns are looked up by name because the query selects *, so the code does
                    // not rely on the table's column order. A missing column throws instead of
                    // reading the wrong field.
                    final int articleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleId");
                    final int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    final int likesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likes");
                    final int sharesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shares");
                    final int bookmarksIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarks");
                    final int readsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reads");
                    final int viewsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "views");
                    final int commentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comments");
                    final int contentRatingsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentRatings");
                    // Presized to the row count so the list does not regrow while rows are copied.
                    // Rows come back in whatever order SQLite returns them, not in the order of
                    // articleIds.
                    final ArrayList<CommunityDataDTO> list = new ArrayList<CommunityDataDTO>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(new CommunityDataDTO(cursor.getString(articleIdIndex), cursor.getString(categoryIdIndex), cursor.getString(likesIndex), cursor.getString(sharesIndex), cursor.getString(bookmarksIndex), cursor.getString(readsIndex), cursor.getString(viewsIndex), cursor.getString(commentsIndex), cursor.getString(contentRatingsIndex)));
                    }
                    return list;
                } finally {
                    cursor.close();
                    // This query object is used once, so it is released together with the cursor
                    // even when mapping throws.
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<CommunityDataDTO> getFlow(final String articleId) {
        // Bound once here and kept for the Flow's lifetime; every re-query reuses these same bound
        // arguments.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM community WHERE community.articleId = ?", 1);
        if (articleId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, articleId);
        }
        // Room re-runs this callable whenever a write touches the `community` table, including
        // writes to unrelated articles. The Flow then emits the new result, which is null while no
        // row matches.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"community"}, new Callable<CommunityDataDTO>() {
            @Override
            public CommunityDataDTO call() throws Exception {
                final Cursor cursor = DBUtil.query(CommunityDao_Impl.this.__db, statement, false, null);
                CommunityDataDTO communityDataDTO = null;
                try {
                    final int articleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleId");
                    final int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    final int likesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likes");
                    final int sharesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shares");
                    final int bookmarksIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarks");
                    final int readsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reads");
                    final int viewsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "views");
                    final int commentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comments");
                    final int contentRatingsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentRatings");
                    // Only the first row is mapped. Should several rows share the articleId, the
                    // rest are ignored, and which one comes first is up to SQLite.
                    if (cursor.moveToFirst()) {
                        communityDataDTO = new CommunityDataDTO(cursor.getString(articleIdIndex), cursor.getString(categoryIdIndex), cursor.getString(likesIndex), cursor.getString(sharesIndex), cursor.getString(bookmarksIndex), cursor.getString(readsIndex), cursor.getString(viewsIndex), cursor.getString(commentsIndex), cursor.getString(contentRatingsIndex));
                    }
                    return communityDataDTO;
                } finally {
                    cursor.close();
                }
            }

            // The query is reused on every emission, so it is only released once the callable is collected.
            @Override
            public void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public Flow<List<CommunityDataDTO>> getFlowList(final String categoryId) {
        // Unlike getCommunitiesForCategory, rows with a NULL articleId are filtered out here, so
        // the two methods can return different rows for the same category.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM community WHERE community.categoryId = ? AND articleId IS NOT NULL", 1);
        if (categoryId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, categoryId);
        }
        // Emits a fresh list on each invalidation of `community`; an empty list, not null, means
        // no matching rows.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"community"}, new Callable<List<CommunityDataDTO>>() {
            @Override
            public List<CommunityDataDTO> call() throws Exception {
                final Cursor cursor = DBUtil.query(CommunityDao_Impl.this.__db, statement, false, null);
                try {
                    final int articleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleId");
                    final int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    final int likesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likes");
                    final int sharesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shares");
                    final int bookmarksIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarks");
                    final int readsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reads");
                    final int viewsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "views");
                    final int commentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comments");
                    final int contentRatingsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentRatings");
                    final ArrayList<CommunityDataDTO> list = new ArrayList<CommunityDataDTO>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(new CommunityDataDTO(cursor.getString(articleIdIndex), cursor.getString(categoryIdIndex), cursor.getString(likesIndex), cursor.getString(sharesIndex), cursor.getString(bookmarksIndex), cursor.getString(readsIndex), cursor.getString(viewsIndex), cursor.getString(commentsIndex), cursor.getString(contentRatingsIndex)));
                    }
                    return list;
                } finally {
                    // Only the cursor is closed per emission; the query must stay alive for later
                    // re-runs and is released in finalize instead.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public void insertItem(final CommunityDataDTO item) {
        // A blocking variant: it runs on the caller's thread and fails fast if called from inside
        // a suspending Room transaction, where blocking could deadlock.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfCommunityDataDTO.insert(item);
            // Same commit-or-rollback pattern as the suspending insert, but without a coroutine,
            // so the caller waits for the write to finish.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Object insert(final List<? extends CommunityDataDTO> items, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The whole list is written in one transaction: if any item fails, none of the
                    // list's rows are kept. An empty list commits without changing anything.
                    __insertionAdapterOfCommunityDataDTO.insert(items);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                return Unit.INSTANCE;
            }
        }, continuation);
    }

    @Override
    public Object get(final String articleId, final Continuation<? super CommunityDataDTO> continuation) {
        // Same query and mapping as getFlow, but evaluated once; the continuation resumes with
        // null when no row has this articleId.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM community WHERE community.articleId = ?", 1);
        if (articleId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, articleId);
        }
        return CoroutinesRoom.execute(this.__db, false, new Callable<CommunityDataDTO>() {
            @Override
            public CommunityDataDTO call() throws Exception {
                final Cursor cursor = DBUtil.query(CommunityDao_Impl.this.__db, statement, false, null);
                CommunityDataDTO communityDataDTO = null;
                try {
                    final int articleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleId");
                    final int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    final int likesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likes");
                    final int sharesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shares");
                    final int bookmarksIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarks");
                    final int readsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reads");
                    final int viewsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "views");
                    final int commentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comments");
                    final int contentRatingsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentRatings");
                    if (cursor.moveToFirst()) {
                        communityDataDTO = new CommunityDataDTO(cursor.getString(articleIdIndex), cursor.getString(categoryIdIndex), cursor.getString(likesIndex), cursor.getString(sharesIndex), cursor.getString(bookmarksIndex), cursor.getString(readsIndex), cursor.getString(viewsIndex), cursor.getString(commentsIndex), cursor.getString(contentRatingsIndex));
                    }
                    return communityDataDTO;
                } finally {
                    cursor.close();
                    // Released after the single read, unlike the Flow version, which keeps its
                    // query for re-runs.
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getCommunitiesForCategory(final String categoryId, final Continuation<? super List<CommunityDataDTO>> continuation) {
        // Returns every row for the category, including rows whose articleId is NULL. A null
        // categoryId matches nothing and yields an empty list.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM community WHERE categoryId = ?", 1);
        if (categoryId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, categoryId);
        }
        return CoroutinesRoom.execute(this.__db, false, new Callable<List<CommunityDataDTO>>() {
            @Override
            public List<CommunityDataDTO> call() throws Exception {
                final Cursor cursor = DBUtil.query(CommunityDao_Impl.this.__db, statement, false, null);
                try {
                    final int articleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleId");
                    final int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    final int likesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likes");
                    final int sharesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shares");
                    final int bookmarksIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarks");
                    final int readsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reads");
                    final int viewsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "views");
                    final int commentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comments");
                    final int contentRatingsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentRatings");
                    // Like the other list readers, each row maps column-for-column into a new DTO,
                    // with NULL columns coming back as null strings.
                    final ArrayList<CommunityDataDTO> list = new ArrayList<CommunityDataDTO>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(new CommunityDataDTO(cursor.getString(articleIdIndex), cursor.getString(categoryIdIndex), cursor.getString(likesIndex), cursor.getString(sharesIndex), cursor.getString(bookmarksIndex), cursor.getString(readsIndex), cursor.getString(viewsIndex), cursor.getString(commentsIndex), cursor.getString(contentRatingsIndex)));
                    }
                    return list;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }
}
