/*
 * Room-backed LogEntityDao that stores LogEntity rows in log_entity_table, deletes one row by id
 * or all rows, and reads them back oldest first. Each write runs in a transaction that commits
 * only if its statement completes. The two delete statements are compiled once and reused through
 * acquire and release.
 */
package com.tornedor.access.sdk.util.log;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogEntityDao_Impl implements LogEntityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LogEntity> __insertionAdapterOfLogEntity;

  private final SharedSQLiteStatement __preparedStmtOfRemoveLogEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public LogEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row that conflicts with an existing one on a unique constraint
    // replaces it instead of failing. nullif(?, 0) writes an id of 0 as SQL NULL rather than the
    // number 0.
    this.__insertionAdapterOfLogEntity = new EntityInsertionAdapter<LogEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `log_entity_table` (`message`,`priority`,`id`,`dataInMillis`) VALUES (?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogEntity value) {
        // Message and priority may be null and are then bound as SQL NULL; id and dataInMillis are
        // bound as numbers with no null check.
        if (value.getMessage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessage());
        }
        if (value.getPriority() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPriority());
        }
        stmt.bindLong(3, value.getId());
        stmt.bindLong(4, value.getDataInMillis());
      }
    };
    this.__preparedStmtOfRemoveLogEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM log_entity_table WHERE id = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM log_entity_table";
        return _query;
      }
    };
  }

  @Override
  public void insertLogEntity(final LogEntity logEntity) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLogEntity.insert(logEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeEntityList(final List<LogEntity> logList) {
    // Any deletes done by the default body share this transaction, so a failure partway through
    // leaves none of them applied.
    __db.beginTransaction();
    try {
      LogEntityDao.DefaultImpls.removeEntityList(LogEntityDao_Impl.this, logList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeLogEntity(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveLogEntity.acquire();
    int _argIndex = 1;
    // The id fills the single placeholder; an id with no matching row deletes nothing and raises
    // no error.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, even on failure, so the shared
      // statement can be acquired again.
      __preparedStmtOfRemoveLogEntity.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row; an empty table is left as it is, with no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<LogEntity> getLogEntityList() {
    // Rows are sorted by dataInMillis ascending, so the oldest entry comes first. Ties have no
    // fixed order, and an empty table gives an empty list rather than null.
    final String _sql = "SELECT * FROM log_entity_table ORDER BY dataInMillis ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * gives no fixed column order, so each column is found by name; a missing column
      // throws instead of reading the wrong field.
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDataInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "dataInMillis");
      final List<LogEntity> _result = new ArrayList<LogEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpDataInMillis;
        _tmpDataInMillis = _cursor.getLong(_cursorIndexOfDataInMillis);
        _result.add(new LogEntity(_tmpMessage,_tmpPriority,_tmpId,_tmpDataInMillis));
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column maps to a String, int or long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
