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

import ch.valneza.unitysdk.data.local.db.model.ArticleDetail;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the article_detail table of the bookmark database: the full article text kept for
 * each bookmarked article id.
 */
public final class BookmarkDetailsDao_Impl extends BookmarkDetailsDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ArticleDetail> __insertionAdapterOfArticleDetail;
    private final EntityInsertionAdapter<ArticleDetail> __insertionAdapterOfArticleDetail_1;
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByIdJava;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllJava;

    public BookmarkDetailsDao_Impl(final RoomDatabase database) {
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
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM article_detail WHERE id = ?";
            }
        };
        this.__preparedStmtOfDeleteByIdJava = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM article_detail WHERE id = ?";
            }
        };
        this.__preparedStmtOfDeleteAllJava = new SharedSQLiteStatement(database) {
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
    public Object deleteById(final String articleId, final Continuation<? super Unit> continuation) {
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
    public void deleteByIdJava(final String articleId) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = this.__preparedStmtOfDeleteByIdJava.acquire();
        if (articleId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, articleId);
        }
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteByIdJava.release(statement);
        }
    }

    @Override
    public void deleteAllJava() {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAllJava.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAllJava.release(statement);
        }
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
