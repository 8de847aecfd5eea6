/*
 * Stores content ratings in the content_rating table of a Room database and reads them back as
 * ContentRatingDTO objects, each holding a metadata id, rating id, question id, voted flag and
 * creation date. Every write runs inside a database transaction. Most methods take a Continuation
 * and hand a Callable to CoroutinesRoom.execute, so a coroutine caller suspends until the work is
 * done. The two getListFlow overloads instead return Flows that run their query again whenever
 * content_rating changes. Each read maps cursor columns by name into the DTO constructor, turning
 * the stored integer flag into a boolean and the stored Long into a Date through one shared
 * Converters instance.
 */
package ch.valneza.unitysdk.data.local.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ch.valneza.unitysdk.data.local.db.converter.Converters;
import ch.valneza.unitysdk.data.local.db.model.ContentRatingDTO;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

/**
 * Implements the abstract ContentRatingDao over a single RoomDatabase; the adapters and the shared
 * delete statement are built once in the constructor and reused by every call.
 */
@SuppressWarnings("unchecked")
public final class ContentRatingDao_Impl extends ContentRatingDao {
  /**
   * Database that every transaction, statement and cursor in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole rows with INSERT OR REPLACE, so a row that collides on a unique key overwrites
   * the existing row instead of failing the insert.
   */
  private final EntityInsertionAdapter<ContentRatingDTO> __insertionAdapterOfContentRatingDTO;

  /**
   * Deletes by ratingId alone; the other fields of the passed DTO play no part in matching.
   */
  private final EntityDeletionOrUpdateAdapter<ContentRatingDTO> __deletionAdapterOfContentRatingDTO;

  /**
   * Reusable DELETE statement; each acquire must be paired with a release so the same statement
   * can be handed out again later.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMetaDataId;

  /**
   * Converts between Date and the Long kept in creationDate; the insert binder and every read
   * mapping share it.
   */
  private final Converters __converters = new Converters();

