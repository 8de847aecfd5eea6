/*
 * Stores and reads per-article read state in the article_state table, one row per id with an
 * optional readAt Instant that Converters turns into a Long column and back. Writes use two
 * insertion adapters: both suspending insert overloads replace an existing row, while the blocking
 * insertItem leaves an existing row untouched. Deletes reuse shared prepared statements that are
 * acquired, bound, run inside a transaction and then released. Reads either run once in a
 * coroutine (get) or are wrapped in Flows that Room re-runs after each change to article_state,
 * mapping every cursor row back into an ArticleState.
 */
package ch.valneza.unitysdk.data.local.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ch.valneza.unitysdk.data.local.db.converter.Converters;
import ch.valneza.unitysdk.data.local.db.model.ArticleState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

public final class ArticleStateDao_Impl extends ArticleStateDao {
    /**
     * Database that every statement and transaction here runs against; the constructor builds both
     * adapters and both shared statements on it.
     */
    private final RoomDatabase __db;
    /**
     * Replace-on-conflict adapter, used by both suspending insert overloads.
     */
    private final EntityInsertionAdapter<ArticleState> __insertionAdapterOfArticleState;
    /**
     * Ignore-on-conflict adapter, used only by insertItem.
     */
    private final EntityInsertionAdapter<ArticleState> __insertionAdapterOfArticleState_1;
    /**
     * Shared statements are compiled once and handed out by acquire; each caller must release what
     * it acquired, or later callers get a fresh statement each time.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;
    /**
     * Used in both directions: Instant to Long when binding, Long to Instant when reading rows.
     */
    private final Converters __converters = new Converters();


