/*
 * Persists grant rows in the SQLite table grant_entity_table through Room and reads them back by
 * presence id. The constructor wires an insert adapter and three shared delete statements to one
 * RoomDatabase. Every write runs between beginTransaction and an endTransaction in finally, and
 * only reaches setTransactionSuccessful if its statement did not throw, so failures roll back.
 * Shared statements are bound first, executed inside the transaction and released last. The read
 * maps each cursor row into a GrantEntity, converting NULL text columns to null, and always closes
 * the cursor and releases its pooled query.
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
public final class GrantEntityDao_Impl implements GrantEntityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GrantEntity> __insertionAdapterOfGrantEntity;

  private final SharedSQLiteStatement __preparedStmtOfRemoveGrant;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllGrantsForPresenceId;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public GrantEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGrantEntity = new EntityInsertionAdapter<GrantEntity>(__db) {
      @Override
      public String createQuery() {
        // Unlike the capability insert, the id is bound as given with no nullif, so it must be a
        // real key string. OR REPLACE swaps in the new row when a uniqueness constraint would
        // otherwise fail.
        return "INSERT OR REPLACE INTO `grant_entity_table` (`id`,`iat`,`expirationDate`,`nbf`,`tok`,`publicKey`,`presenceId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GrantEntity value) {
        // Each nullable String column (id, tok, publicKey, presenceId) is bound as NULL when
        // absent, because bindString is used only for non-null values.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // iat, expirationDate and nbf are primitive longs bound directly, so these three columns
        // are never written as NULL.
        stmt.bindLong(2, value.getIat());
        stmt.bindLong(3, value.getExpirationDate());
        stmt.bindLong(4, value.getNbf());
        if (value.getTok() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTok());
        }
        if (value.getPublicKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPublicKey());
        }
        if (value.getPresenceId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPresenceId());
        }
      }
    };
    // Room compiles this delete once and reuses it across calls, which is why each use pairs
    // acquire with release.
    this.__preparedStmtOfRemoveGrant = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM grant_entity_table WHERE id = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAllGrantsForPresenceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM grant_entity_table WHERE presenceId = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM grant_entity_table";
        return _query;
      }
    };
  }

  @Override
  public void insertGrantEntity(final GrantEntity grantEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGrantEntity.insert(grantEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllGrants(final List<GrantEntity> grants) {
    __db.beginTransaction();
    try {
      // Runs the interface's default body inside one transaction, so all of the list's inserts
      // commit together. An exception skips setTransactionSuccessful, and endTransaction then
      // discards every insert made so far.
      GrantEntityDao.DefaultImpls.insertAllGrants(GrantEntityDao_Impl.this, grants);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeGrant(final String grantId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveGrant.acquire();
    int _argIndex = 1;
    // A null grantId binds NULL, and id = NULL matches no row in SQL, so nothing is deleted.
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
      // Released in finally after the transaction ends, so the shared statement returns to Room
      // whether the delete succeeded or threw.
      __preparedStmtOfRemoveGrant.release(_stmt);
    }
  }

  @Override
  public void removeAllGrantsForPresenceId(final String presenceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllGrantsForPresenceId.acquire();
    int _argIndex = 1;
    // A null presenceId binds NULL and therefore deletes no rows, since presenceId = NULL is never
    // true.
    if (presenceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, presenceId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllGrantsForPresenceId.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Has no WHERE clause, so every grant row is deleted in a single transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<GrantEntity> getGrantListForPresence(final String presenceId) {
    final String _sql = "SELECT * FROM grant_entity_table WHERE presenceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // When presenceId is null, the NULL comparison matches nothing and the result is an empty
    // list.
    if (presenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, presenceId);
    }
    __db.assertNotSuspendingTransaction();
    // Passing false skips copying the cursor, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All seven column indexes are resolved by name before iterating. A missing column throws at
      // once rather than shifting fields.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIat = CursorUtil.getColumnIndexOrThrow(_cursor, "iat");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfNbf = CursorUtil.getColumnIndexOrThrow(_cursor, "nbf");
      final int _cursorIndexOfTok = CursorUtil.getColumnIndexOrThrow(_cursor, "tok");
      final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");
      final int _cursorIndexOfPresenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "presenceId");
      // The list is pre-sized to the row count, so an empty match yields an empty list rather than
      // null.
      final List<GrantEntity> _result = new ArrayList<GrantEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GrantEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final long _tmpIat;
        // The three time columns are read as primitive longs. A NULL in any of them would read as
        // 0 instead of null.
        _tmpIat = _cursor.getLong(_cursorIndexOfIat);
        final long _tmpExpirationDate;
        _tmpExpirationDate = _cursor.getLong(_cursorIndexOfExpirationDate);
        final long _tmpNbf;
        _tmpNbf = _cursor.getLong(_cursorIndexOfNbf);
        final String _tmpTok;
        if (_cursor.isNull(_cursorIndexOfTok)) {
          _tmpTok = null;
        } else {
          _tmpTok = _cursor.getString(_cursorIndexOfTok);
        }
        final String _tmpPublicKey;
        if (_cursor.isNull(_cursorIndexOfPublicKey)) {
          _tmpPublicKey = null;
        } else {
          _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
        }
        final String _tmpPresenceId;
        if (_cursor.isNull(_cursorIndexOfPresenceId)) {
          _tmpPresenceId = null;
        } else {
          _tmpPresenceId = _cursor.getString(_cursorIndexOfPresenceId);
        }
        // The constructor argument order must match GrantEntity's constructor: id, iat,
        // expirationDate, nbf, tok, publicKey, presenceId.
        _item = new GrantEntity(_tmpId,_tmpIat,_tmpExpirationDate,_tmpNbf,_tmpTok,_tmpPublicKey,_tmpPresenceId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every exit, including an exception mid-loop, so the cursor is closed and the
      // pooled query returned.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column maps directly to a String or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
