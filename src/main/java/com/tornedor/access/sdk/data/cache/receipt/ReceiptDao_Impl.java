/*
 * Reads and writes rows of receipt_entity_table for ReceiptDao, where each row holds a receipt
 * string, a timestamp and a presence id. Every write runs inside its own database transaction, and
 * the two delete statements are compiled once and reused through SharedSQLiteStatement. All
 * methods block the calling thread, and each first runs Room's check against an open suspending
 * transaction.
 */
package com.tornedor.access.sdk.data.cache.receipt;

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
public final class ReceiptDao_Impl implements ReceiptDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReceiptEntity> __insertionAdapterOfReceiptEntity;

  private final SharedSQLiteStatement __preparedStmtOfRemoveReceiptById;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ReceiptDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds a ReceiptEntity to the three placeholders in column order. Because of OR ABORT, a row
    // that breaks a table constraint makes insert throw, and the surrounding transaction then
    // rolls back.
    this.__insertionAdapterOfReceiptEntity = new EntityInsertionAdapter<ReceiptEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `receipt_entity_table` (`receipt`,`timestamp`,`presenceId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReceiptEntity value) {
        // A null receipt or presence id is bound as SQL NULL rather than failing, so nullable
        // fields round-trip; the timestamp has no null branch.
        if (value.getReceipt() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReceipt());
        }
        stmt.bindLong(2, value.getTimestamp());
        if (value.getPresenceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPresenceId());
        }
      }
    };
    this.__preparedStmtOfRemoveReceiptById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM receipt_entity_table WHERE receipt = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM receipt_entity_table";
        return _query;
      }
    };
  }

  @Override
  public void insertReceipt(final ReceiptEntity receipt) {
    // setTransactionSuccessful is reached only if insert returns. A thrown conflict skips it, and
    // endTransaction then rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReceiptEntity.insert(receipt);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeReceiptById(final String receipt) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveReceiptById.acquire();
    int _argIndex = 1;
    // A null id binds NULL. Since receipt = NULL is never true in SQL, the delete then removes
    // nothing, not the rows whose receipt is null.
    if (receipt == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, receipt);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release runs in finally, after the transaction ends, so the shared statement is handed
      // back even when the delete throws.
      __preparedStmtOfRemoveReceiptById.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Has no WHERE clause, so every row is deleted; on an empty table the statement simply
      // affects nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<ReceiptEntity> getReceiptList() {
    final String _sql = "SELECT * FROM receipt_entity_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs outside a transaction with no cancellation signal. The query has no ORDER BY, so the
    // list order is whatever SQLite returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop. A missing column throws here rather
      // than letting a row be read from the wrong field.
      final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfPresenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "presenceId");
      // Sized from the row count; an empty table yields an empty list, not null.
      final List<ReceiptEntity> _result = new ArrayList<ReceiptEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ReceiptEntity _item;
        final String _tmpReceipt;
        if (_cursor.isNull(_cursorIndexOfReceipt)) {
          _tmpReceipt = null;
        } else {
          _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpPresenceId;
        if (_cursor.isNull(_cursorIndexOfPresenceId)) {
          _tmpPresenceId = null;
        } else {
          _tmpPresenceId = _cursor.getString(_cursorIndexOfPresenceId);
        }
        _item = new ReceiptEntity(_tmpReceipt,_tmpTimestamp,_tmpPresenceId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally keeps both from leaking if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps straight to a string or a long, so no type
  // converter is involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
