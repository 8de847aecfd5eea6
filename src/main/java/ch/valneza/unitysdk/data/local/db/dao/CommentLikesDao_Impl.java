package ch.valneza.unitysdk.data.local.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ch.valneza.unitysdk.data.local.db.model.CommentLike;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the comment_like table, keyed by (articleId, commentId).
 */
public final class CommentLikesDao_Impl extends CommentLikesDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<CommentLike> __insertionAdapterOfCommentLike;
    private final EntityInsertionAdapter<CommentLike> __insertionAdapterOfCommentLike_1;
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    private final SharedSQLiteStatement __preparedStmtOfDeleteFirst;

    public CommentLikesDao_Impl(final RoomDatabase database) {
        this.__db = database;
        // insertItem keeps an existing row (OR IGNORE); the suspending inserts replace it.
        this.__insertionAdapterOfCommentLike = new EntityInsertionAdapter<CommentLike>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `comment_like` (`articleId`,`commentId`,`likeActivityId`,`likes`,`isLiked`,`reaction`,`reactionId`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final CommentLike value) {
                bindCommentLike(statement, value);
            }
        };
        this.__insertionAdapterOfCommentLike_1 = new EntityInsertionAdapter<CommentLike>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `comment_like` (`articleId`,`commentId`,`likeActivityId`,`likes`,`isLiked`,`reaction`,`reactionId`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final CommentLike value) {
                bindCommentLike(statement, value);
            }
        };
        // Removes every like of the article: the query names the article only.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM comment_like WHERE articleId = ?";
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM comment_like WHERE articleId = ? AND commentId = ?";
            }
        };
        this.__preparedStmtOfDeleteFirst = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM comment_like WHERE articleId = ? AND commentId in(SELECT commentId FROM comment_like WHERE articleId = ? LIMIT 1)";
            }
        };
    }

    private static void bindCommentLike(final SupportSQLiteStatement statement, final CommentLike value) {
        if (value.getArticleId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getArticleId());
        }
        if (value.getCommentId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getCommentId());
        }
        if (value.getLikeActivityId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getLikeActivityId());
        }
        if (value.getLikes() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getLikes());
        }
        statement.bindLong(5, value.isLiked() ? 1 : 0);
        if (value.getReaction() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.getReaction());
        }
        if (value.getReactionId() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, value.getReactionId());
        }
    }

    @Override
    public void insertItem(final CommentLike item) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfCommentLike.insert(item);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Object insert(final CommentLike items, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfCommentLike_1.insert(items);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final List<? extends CommentLike> items, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfCommentLike_1.insert(items);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteById(final String articleId, final String commentId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement statement = __preparedStmtOfDeleteById.acquire();
                if (articleId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, articleId);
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
    public Object delete(final String articleId, final String commentId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement statement = __preparedStmtOfDelete.acquire();
                if (articleId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, articleId);
                }
                if (commentId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, commentId);
                }
                __db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDelete.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteFirst(final String articleId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement statement = __preparedStmtOfDeleteFirst.acquire();
                // The article id fills both placeholders: the outer filter and the sub-select.
                if (articleId == null) {
                    statement.bindNull(1);
                    statement.bindNull(2);
                } else {
                    statement.bindString(1, articleId);
                    statement.bindString(2, articleId);
                }
                __db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteFirst.release(statement);
                }
            }
        }, continuation);
    }

    private List<CommentLike> readList(final RoomSQLiteQuery statement) {
        final Cursor cursor = DBUtil.query(this.__db, statement, false, null);
        try {
            final int articleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleId");
            final int commentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "commentId");
            final int likeActivityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likeActivityId");
            final int likesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likes");
            final int isLikedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLiked");
            final int reactionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reaction");
            final int reactionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reactionId");
            final List<CommentLike> list = new ArrayList<CommentLike>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(new CommentLike(cursor.getString(articleIdIndex), cursor.getString(commentIdIndex), cursor.isNull(likeActivityIdIndex) ? null : cursor.getString(likeActivityIdIndex), cursor.isNull(likesIndex) ? null : cursor.getString(likesIndex), cursor.getInt(isLikedIndex) != 0, cursor.isNull(reactionIndex) ? null : cursor.getString(reactionIndex), cursor.isNull(reactionIdIndex) ? null : cursor.getString(reactionIdIndex)));
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    private static RoomSQLiteQuery acquireForArticle(final String sql, final String articleId, final String commentId, final int count) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, count);
        if (articleId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, articleId);
        }
        if (count > 1) {
            if (commentId == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, commentId);
            }
        }
        return statement;
    }

    @Override
    public Object get(final String articleId, final String commentId, final Continuation<? super CommentLike> continuation) {
        final RoomSQLiteQuery statement = acquireForArticle("SELECT * FROM comment_like WHERE articleId = ? AND commentId = ?", articleId, commentId, 2);
        return CoroutinesRoom.execute(this.__db, false, new Callable<CommentLike>() {
            @Override
            public CommentLike call() throws Exception {
                try {
                    final List<CommentLike> list = readList(statement);
                    return list.isEmpty() ? null : list.get(0);
                } finally {
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getLikes(final String articleId, final Continuation<? super List<CommentLike>> continuation) {
        final RoomSQLiteQuery statement = acquireForArticle("SELECT * FROM comment_like WHERE articleId = ?", articleId, null, 1);
        return CoroutinesRoom.execute(this.__db, false, new Callable<List<CommentLike>>() {
            @Override
            public List<CommentLike> call() throws Exception {
                try {
                    return readList(statement);
                } finally {
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<CommentLike>> getLiveList(final String articleId) {
        final RoomSQLiteQuery statement = acquireForArticle("SELECT * FROM comment_like WHERE articleId = ?", articleId, null, 1);
        // The LiveData re-runs the query while observed, whenever comment_like changes.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"comment_like"}, false, new Callable<List<CommentLike>>() {
            @Override
            public List<CommentLike> call() throws Exception {
                return readList(statement);
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }
}