  public ContentRatingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders are positional, so each bind index below must follow the column order in the
    // INSERT text: 1 metaDataId, 2 ratingId, 3 questionId, 4 hasVoted, 5 creationDate.
    this.__insertionAdapterOfContentRatingDTO = new EntityInsertionAdapter<ContentRatingDTO>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `content_rating` (`metaDataId`,`ratingId`,`questionId`,`hasVoted`,`creationDate`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentRatingDTO value) {
        // A null id is bound as SQL NULL rather than passed to bindString; the same pattern
        // repeats for every nullable string below.
        if (value.getMetaDataId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMetaDataId());
        }
        if (value.getRatingId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRatingId());
        }
        if (value.getQuestionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestionId());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the reads treat any nonzero
        // value as true.
        _tmp = value.getHasVoted() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final Long _tmp_1;
        // The converter result may be null for a missing date, in which case the column receives
        // SQL NULL instead of a number.
        _tmp_1 = __converters.dateToTimestamp(value.getCreationDate());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfContentRatingDTO = new EntityDeletionOrUpdateAdapter<ContentRatingDTO>(__db) {
      @Override
      public String createQuery() {
        // Because only ratingId is matched, every row that carries the item's ratingId is removed.
        return "DELETE FROM `content_rating` WHERE `ratingId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentRatingDTO value) {
        // A null ratingId turns the clause into ratingId = NULL, which SQL never evaluates as
        // true, so such a call deletes nothing.
        if (value.getRatingId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRatingId());
        }
      }
    };
    this.__preparedStmtOfDeleteByMetaDataId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM content_rating WHERE metaDataId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertItem(final ContentRatingDTO item) {
    // Fails fast when the calling thread is already inside a transaction opened by a suspending
    // call, where this blocking insert is not allowed to run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if the insert returns normally; if it throws,
      // endTransaction in finally rolls the write back.
      __insertionAdapterOfContentRatingDTO.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object delete(final ContentRatingDTO item, final Continuation<? super Unit> continuation) {
    // The true flag marks this as a write so Room runs it as one; the Continuation lets the caller
    // suspend until the delete has finished.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfContentRatingDTO.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByMetaDataId(final String metaDataId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before binding and is released in finally, so it goes
        // back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMetaDataId.acquire();
        int _argIndex = 1;
        // A null metaDataId binds NULL, and metaDataId = NULL never matches, so nothing is deleted
        // in that case.
        if (metaDataId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, metaDataId);
        }
        __db.beginTransaction();
        try {
          // The number of affected rows that executeUpdateDelete returns is discarded; the caller
          // only learns that the delete completed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction so the statement stays held for the whole
          // transaction.
          __preparedStmtOfDeleteByMetaDataId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object get(final String ratingId, final Continuation<? super ContentRatingDTO> continuation) {
    // At most one DTO is returned; if several rows share the ratingId, only the first row the
    // cursor yields is mapped.
    final String _sql = "SELECT * FROM content_rating WHERE content_rating.ratingId = ?";
    // Each call acquires its own pooled query with one bind slot; it is released in the Callable's
    // finally once the read is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ratingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ratingId);
    }
    // The false flag marks a read, so no write transaction is opened around this query.
    return CoroutinesRoom.execute(__db, false, new Callable<ContentRatingDTO>() {
      @Override
      public ContentRatingDTO call() throws Exception {
        // The false argument makes the query use the cursor directly rather than asking for a
        // copied one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the mapping does not depend on column order; a missing
          // column throws instead of reading wrong data.
          final int _cursorIndexOfMetaDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "metaDataId");
          final int _cursorIndexOfRatingId = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingId");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
          final int _cursorIndexOfHasVoted = CursorUtil.getColumnIndexOrThrow(_cursor, "hasVoted");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
          final ContentRatingDTO _result;
          // With no matching row the result is null, so callers must handle an absent rating.
          if (_cursor.moveToFirst()) {
            final String _tmpMetaDataId;
            _tmpMetaDataId = _cursor.getString(_cursorIndexOfMetaDataId);
            final String _tmpRatingId;
            _tmpRatingId = _cursor.getString(_cursorIndexOfRatingId);
            final String _tmpQuestionId;
            _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
            final boolean _tmpHasVoted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasVoted);
            _tmpHasVoted = _tmp != 0;
            final Long _tmpValue;
            // A NULL creationDate becomes a null Long instead of the 0 that getLong would return,
            // so fromTimestamp receives null and no epoch date is made up.
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getLong(_cursorIndexOfCreationDate);
            }
            final Date _tmpCreationDate;
            _tmpCreationDate = __converters.fromTimestamp(_tmpValue);
            // Constructor arguments follow the order metaDataId, ratingId, questionId, hasVoted,
            // creationDate; swapping the three strings would compile but mix up the ids.
            _result = new ContentRatingDTO(_tmpMetaDataId,_tmpRatingId,_tmpQuestionId,_tmpHasVoted,_tmpCreationDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getOldestEntry(final Continuation<? super ContentRatingDTO> continuation) {
    // Ascending order puts the smallest creationDate first; SQLite sorts NULL below every number,
    // so an undated row is returned ahead of any dated one.
    final String _sql = "SELECT * FROM content_rating ORDER BY creationDate ASC LIMIT 1";
    // No bind slots are needed because the query takes no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<ContentRatingDTO>() {
      @Override
      public ContentRatingDTO call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMetaDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "metaDataId");
          final int _cursorIndexOfRatingId = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingId");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
          final int _cursorIndexOfHasVoted = CursorUtil.getColumnIndexOrThrow(_cursor, "hasVoted");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
          final ContentRatingDTO _result;
          // An empty table yields null rather than throwing.
          if (_cursor.moveToFirst()) {
            final String _tmpMetaDataId;
            _tmpMetaDataId = _cursor.getString(_cursorIndexOfMetaDataId);
            final String _tmpRatingId;
            _tmpRatingId = _cursor.getString(_cursorIndexOfRatingId);
            final String _tmpQuestionId;
            _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
            final boolean _tmpHasVoted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasVoted);
            _tmpHasVoted = _tmp != 0;
            final Long _tmpValue;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getLong(_cursorIndexOfCreationDate);
            }
            final Date _tmpCreationDate;
            _tmpCreationDate = __converters.fromTimestamp(_tmpValue);
            _result = new ContentRatingDTO(_tmpMetaDataId,_tmpRatingId,_tmpQuestionId,_tmpHasVoted,_tmpCreationDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getRowCount(final Continuation<? super Integer> continuation) {
    // count(*) always returns exactly one row, so for an empty table the result is Integer 0
    // rather than null.
    final String _sql = "SELECT count( * ) FROM content_rating";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<ContentRatingDTO>> getListFlow(final List<String> metaDataIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM content_rating WHERE metaDataId IN (");
    // One placeholder per id is appended; for ids [a, b, c] the SQL ends in IN (?,?,?) and the ids
    // are bound at positions 1, 2 and 3.
    final int _inputSize = metaDataIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The bind slot count must equal the number of placeholders, which is why it is taken from the
    // same list size.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The bindings are set once, when the Flow is built; every later run of the query reuses them,
    // so changes made to the list afterwards are not seen.
    for (String _item : metaDataIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Naming content_rating here tells Room which table's changes trigger a new run; each run
    // builds and emits a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"content_rating"}, new Callable<List<ContentRatingDTO>>() {
      @Override
      public List<ContentRatingDTO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMetaDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "metaDataId");
          final int _cursorIndexOfRatingId = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingId");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
          final int _cursorIndexOfHasVoted = CursorUtil.getColumnIndexOrThrow(_cursor, "hasVoted");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
          // The list capacity is sized to the number of matching rows so adding them never grows
          // the list.
          final List<ContentRatingDTO> _result = new ArrayList<ContentRatingDTO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContentRatingDTO _item_1;
            final String _tmpMetaDataId;
            _tmpMetaDataId = _cursor.getString(_cursorIndexOfMetaDataId);
            final String _tmpRatingId;
            _tmpRatingId = _cursor.getString(_cursorIndexOfRatingId);
            final String _tmpQuestionId;
            _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
            final boolean _tmpHasVoted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasVoted);
            _tmpHasVoted = _tmp != 0;
            final Long _tmpValue;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getLong(_cursorIndexOfCreationDate);
            }
            final Date _tmpCreationDate;
            _tmpCreationDate = __converters.fromTimestamp(_tmpValue);
            _item_1 = new ContentRatingDTO(_tmpMetaDataId,_tmpRatingId,_tmpQuestionId,_tmpHasVoted,_tmpCreationDate);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the statement has to stay alive for later runs
          // of the same Flow.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when this Callable is garbage collected, since it
        // outlives any single query.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<ContentRatingDTO>> getListFlow(final String metaDataId) {
    // The query matches a single metaDataId, and a null id matches no row; the statement lives as
    // long as the Flow, as in the overload above.
    final String _sql = "SELECT * FROM content_rating WHERE content_rating.metaDataId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (metaDataId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, metaDataId);
    }
    // Each change to content_rating reruns the query and emits a new list, which is empty when no
    // row matches.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"content_rating"}, new Callable<List<ContentRatingDTO>>() {
      @Override
      public List<ContentRatingDTO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMetaDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "metaDataId");
          final int _cursorIndexOfRatingId = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingId");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
          final int _cursorIndexOfHasVoted = CursorUtil.getColumnIndexOrThrow(_cursor, "hasVoted");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
          final List<ContentRatingDTO> _result = new ArrayList<ContentRatingDTO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContentRatingDTO _item;
            final String _tmpMetaDataId;
            _tmpMetaDataId = _cursor.getString(_cursorIndexOfMetaDataId);
            final String _tmpRatingId;
            _tmpRatingId = _cursor.getString(_cursorIndexOfRatingId);
            final String _tmpQuestionId;
            _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
            final boolean _tmpHasVoted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasVoted);
            _tmpHasVoted = _tmp != 0;
            final Long _tmpValue;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getLong(_cursorIndexOfCreationDate);
            }
            final Date _tmpCreationDate;
            _tmpCreationDate = __converters.fromTimestamp(_tmpValue);
            _item = new ContentRatingDTO(_tmpMetaDataId,_tmpRatingId,_tmpQuestionId,_tmpHasVoted,_tmpCreationDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getRatingsForContent(final String metaDataId,
      final Continuation<? super List<ContentRatingDTO>> continuation) {
    // Same query as the single-id getListFlow, but run once: the caller gets the rows present now
    // and no later updates.
    final String _sql = "SELECT * FROM content_rating WHERE content_rating.metaDataId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (metaDataId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, metaDataId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<ContentRatingDTO>>() {
      @Override
      public List<ContentRatingDTO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMetaDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "metaDataId");
          final int _cursorIndexOfRatingId = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingId");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
          final int _cursorIndexOfHasVoted = CursorUtil.getColumnIndexOrThrow(_cursor, "hasVoted");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
          // An empty list, not null, is returned when no rating matches.
          final List<ContentRatingDTO> _result = new ArrayList<ContentRatingDTO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContentRatingDTO _item;
            final String _tmpMetaDataId;
            _tmpMetaDataId = _cursor.getString(_cursorIndexOfMetaDataId);
            final String _tmpRatingId;
            _tmpRatingId = _cursor.getString(_cursorIndexOfRatingId);
            final String _tmpQuestionId;
            _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
            final boolean _tmpHasVoted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasVoted);
            _tmpHasVoted = _tmp != 0;
            final Long _tmpValue;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getLong(_cursorIndexOfCreationDate);
            }
            final Date _tmpCreationDate;
            _tmpCreationDate = __converters.fromTimestamp(_tmpValue);
            _item = new ContentRatingDTO(_tmpMetaDataId,_tmpRatingId,_tmpQuestionId,_tmpHasVoted,_tmpCreationDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Here the statement is released at once, because this one-shot read never runs the
          // query again.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<? extends ContentRatingDTO> items,
      final Continuation<? super Unit> continuation) {
    // The whole list is written in one transaction, so either every row is stored or, if any
    // insert throws, none of them are.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfContentRatingDTO.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final ContentRatingDTO items,
      final Continuation<? super Unit> continuation) {
    // Despite its name, the items parameter holds one DTO; it goes through the same INSERT OR
    // REPLACE adapter, but as a suspending call inside a write transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfContentRatingDTO.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