    public ArticleStateDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfArticleState = new EntityInsertionAdapter<ArticleState>(roomDatabase) {

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `article_state` (`id`,`readAt`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ArticleState articleState) {
                // Bind positions follow the column list in createQuery: 1 is id, 2 is readAt; a
                // null field is bound as SQL NULL rather than skipped.
                if (articleState.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, articleState.getId());
                }
                // A null readAt, or any value the converter maps to null, leaves the readAt column
                // NULL.
                Long fromInstant = ArticleStateDao_Impl.this.__converters.fromInstant(articleState.getReadAt());
                if (fromInstant == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, fromInstant.longValue());
                }
            }
        };
        // OR IGNORE keeps the existing row, and its readAt, when the id is already stored.
        this.__insertionAdapterOfArticleState_1 = new EntityInsertionAdapter<ArticleState>(roomDatabase) {

            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `article_state` (`id`,`readAt`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ArticleState articleState) {
                if (articleState.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, articleState.getId());
                }
                Long fromInstant = ArticleStateDao_Impl.this.__converters.fromInstant(articleState.getReadAt());
                if (fromInstant == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, fromInstant.longValue());
                }
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM article_state WHERE id = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM article_state";
            }
        };
    }

    @Override
    public void insertItem(final ArticleState articleState) {
        // Blocking path that runs on the caller's thread; the assert makes Room throw if this is
        // called inside a suspending transaction, where a blocking call could deadlock.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the write back.
            this.__insertionAdapterOfArticleState_1.insert(articleState);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Object insert(final List<? extends ArticleState> list, Continuation<? super Unit> continuation) {
        // With inTransaction true, Room runs the Callable on its transaction dispatcher and the
        // caller suspends until it returns Unit.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {

                ArticleStateDao_Impl.this.__db.beginTransaction();
                try {
                    // The whole list goes into one transaction, so a failure on any row keeps none
                    // of them; an empty list writes nothing and still commits.
                    ArticleStateDao_Impl.this.__insertionAdapterOfArticleState.insert(list);
                    ArticleStateDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ArticleStateDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final ArticleState articles, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {

                ArticleStateDao_Impl.this.__db.beginTransaction();
                try {
                    // Same flow as the list overload, for a single row.
                    ArticleStateDao_Impl.this.__insertionAdapterOfArticleState.insert(articles);
                    ArticleStateDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ArticleStateDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteById(final String id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The id is bound before the transaction starts; a null id binds NULL, and since
                // "id = NULL" is never true in SQL, nothing is deleted.
                SupportSQLiteStatement acquire = ArticleStateDao_Impl.this.__preparedStmtOfDeleteById.acquire();
                String str = id;
                if (str == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, str);
                }
                ArticleStateDao_Impl.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    ArticleStateDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ArticleStateDao_Impl.this.__db.endTransaction();
                    // Released after endTransaction in the finally block so the shared statement
                    // is returned even when the delete fails.
                    ArticleStateDao_Impl.this.__preparedStmtOfDeleteById.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // No parameters to bind; every row of article_state is removed in one transaction.
                SupportSQLiteStatement acquire = ArticleStateDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                ArticleStateDao_Impl.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    ArticleStateDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ArticleStateDao_Impl.this.__db.endTransaction();
                    ArticleStateDao_Impl.this.__preparedStmtOfDeleteAll.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<ArticleState>> getFlow() {
        // The query object is created once per Flow and reused on every re-run, so it is released
        // only in finalize, when the Callable is collected.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM article_state", 0);
        // The table list tells Room which invalidations re-run call() and emit a new list.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"article_state"}, new Callable<List<ArticleState>>() {
            @Override
            public void finalize() {
                acquire.release();
            }

            @Override
            public List<ArticleState> call() throws Exception {
                // maybeCopy false and no cancellation signal: the cursor is read directly and
                // closed in finally.
                Cursor query = DBUtil.query(ArticleStateDao_Impl.this.__db, acquire, false, null);
                try {
                    // Columns are looked up by name, so a missing column throws instead of reading
                    // the wrong index.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "readAt");
                    // Sized from the row count; an empty table yields an empty list, never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // A NULL readAt is passed to toInstant as null instead of being read as 0.
                        arrayList.add(new ArticleState(query.getString(columnIndexOrThrow), ArticleStateDao_Impl.this.__converters.toInstant(query.isNull(columnIndexOrThrow2) ? null : Long.valueOf(query.getLong(columnIndexOrThrow2)))));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override
    public Object get(Continuation<? super List<ArticleState>> continuation) {
        // One-shot read, so unlike getFlow the query is released in the finally block right after
        // use.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM article_state", 0);
        return CoroutinesRoom.execute(this.__db, false, new Callable<List<ArticleState>>() {
            @Override
            public List<ArticleState> call() throws Exception {
                Cursor query = DBUtil.query(ArticleStateDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "readAt");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new ArticleState(query.getString(columnIndexOrThrow), ArticleStateDao_Impl.this.__converters.toInstant(query.isNull(columnIndexOrThrow2) ? null : Long.valueOf(query.getLong(columnIndexOrThrow2)))));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<ArticleState> getSateById(final String articleId) {
        // The id is bound once here, so every re-run of the Flow queries the same id.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM article_state WHERE article_state.id = ?", 1);
        if (articleId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, articleId);
        }
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"article_state"}, new Callable<ArticleState>() {
            @Override
            public void finalize() {
                acquire.release();
            }

            @Override
            public ArticleState call() throws Exception {
                ArticleState articleState;
                Cursor query = DBUtil.query(ArticleStateDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "readAt");
                    // Only the first row is read; with no matching row the Flow emits null.
                    if (query.moveToFirst()) {
                        articleState = new ArticleState(query.getString(columnIndexOrThrow), ArticleStateDao_Impl.this.__converters.toInstant(query.isNull(columnIndexOrThrow2) ? null : Long.valueOf(query.getLong(columnIndexOrThrow2))));
                    } else {
                        articleState = null;
                    }
                    return articleState;
                } finally {
                    query.close();
                }
            }
        });
    }
}
