package ch.valneza.unitysdk.data.local.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ch.valneza.unitysdk.data.local.db.model.ArticleLike;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the article_like table: one like activity id per article id.
 */
public final class ArticleLikesDao_Impl extends ArticleLikesDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ArticleLike> __insertionAdapterOfArticleLike;
    private final EntityInsertionAdapter<ArticleLike> __insertionAdapterOfArticleLike_1;
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ArticleLikesDao_Impl(final RoomDatabase database) {
        this.__db = database;
        // insertItem keeps an existing row (OR IGNORE); the suspending inserts replace it.
        this.__insertionAdapterOfArticleLike = new EntityInsertionAdapter<ArticleLike>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `article_like` (`id`,`likeActivityId`) VALUES (?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final ArticleLike value) {
                bindArticleLike(statement, value);
            }
        };
        this.__insertionAdapterOfArticleLike_1 = new EntityInsertionAdapter<ArticleLike>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `article_like` (`id`,`likeActivityId`) VALUES (?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final ArticleLike value) {
                bindArticleLike(statement, value);
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM article_like WHERE id = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM article_like";
            }
        };
    }

    private static void bindArticleLike(final SupportSQLiteStatement statement, final ArticleLike value) {
        if (value.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getId());
        }
        if (value.getLikeActivityId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getLikeActivityId());
        }
    }

    @Override
    public void insertItem(final ArticleLike item) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfArticleLike.insert(item);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Object insert(final ArticleLike items, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfArticleLike_1.insert(items);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final List<? extends ArticleLike> items, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfArticleLike_1.insert(items);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteById(final String id, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement statement = __preparedStmtOfDeleteById.acquire();
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                __db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteById.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement statement = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(statement);
                }
            }
        }, continuation);
    }

    private List<ArticleLike> readList(final RoomSQLiteQuery statement) {
        final Cursor cursor = DBUtil.query(this.__db, statement, false, null);
        try {
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int likeActivityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likeActivityId");
            final List<ArticleLike> list = new ArrayList<ArticleLike>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(new ArticleLike(cursor.getString(idIndex), cursor.isNull(likeActivityIdIndex) ? null : cursor.getString(likeActivityIdIndex)));
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    @Override
    public Object getLikes(final Continuation<? super List<ArticleLike>> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM article_like", 0);
        return CoroutinesRoom.execute(this.__db, false, new Callable<List<ArticleLike>>() {
            @Override
            public List<ArticleLike> call() throws Exception {
                try {
                    return readList(statement);
                } finally {
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<ArticleLike>> getLikesFlow() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM article_like", 0);
        // The flow re-runs the query on every change of article_like, so the query is released
        // only when the callable is collected.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"article_like"}, new Callable<List<ArticleLike>>() {
            @Override
            public List<ArticleLike> call() throws Exception {
                return readList(statement);
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public Flow<ArticleLike> getLikeById(final String articleId) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM article_like WHERE id = ?", 1);
        if (articleId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, articleId);
        }
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"article_like"}, new Callable<ArticleLike>() {
            @Override
            public ArticleLike call() throws Exception {
                // No row for the id emits null.
                final List<ArticleLike> list = readList(statement);
                return list.isEmpty() ? null : list.get(0);
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }
}
