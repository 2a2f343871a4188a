/*
 * Stores self presence rows, each an id with an expiresAt long, in self_presence_entity_table for
 * SelfPresenceDao, and offers one-shot and observable reads. Each write runs in its own
 * transaction and reuses a precompiled delete statement. Both reads share __readList to turn a
 * cursor into entities, so the two always map columns the same way. The Flow read runs its query
 * again whenever Room reports a change to that table, so an insert, delete or clear through this
 * DAO gives its collectors a fresh list.
 */
package com.tornedor.access.sdk.data.cache.selfpresence;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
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
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SelfPresenceDao_Impl implements SelfPresenceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SelfPresenceEntity> __insertionAdapterOfSelfPresenceEntity;

  private final SharedSQLiteStatement __preparedStmtOfRemoveSelfPresenceEntityById;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public SelfPresenceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Because of OR IGNORE, a row that breaks a table constraint is dropped without error and the
    // stored row stays as it was. A conflicting insert therefore does not update expiresAt.
    this.__insertionAdapterOfSelfPresenceEntity = new EntityInsertionAdapter<SelfPresenceEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `self_presence_entity_table` (`id`,`expiresAt`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SelfPresenceEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getExpiresAt());
      }
    };
    this.__preparedStmtOfRemoveSelfPresenceEntityById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM self_presence_entity_table WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM self_presence_entity_table";
        return _query;
      }
    };
  }

  @Override
  public void insertSelfPresenceEntity(final SelfPresenceEntity selfPresence) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Conflicts are ignored rather than thrown, so this transaction commits even when no row was
      // written.
      __insertionAdapterOfSelfPresenceEntity.insert(selfPresence);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeSelfPresenceEntityById(final String selfPresenceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveSelfPresenceEntityById.acquire();
    int _argIndex = 1;
    // A null id binds NULL. Since id = NULL never matches in SQL, nothing is deleted in that case.
    if (selfPresenceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, selfPresenceId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement returns to the pool even if the delete throws.
      __preparedStmtOfRemoveSelfPresenceEntityById.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Has no WHERE clause, so every row is removed, and observers of the Flow read get an empty
      // list.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<List<SelfPresenceEntity>> getSelfPresenceEntityListFlow() {
    final String _sql = "SELECT * FROM self_presence_entity_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name tells Room which changes should rerun the Callable. The false flag means each
    // run is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"self_presence_entity_table"}, new Callable<List<SelfPresenceEntity>>() {
      @Override
      public List<SelfPresenceEntity> call() throws Exception {
        // Each emission opens and closes its own cursor, while the same query object is reused
        // across all runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readList(_cursor);
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the Callable is garbage collected, because the Flow
      // may rerun it at any time while it is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<SelfPresenceEntity> getSelfPresenceEntityList() {
    final String _sql = "SELECT * FROM self_presence_entity_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking snapshot of the table at the moment of the call; unlike the Flow read, it releases
    // its query as soon as it returns.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readList(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Column indices are resolved once, and a missing column throws. An empty table yields an empty
  // list.
  private static List<SelfPresenceEntity> __readList(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
    final List<SelfPresenceEntity> _result = new ArrayList<SelfPresenceEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final SelfPresenceEntity _item;
      final String _tmpId;
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = _cursor.getString(_cursorIndexOfId);
      }
      final long _tmpExpiresAt;
      // expiresAt is read as a long straight from the column, with no null branch unlike the id.
      _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
      _item = new SelfPresenceEntity(_tmpId,_tmpExpiresAt);
      _result.add(_item);
    }
    return _result;
  }

  // Returns an empty list because both columns map directly to a string or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
