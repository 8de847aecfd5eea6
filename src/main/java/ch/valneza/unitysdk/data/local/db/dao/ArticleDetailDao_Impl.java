package ch.valneza.unitysdk.data.local.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ch.valneza.unitysdk.data.local.db.model.ArticleDetail;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the article_detail table of the unity database: one cached article text per id,
 * stamped with the time it was saved.
 */
public final class ArticleDetailDao_Impl extends ArticleDetailDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ArticleDetail> __insertionAdapterOfArticleDetail;
    private final EntityInsertionAdapter<ArticleDetail> __insertionAdapterOfArticleDetail_1;
    private final SharedSQLiteStatement __preparedStmtOfDeleteArticle;
    private final SharedSQLiteStatement __preparedStmtOfDeleteArticleIfExpired;
    private final SharedSQLiteStatement __preparedStmtOfDeleteArticlesOlderThan;
    private final SharedSQLiteStatement __preparedStmtOfDeleteArticles;

    public ArticleDetailDao_Impl(final RoomDatabase database) {
        this.__db = database;
        // insertItem keeps an existing row (OR IGNORE); the suspending inserts replace it.
        this.__insertionAdapterOfArticleDetail = new EntityInsertionAdapter<ArticleDetail>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `article_detail` (`id`,`timestamp`,`contentUpdated`,`categoryId`,`detail`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final ArticleDetail value) {
                bindArticleDetail(statement, value);
            }
        };
        this.__insertionAdapterOfArticleDetail_1 = new EntityInsertionAdapter<ArticleDetail>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `article_detail` (`id`,`timestamp`,`contentUpdated`,`categoryId`,`detail`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final ArticleDetail value) {
                bindArticleDetail(statement, value);
            }
        };
        this.__preparedStmtOfDeleteArticle = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM article_detail WHERE id = ?";
            }
        };
        this.__preparedStmtOfDeleteArticleIfExpired = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM article_detail WHERE id = ? AND contentUpdated != ?";
            }
        };
        this.__preparedStmtOfDeleteArticlesOlderThan = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM article_detail WHERE timestamp < ?";
            }
        };
        this.__preparedStmtOfDeleteArticles = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM article_detail";
            }
        };
    }

    // Column order of the insert queries: 1 id, 2 timestamp, 3 contentUpdated, 4 categoryId,
    // 5 detail (the article text).
    private static void bindArticleDetail(final SupportSQLiteStatement statement, final ArticleDetail value) {
        if (value.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getId());
        }
        statement.bindLong(2, value.getTimestamp());
        if (value.getContentUpdated() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getContentUpdated());
        }
        if (value.getCategoryId() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getCategoryId());
        }
        if (value.getArticle() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.getArticle());
        }
    }

    @Override
    public void insertItem(final ArticleDetail item) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfArticleDetail.insert(item);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Object insert(final ArticleDetail items, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfArticleDetail_1.insert(items);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final List<? extends ArticleDetail> items, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfArticleDetail_1.insert(items);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object save(final ArticleDetail item, final Continuation<? super Unit> continuation) {
        // The pruning delete and the insert of the Kotlin body run in one transaction.
        return RoomDatabaseKt.withTransaction(this.__db, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(final Continuation<? super Unit> __cont) {
                return ArticleDetailDao_Impl.super.save(item, __cont);
            }
        }, continuation);
    }

    @Override
    public Object executeInTransaction(final Function1<? super Continuation<? super Unit>, ? extends Object> operation, final Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.__db, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(final Continuation<? super Unit> __cont) {
                return ArticleDetailDao_Impl.super.executeInTransaction(operation, __cont);
            }
        }, continuation);
    }

    @Override
    public Object deleteArticle(final String articleId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement statement = __preparedStmtOfDeleteArticle.acquire();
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
                    __preparedStmtOfDeleteArticle.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteArticlesByIds(final String category, final List<String> ids, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // One placeholder per id after the category slot; an empty list deletes nothing.
                final StringBuilder builder = StringUtil.newStringBuilder();
                builder.append("DELETE FROM article_detail WHERE categoryId = ");
                builder.append("?");
                builder.append(" AND id in (");
                StringUtil.appendPlaceholders(builder, ids.size());
                builder.append(")");
                final SupportSQLiteStatement statement = __db.compileStatement(builder.toString());
                if (category == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, category);
                }
                int index = 2;
                for (final String id : ids) {
                    if (id == null) {
                        statement.bindNull(index);
                    } else {
                        statement.bindString(index, id);
                    }
                    index++;
                }
                __db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteArticleIfExpired(final String articleId, final String contentUpdated, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement statement = __preparedStmtOfDeleteArticleIfExpired.acquire();
                if (articleId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, articleId);
                }
                if (contentUpdated == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, contentUpdated);
                }
                __db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteArticleIfExpired.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public void deleteArticlesOlderThan(final long timestamp) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = this.__preparedStmtOfDeleteArticlesOlderThan.acquire();
        statement.bindLong(1, timestamp);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteArticlesOlderThan.release(statement);
        }
    }

    @Override
    public Object deleteArticles(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement statement = __preparedStmtOfDeleteArticles.acquire();
                __db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteArticles.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getById(final String articleId, final Continuation<? super ArticleDetail> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM article_detail WHERE id = ? LIMIT 1", 1);
        if (articleId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, articleId);
        }
        return CoroutinesRoom.execute(this.__db, false, new Callable<ArticleDetail>() {
            @Override
            public ArticleDetail call() throws Exception {
                final Cursor cursor = DBUtil.query(__db, statement, false, null);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    final int contentUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentUpdated");
                    final int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    final int detailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "detail");
                    final ArticleDetail result;
                    if (cursor.moveToFirst()) {
                        result = new ArticleDetail(cursor.getString(idIndex), cursor.getLong(timestampIndex), cursor.isNull(contentUpdatedIndex) ? null : cursor.getString(contentUpdatedIndex), cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex), cursor.isNull(detailIndex) ? null : cursor.getString(detailIndex));
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }
}
