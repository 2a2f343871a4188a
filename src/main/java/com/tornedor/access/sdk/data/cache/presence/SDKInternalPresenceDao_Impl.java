/*
 * Keeps presence records in the SQLite table sdk_internal_presence_table through Room, and
 * implements SDKInternalPresenceDao over a single RoomDatabase. The constructor builds one
 * insertion adapter and two shared delete statements, all tied to that database. Writes bind their
 * arguments, then run inside a transaction that they begin and end themselves. Reads run a pooled
 * query and resolve every column index by name, then turn cursor rows into
 * SDKInternalPresenceEntity objects, either as a single first match or as a full list. Every
 * public method first asserts that no suspending transaction is active.
 */
package com.tornedor.access.sdk.data.cache.presence;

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

public final class SDKInternalPresenceDao_Impl implements SDKInternalPresenceDao {
  /**
   * Database handle shared by every statement and query below; each write method begins and ends
   * its own transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Upsert adapter used only by insertSDKInternalPresenceEntity; its bind order has to match the
   * column list in its query.
   */
  private final EntityInsertionAdapter<SDKInternalPresenceEntity> __insertionAdapterOfSDKInternalPresenceEntity;

  /**
   * Cached delete-by-id statement, reused across calls through acquire and release; its single
   * placeholder is rebound on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveSDKInternalPresenceEntity;

  /**
   * Cached statement that empties the whole table; it has no arguments to bind.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public SDKInternalPresenceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSDKInternalPresenceEntity = new EntityInsertionAdapter<SDKInternalPresenceEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when a new row would break a uniqueness constraint on the table,
        // SQLite first deletes the old row, so inserting an entity twice acts as an update instead
        // of failing.
        return "INSERT OR REPLACE INTO `sdk_internal_presence_table` (`id`,`fixtureId`,`name`,`provisionedStateType`,`orgId`,`refreshedAt`,`errorCode`,`accessStatus`,`restrictedStartedAt`,`restrictedEndAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SDKInternalPresenceEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getFixtureId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFixtureId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // Columns 4, 6, 7 and 8 have no null branch, so they are always bound as integer values.
        stmt.bindLong(4, value.getProvisionedStateType());
        if (value.getOrgId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOrgId());
        }
        stmt.bindLong(6, value.getRefreshedAt());
        stmt.bindLong(7, value.getErrorCode());
        stmt.bindLong(8, value.getAccessStatus());
        // The restriction start and end may each be absent on its own, so either one can be stored
        // as NULL while the other holds a value.
        if (value.getRestrictedStartedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getRestrictedStartedAt());
        }
        if (value.getRestrictedEndAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getRestrictedEndAt());
        }
      }
    };
    // Parameterised delete; the id is bound per call, not placed into the SQL text.
    this.__preparedStmtOfRemoveSDKInternalPresenceEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sdk_internal_presence_table WHERE id = ? ";
        return _query;
      }
    };
    // Unconditional delete that removes every row in the table.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sdk_internal_presence_table";
        return _query;
      }
    };
  }

  @Override
  public void insertSDKInternalPresenceEntity(final SDKInternalPresenceEntity internalPresence) {
    // Fails fast if a suspending transaction is active, since this blocking method opens its own
    // transaction.
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back, so no partial write remains.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSDKInternalPresenceEntity.insert(internalPresence);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeSDKInternalPresenceEntity(final String presenceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveSDKInternalPresenceEntity.acquire();
    int _argIndex = 1;
    if (presenceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, presenceId);
    }
    // The transaction begins only after binding, so a bind failure leaves no transaction open.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens in finally so the cached statement is handed back even after a failure,
      // and the next call can reuse it.
      __preparedStmtOfRemoveSDKInternalPresenceEntity.release(_stmt);
    }
  }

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

  @Override
  public SDKInternalPresenceEntity getSDKInternalPresenceEntityByPresenceId(final String presenceId) {
    final String _sql = "SELECT * FROM sdk_internal_presence_table WHERE id = ?";
    // Pooled query object sized for one argument; it goes back to the pool in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (presenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, presenceId);
    }
    __db.assertNotSuspendingTransaction();
    // The false and null arguments ask for no cursor copy and give no cancellation signal; the
    // cursor reads straight from the database.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name once, before any row is read, so the order of columns
      // from SELECT * does not matter; a missing column throws at once.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFixtureId = CursorUtil.getColumnIndexOrThrow(_cursor, "fixtureId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfProvisionedStateType = CursorUtil.getColumnIndexOrThrow(_cursor, "provisionedStateType");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfRefreshedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshedAt");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfAccessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "accessStatus");
      final int _cursorIndexOfRestrictedStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictedStartedAt");
      final int _cursorIndexOfRestrictedEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictedEndAt");
      final SDKInternalPresenceEntity _result;
      // Only the first row is read; an empty result gives null instead of an exception.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpFixtureId;
        if (_cursor.isNull(_cursorIndexOfFixtureId)) {
          _tmpFixtureId = null;
        } else {
          _tmpFixtureId = _cursor.getString(_cursorIndexOfFixtureId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpProvisionedStateType;
        _tmpProvisionedStateType = _cursor.getInt(_cursorIndexOfProvisionedStateType);
        final String _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
        }
        final long _tmpRefreshedAt;
        _tmpRefreshedAt = _cursor.getLong(_cursorIndexOfRefreshedAt);
        final int _tmpErrorCode;
        _tmpErrorCode = _cursor.getInt(_cursorIndexOfErrorCode);
        final int _tmpAccessStatus;
        _tmpAccessStatus = _cursor.getInt(_cursorIndexOfAccessStatus);
        // Boxed Long so that a stored NULL comes back as null rather than being turned into a
        // number.
        final Long _tmpRestrictedStartedAt;
        if (_cursor.isNull(_cursorIndexOfRestrictedStartedAt)) {
          _tmpRestrictedStartedAt = null;
        } else {
          _tmpRestrictedStartedAt = _cursor.getLong(_cursorIndexOfRestrictedStartedAt);
        }
        final Long _tmpRestrictedEndAt;
        if (_cursor.isNull(_cursorIndexOfRestrictedEndAt)) {
          _tmpRestrictedEndAt = null;
        } else {
          _tmpRestrictedEndAt = _cursor.getLong(_cursorIndexOfRestrictedEndAt);
        }
        // Constructor arguments follow the same ten-column order that the insert binds.
        _result = new SDKInternalPresenceEntity(_tmpId,_tmpFixtureId,_tmpName,_tmpProvisionedStateType,_tmpOrgId,_tmpRefreshedAt,_tmpErrorCode,_tmpAccessStatus,_tmpRestrictedStartedAt,_tmpRestrictedEndAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool; both happen in
      // finally, so they run even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SDKInternalPresenceEntity getSDKInternalPresenceEntityByTargetId(final String targetId) {
    final String _sql = "SELECT * FROM sdk_internal_presence_table WHERE fixtureId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFixtureId = CursorUtil.getColumnIndexOrThrow(_cursor, "fixtureId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfProvisionedStateType = CursorUtil.getColumnIndexOrThrow(_cursor, "provisionedStateType");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfRefreshedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshedAt");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfAccessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "accessStatus");
      final int _cursorIndexOfRestrictedStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictedStartedAt");
      final int _cursorIndexOfRestrictedEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictedEndAt");
      final SDKInternalPresenceEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpFixtureId;
        if (_cursor.isNull(_cursorIndexOfFixtureId)) {
          _tmpFixtureId = null;
        } else {
          _tmpFixtureId = _cursor.getString(_cursorIndexOfFixtureId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpProvisionedStateType;
        _tmpProvisionedStateType = _cursor.getInt(_cursorIndexOfProvisionedStateType);
        final String _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
        }
        final long _tmpRefreshedAt;
        _tmpRefreshedAt = _cursor.getLong(_cursorIndexOfRefreshedAt);
        final int _tmpErrorCode;
        _tmpErrorCode = _cursor.getInt(_cursorIndexOfErrorCode);
        final int _tmpAccessStatus;
        _tmpAccessStatus = _cursor.getInt(_cursorIndexOfAccessStatus);
        final Long _tmpRestrictedStartedAt;
        if (_cursor.isNull(_cursorIndexOfRestrictedStartedAt)) {
          _tmpRestrictedStartedAt = null;
        } else {
          _tmpRestrictedStartedAt = _cursor.getLong(_cursorIndexOfRestrictedStartedAt);
        }
        final Long _tmpRestrictedEndAt;
        if (_cursor.isNull(_cursorIndexOfRestrictedEndAt)) {
          _tmpRestrictedEndAt = null;
        } else {
          _tmpRestrictedEndAt = _cursor.getLong(_cursorIndexOfRestrictedEndAt);
        }
        _result = new SDKInternalPresenceEntity(_tmpId,_tmpFixtureId,_tmpName,_tmpProvisionedStateType,_tmpOrgId,_tmpRefreshedAt,_tmpErrorCode,_tmpAccessStatus,_tmpRestrictedStartedAt,_tmpRestrictedEndAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SDKInternalPresenceEntity> getSDKInternalPresenceEntities() {
    final String _sql = "SELECT * FROM sdk_internal_presence_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFixtureId = CursorUtil.getColumnIndexOrThrow(_cursor, "fixtureId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfProvisionedStateType = CursorUtil.getColumnIndexOrThrow(_cursor, "provisionedStateType");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfRefreshedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshedAt");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfAccessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "accessStatus");
      final int _cursorIndexOfRestrictedStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictedStartedAt");
      final int _cursorIndexOfRestrictedEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictedEndAt");
      // The list is presized to the row count. An empty table gives an empty list, never null.
      final List<SDKInternalPresenceEntity> _result = new ArrayList<SDKInternalPresenceEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once,
      // stopping after the last.
      while (_cursor.moveToNext()) {
        final SDKInternalPresenceEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpFixtureId;
        if (_cursor.isNull(_cursorIndexOfFixtureId)) {
          _tmpFixtureId = null;
        } else {
          _tmpFixtureId = _cursor.getString(_cursorIndexOfFixtureId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpProvisionedStateType;
        _tmpProvisionedStateType = _cursor.getInt(_cursorIndexOfProvisionedStateType);
        final String _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
        }
        final long _tmpRefreshedAt;
        _tmpRefreshedAt = _cursor.getLong(_cursorIndexOfRefreshedAt);
        final int _tmpErrorCode;
        _tmpErrorCode = _cursor.getInt(_cursorIndexOfErrorCode);
        final int _tmpAccessStatus;
        _tmpAccessStatus = _cursor.getInt(_cursorIndexOfAccessStatus);
        final Long _tmpRestrictedStartedAt;
        if (_cursor.isNull(_cursorIndexOfRestrictedStartedAt)) {
          _tmpRestrictedStartedAt = null;
        } else {
          _tmpRestrictedStartedAt = _cursor.getLong(_cursorIndexOfRestrictedStartedAt);
        }
        final Long _tmpRestrictedEndAt;
        if (_cursor.isNull(_cursorIndexOfRestrictedEndAt)) {
          _tmpRestrictedEndAt = null;
        } else {
          _tmpRestrictedEndAt = _cursor.getLong(_cursorIndexOfRestrictedEndAt);
        }
        _item = new SDKInternalPresenceEntity(_tmpId,_tmpFixtureId,_tmpName,_tmpProvisionedStateType,_tmpOrgId,_tmpRefreshedAt,_tmpErrorCode,_tmpAccessStatus,_tmpRestrictedStartedAt,_tmpRestrictedEndAt);
        // Each row becomes a new entity, with the same null rules as the single-row lookups.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps straight to a String, int, long or Long, so no
   * type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
