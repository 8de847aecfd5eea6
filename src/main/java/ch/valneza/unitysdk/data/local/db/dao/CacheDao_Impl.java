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

import ch.valneza.unitysdk.data.local.db.model.CacheItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the cache table: one converter text value and its write time per key.
 */
public final class CacheDao_Impl extends CacheDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<CacheItem> __insertionAdapterOfCacheItem;
    private final EntityInsertionAdapter<CacheItem> __insertionAdapterOfCacheItem_1;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

    public CacheDao_Impl(final RoomDatabase database) {
        this.__db = database;
        // insertItem keeps an existing row (OR IGNORE); the suspending inserts replace it.
        this.__insertionAdapterOfCacheItem = new EntityInsertionAdapter<CacheItem>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `cache` (`key`,`value`,`timestamp`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final CacheItem value) {
                bindCacheItem(statement, value);
            }
        };
        this.__insertionAdapterOfCacheItem_1 = new EntityInsertionAdapter<CacheItem>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `cache` (`key`,`value`,`timestamp`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final CacheItem value) {
                bindCacheItem(statement, value);
            }
        };
        this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM cache WHERE `key` = ?";
            }
        };
    }

    private static void bindCacheItem(final SupportSQLiteStatement statement, final CacheItem value) {
        if (value.getKey() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getKey());
        }
        if (value.getValue() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getValue());
        }
        statement.bindLong(3, value.getTimestamp());
    }

    @Override
    public void insertItem(final CacheItem item) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfCacheItem.insert(item);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Object insert(final CacheItem items, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfCacheItem_1.insert(items);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final List<? extends CacheItem> items, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfCacheItem_1.insert(items);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByKey(final String key, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement statement = __preparedStmtOfDeleteByKey.acquire();
                if (key == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, key);
                }
                __db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteByKey.release(statement);
                }
            }
        }, continuation);
    }

    private CacheItem readFirst(final RoomSQLiteQuery statement) {
        final Cursor cursor = DBUtil.query(this.__db, statement, false, null);
        try {
            final int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            final int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            final int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            final CacheItem result;
            if (cursor.moveToFirst()) {
                result = new CacheItem(cursor.getString(keyIndex), cursor.getString(valueIndex), cursor.getLong(timestampIndex));
            } else {
                result = null;
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public Object get(final String key, final Continuation<? super CacheItem> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM cache WHERE `key` = ? LIMIT 1", 1);
        if (key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, key);
        }
        return CoroutinesRoom.execute(this.__db, false, new Callable<CacheItem>() {
            @Override
            public CacheItem call() throws Exception {
                try {
                    return readFirst(statement);
                } finally {
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<CacheItem> getFlow(final String key) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM cache WHERE `key` = ? LIMIT 1", 1);
        if (key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, key);
        }
        // Re-runs on every change of the cache table; released only when the callable is collected.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"cache"}, new Callable<CacheItem>() {
            @Override
            public CacheItem call() throws Exception {
                return readFirst(statement);
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }
}
