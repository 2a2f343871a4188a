/*
 * Writes and reads capability rows in the SQLite table capability_entity_table through Room. The
 * constructor prepares one insert adapter and three reusable delete statements on the shared
 * RoomDatabase. Each write opens a transaction, runs its statement, marks success and ends the
 * transaction in finally, so a thrown error rolls the write back. Delete statements are acquired
 * before the transaction and released after it ends. The read binds a grant id into a pooled
 * query, walks the cursor into CapabilityEntity objects, and closes the cursor and releases the
 * query on every exit.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class CapabilityEntityDao_Impl implements CapabilityEntityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CapabilityEntity> __insertionAdapterOfCapabilityEntity;

  private final SharedSQLiteStatement __preparedStmtOfRemoveCapability;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllCapabilitiesForGrant;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public CapabilityEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCapabilityEntity = new EntityInsertionAdapter<CapabilityEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL and any other id unchanged, so id 0 binds NULL
        // while id 7 binds 7. OR REPLACE makes a row that clashes on a uniqueness constraint
        // replace the old row instead of failing.
        return "INSERT OR REPLACE INTO `capability_entity_table` (`id`,`capabilityType`,`grantId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CapabilityEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCapabilityType());
        // A null grantId is stored as SQL NULL rather than being bound as a string.
        if (value.getGrantId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGrantId());
        }
      }
    };
    // Room compiles this delete once and hands the same statement out again on later calls, so
    // every acquire must be matched by a release.
    this.__preparedStmtOfRemoveCapability = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM capability_entity_table WHERE id = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAllCapabilitiesForGrant = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM capability_entity_table WHERE grantId = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM capability_entity_table";
        return _query;
      }
    };
  }

  @Override
  public void insertCapabilityEntity(final CapabilityEntity capabilityEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCapabilityEntity.insert(capabilityEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllCapabilities(final List<CapabilityEntity> capabilities) {
    __db.beginTransaction();
    try {
      // Runs the interface's default insert body inside this one transaction, so its writes commit
      // together. If it throws, setTransactionSuccessful is skipped and endTransaction rolls back
      // everything it wrote.
      CapabilityEntityDao.DefaultImpls.insertAllCapabilities(CapabilityEntityDao_Impl.this, capabilities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeCapability(final int capabilityId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveCapability.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction opens. The int argument is widened to long for
    // bindLong.
    _stmt.bindLong(_argIndex, capabilityId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so the shared statement goes back to
      // Room even when the delete throws.
      __preparedStmtOfRemoveCapability.release(_stmt);
    }
  }

  @Override
  public void removeAllCapabilitiesForGrant(final String grantId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllCapabilitiesForGrant.acquire();
    int _argIndex = 1;
    // A null grantId binds NULL, and since grantId = NULL is never true in SQL, no row is deleted.
    if (grantId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, grantId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllCapabilitiesForGrant.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Runs with no filter, so every capability row is removed in one transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<CapabilityEntity> getCapabilityEntityListForGrantId(final String grantId) {
    final String _sql = "SELECT * FROM capability_entity_table WHERE grantId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null grantId the comparison with NULL matches nothing, so the method returns an empty
    // list.
    if (grantId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, grantId);
    }
    __db.assertNotSuspendingTransaction();
    // Passing false leaves the cursor uncopied, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. A missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCapabilityType = CursorUtil.getColumnIndexOrThrow(_cursor, "capabilityType");
      final int _cursorIndexOfGrantId = CursorUtil.getColumnIndexOrThrow(_cursor, "grantId");
      // The list is sized to the row count, so no rows gives an empty list, never null.
      final List<CapabilityEntity> _result = new ArrayList<CapabilityEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CapabilityEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpCapabilityType;
        _tmpCapabilityType = _cursor.getInt(_cursorIndexOfCapabilityType);
        final String _tmpGrantId;
        // The isNull check keeps a NULL grantId as Java null in the entity.
        if (_cursor.isNull(_cursorIndexOfGrantId)) {
          _tmpGrantId = null;
        } else {
          _tmpGrantId = _cursor.getString(_cursorIndexOfGrantId);
        }
        _item = new CapabilityEntity(_tmpId,_tmpCapabilityType,_tmpGrantId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping a row throws, so the cursor is always closed and the pooled query
      // returned.
      _cursor.close();
      _statement.release();
    }
  }

  // An empty list: every column maps straight to an int or a String, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
