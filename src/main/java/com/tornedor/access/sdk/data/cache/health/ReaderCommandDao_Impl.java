/*
 * Stores and reads ReaderCommandEntity rows in reader_command_table through the Room database
 * passed to the constructor. Writes go through one insertion adapter and two reusable delete
 * statements. All three are built once in the constructor and shared by later calls. Each write
 * runs in its own transaction, which commits only if the statement finishes without throwing. The
 * two list queries share the same row-mapping code and differ only in the presenceId filter.
 */
package com.tornedor.access.sdk.data.cache.health;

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
public final class ReaderCommandDao_Impl implements ReaderCommandDao {
  // Database that every statement and transaction in this class runs against; the same instance
  // backs the adapter and both shared statements.
  private final RoomDatabase __db;

  // Binds all ten entity fields into the INSERT OR REPLACE statement and is reused by
  // insertReaderCommand for every insert.
  private final EntityInsertionAdapter<ReaderCommandEntity> __insertionAdapterOfReaderCommandEntity;

  // Each delete call acquires this compiled statement and must release it afterwards so the next
  // call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfRemoveReaderCommandByPresenceId;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ReaderCommandDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReaderCommandEntity = new EntityInsertionAdapter<ReaderCommandEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing key is replaced instead of failing.
        // nullif(?, 0) turns an idKey of 0 into SQL NULL, so idKey 0 is stored as NULL and idKey 7
        // as 7.
        return "INSERT OR REPLACE INTO `reader_command_table` (`id`,`type`,`trigger`,`tok`,`key`,`kid`,`exp`,`nbf`,`presenceId`,`idKey`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReaderCommandEntity value) {
        // Nullable string fields are bound as SQL NULL when absent, so bindString only ever gets
        // non-null values. Positions 1 to 10 follow the column order in the query.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getTrigger() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTrigger());
        }
        if (value.getTok() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTok());
        }
        if (value.getKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKey());
        }
        if (value.getKid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getKid());
        }
        // exp and nbf are bound as numbers with no null check.
        stmt.bindLong(7, value.getExp());
        stmt.bindLong(8, value.getNbf());
        if (value.getPresenceId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPresenceId());
        }
        // idKey goes to the tenth placeholder, the one wrapped in nullif, so a 0 here becomes NULL
        // in the row.
        stmt.bindLong(10, value.getIdKey());
      }
    };
    this.__preparedStmtOfRemoveReaderCommandByPresenceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM reader_command_table WHERE presenceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM reader_command_table";
        return _query;
      }
    };
  }

  // Inserts or replaces one row. setTransactionSuccessful is reached only if insert does not
  // throw; otherwise endTransaction rolls the write back.
  @Override
  public void insertReaderCommand(final ReaderCommandEntity command) {
    // Fails fast when called inside a suspending transaction, since this call blocks the thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReaderCommandEntity.insert(command);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row whose presenceId equals the argument. With null, the query compares
  // presenceId = NULL, which matches no row in SQL, so nothing is deleted.
  @Override
  public void removeReaderCommandByPresenceId(final String presenceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveReaderCommandByPresenceId.acquire();
    int _argIndex = 1;
    if (presenceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, presenceId);
    }
    // Binding happens before the transaction starts. The statement is released in finally, after
    // endTransaction, so it goes back for reuse even when the delete throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveReaderCommandByPresenceId.release(_stmt);
    }
  }

  // Deletes all rows in one transaction, using the same acquire, execute and release order as the
  // presenceId delete.
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Returns every row as a new list, which is empty when the table has no rows.
  @Override
  public List<ReaderCommandEntity> getReaderCommandList() {
    final String _sql = "SELECT * FROM reader_command_table";
    // This pooled query object takes zero bind arguments and must be released in finally to return
    // it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory first, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, and an exception is thrown if
      // a column is missing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTrigger = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger");
      final int _cursorIndexOfTok = CursorUtil.getColumnIndexOrThrow(_cursor, "tok");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
      final int _cursorIndexOfExp = CursorUtil.getColumnIndexOrThrow(_cursor, "exp");
      final int _cursorIndexOfNbf = CursorUtil.getColumnIndexOrThrow(_cursor, "nbf");
      final int _cursorIndexOfPresenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "presenceId");
      final int _cursorIndexOfIdKey = CursorUtil.getColumnIndexOrThrow(_cursor, "idKey");
      // The row count presizes the list so it does not grow while rows are added.
      final List<ReaderCommandEntity> _result = new ArrayList<ReaderCommandEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ReaderCommandEntity _item;
        final String _tmpId;
        // Each string column reads as null when the stored value is NULL, so absent fields
        // round-trip as null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpTrigger;
        if (_cursor.isNull(_cursorIndexOfTrigger)) {
          _tmpTrigger = null;
        } else {
          _tmpTrigger = _cursor.getString(_cursorIndexOfTrigger);
        }
        final String _tmpTok;
        if (_cursor.isNull(_cursorIndexOfTok)) {
          _tmpTok = null;
        } else {
          _tmpTok = _cursor.getString(_cursorIndexOfTok);
        }
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpKid;
        if (_cursor.isNull(_cursorIndexOfKid)) {
          _tmpKid = null;
        } else {
          _tmpKid = _cursor.getString(_cursorIndexOfKid);
        }
        final long _tmpExp;
        // exp, nbf and idKey are read directly as primitives, with no NULL check.
        _tmpExp = _cursor.getLong(_cursorIndexOfExp);
        final long _tmpNbf;
        _tmpNbf = _cursor.getLong(_cursorIndexOfNbf);
        final String _tmpPresenceId;
        if (_cursor.isNull(_cursorIndexOfPresenceId)) {
          _tmpPresenceId = null;
        } else {
          _tmpPresenceId = _cursor.getString(_cursorIndexOfPresenceId);
        }
        final int _tmpIdKey;
        _tmpIdKey = _cursor.getInt(_cursorIndexOfIdKey);
        // Constructor arguments must follow the entity's parameter order;
        // getReaderCommandsByPresenceId uses the same order.
        _item = new ReaderCommandEntity(_tmpId,_tmpType,_tmpTrigger,_tmpTok,_tmpKey,_tmpKid,_tmpExp,_tmpNbf,_tmpPresenceId,_tmpIdKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and query object are freed even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same mapping as getReaderCommandList but keeps only rows whose presenceId equals the
  // argument. A null argument matches no row, so the result is then an empty list.
  @Override
  public List<ReaderCommandEntity> getReaderCommandsByPresenceId(final String presenceId) {
    final String _sql = "SELECT * FROM reader_command_table WHERE presenceId = ?";
    // Takes one bind argument, which is filled at index 1 below before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (presenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, presenceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTrigger = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger");
      final int _cursorIndexOfTok = CursorUtil.getColumnIndexOrThrow(_cursor, "tok");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
      final int _cursorIndexOfExp = CursorUtil.getColumnIndexOrThrow(_cursor, "exp");
      final int _cursorIndexOfNbf = CursorUtil.getColumnIndexOrThrow(_cursor, "nbf");
      final int _cursorIndexOfPresenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "presenceId");
      final int _cursorIndexOfIdKey = CursorUtil.getColumnIndexOrThrow(_cursor, "idKey");
      final List<ReaderCommandEntity> _result = new ArrayList<ReaderCommandEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ReaderCommandEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpTrigger;
        if (_cursor.isNull(_cursorIndexOfTrigger)) {
          _tmpTrigger = null;
        } else {
          _tmpTrigger = _cursor.getString(_cursorIndexOfTrigger);
        }
        final String _tmpTok;
        if (_cursor.isNull(_cursorIndexOfTok)) {
          _tmpTok = null;
        } else {
          _tmpTok = _cursor.getString(_cursorIndexOfTok);
        }
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpKid;
        if (_cursor.isNull(_cursorIndexOfKid)) {
          _tmpKid = null;
        } else {
          _tmpKid = _cursor.getString(_cursorIndexOfKid);
        }
        final long _tmpExp;
        _tmpExp = _cursor.getLong(_cursorIndexOfExp);
        final long _tmpNbf;
        _tmpNbf = _cursor.getLong(_cursorIndexOfNbf);
        final String _tmpPresenceId;
        if (_cursor.isNull(_cursorIndexOfPresenceId)) {
          _tmpPresenceId = null;
        } else {
          _tmpPresenceId = _cursor.getString(_cursorIndexOfPresenceId);
        }
        final int _tmpIdKey;
        _tmpIdKey = _cursor.getInt(_cursorIndexOfIdKey);
        _item = new ReaderCommandEntity(_tmpId,_tmpType,_tmpTrigger,_tmpTok,_tmpKey,_tmpKid,_tmpExp,_tmpNbf,_tmpPresenceId,_tmpIdKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every column maps to a string, long or int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
