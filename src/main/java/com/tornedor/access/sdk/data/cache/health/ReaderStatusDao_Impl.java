/*
 * Stores and reads reader status rows in the SQLite table reader_status_table through a Room
 * database, implementing ReaderStatusDao. The constructor prepares three reusable statements: an
 * INSERT OR REPLACE that binds all 26 ReaderStatusEntity properties by position, a delete filtered
 * by presenceId, and an unfiltered delete. Each write method acquires its statement, runs it
 * inside a transaction opened on the shared database, and hands the statement back in a finally
 * block. Each read method takes a pooled query, runs it through DBUtil.query, and rebuilds
 * ReaderStatusEntity objects column by column. Every public method first checks that the caller is
 * not inside one of Room's suspending transactions, so all of them are blocking calls.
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

/**
 * Unchecked and deprecation warnings are silenced for the whole class. The class holds no per-call
 * state beyond the prepared statement objects, which are shared by every call on the same
 * instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReaderStatusDao_Impl implements ReaderStatusDao {
  // The single database that every statement, query and transaction in this class runs against.
  // The constructor receives it and never replaces it.
  private final RoomDatabase __db;

  // Turns one ReaderStatusEntity into an INSERT OR REPLACE. If the new row collides with an
  // existing row on a key or unique constraint, SQLite deletes the old row and writes the new one,
  // so repeated inserts overwrite instead of failing.
  private final EntityInsertionAdapter<ReaderStatusEntity> __insertionAdapterOfReaderStatusEntity;

  // A reusable delete-by-presenceId statement. It must be paired as acquire, bind, execute, then
  // release, so the compiled statement can be handed to the next caller.
  private final SharedSQLiteStatement __preparedStmtOfRemoveHealth;

  // A reusable statement that deletes every row with no arguments. It follows the same acquire and
  // release contract as the per-id delete.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Only builds the statement holders here. Room compiles each SQL string when its statement is
  // first acquired, so constructing the DAO does not touch the database file.
  public ReaderStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter pairs bind with createQuery. Bind index N must fill the Nth column
    // named in the INSERT, so adding, removing or reordering a column means editing both places
    // together.
    this.__insertionAdapterOfReaderStatusEntity = new EntityInsertionAdapter<ReaderStatusEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, ReaderStatusEntity value) {
        // Every nullable property is checked and bound as SQL NULL when absent, because the typed
        // bind calls take primitive or non-null values. Integer properties are widened through
        // bindLong: for example, a version of 7 is bound as 7L at index 2.
        if (value.getPresenceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPresenceId());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getVersion());
        }
        if (value.getTicksSinceBoot() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTicksSinceBoot());
        }
        if (value.getTimeUnit() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTimeUnit());
        }
        if (value.getRolloverCounter() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getRolloverCounter());
        }
        if (value.getResetCount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getResetCount());
        }
        if (value.getResetReason() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getResetReason());
        }
        if (value.getLastEffectiveBootCount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getLastEffectiveBootCount());
        }
        if (value.getWifiStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getWifiStatus());
        }
        if (value.getWifiOtaStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getWifiOtaStatus());
        }
        if (value.getWifiHostStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getWifiHostStatus());
        }
        if (value.getSupportedTokenVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getSupportedTokenVersion());
        }
        if (value.getHealthTimestamp() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getHealthTimestamp());
        }
        if (value.getModelVersion() == null) {
          stmt.bindNull(14);
        } else {
          // String properties such as modelVersion use bindString. SQLite stores them as TEXT, and
          // the read side brings them back with getString.
          stmt.bindString(14, value.getModelVersion());
        }
        if (value.getNrfVersion() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNrfVersion());
        }
        if (value.getComboVersion() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getComboVersion());
        }
        if (value.getEdgePairState() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getEdgePairState());
        }
        if (value.getEdgeCommState() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getEdgeCommState());
        }
        if (value.getEdgeDpsState() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getEdgeDpsState());
        }
        if (value.getWifiDownloadProgress() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getWifiDownloadProgress());
        }
        if (value.getFwVersion() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getFwVersion());
        }
        if (value.getSwVersion() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSwVersion());
        }
        if (value.getHwVersion() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getHwVersion());
        }
        if (value.getModel() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getModel());
        }
        // lastUpdatedTime is the only value bound without a null check. The read methods also load
        // it as a primitive long without isNull, so this column is treated as always present.
        stmt.bindLong(25, value.getLastUpdatedTime());
        // healthRaw is the last placeholder, index 26. It matches the 26th column and the final
        // "?" in the query below.
        if (value.getHealthRaw() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getHealthRaw());
        }
      }

      @Override
      public String createQuery() {
        // The column list and the 26 placeholders must stay in the same order as the bind indices
        // above. If a placeholder is missing or extra, the bind at that index fails or leaves a
        // value unset.
        return "INSERT OR REPLACE INTO `reader_status_table` (`presenceId`,`version`,`ticksSinceBoot`,`timeUnit`,`rolloverCounter`,`resetCount`,`resetReason`,`lastEffectiveBootCount`,`wifiStatus`,`wifiOtaStatus`,`wifiHostStatus`,`supportedTokenVersion`,`healthTimestamp`,`modelVersion`,`nrfVersion`,`comboVersion`,`edgePairState`,`edgeCommState`,`edgeDpsState`,`wifiDownloadProgress`,`fwVersion`,`swVersion`,`hwVersion`,`model`,`lastUpdatedTime`,`healthRaw`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // The prepared delete for a single presenceId. Its single "?" is filled by
    // removeHealthByPresenceId on each call.
    this.__preparedStmtOfRemoveHealth = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A NULL bound here never matches any row, because in SQL "presenceId = NULL" is not true
        // even when the stored value is NULL. So deleting with a null id removes nothing.
        final String _query = "DELETE FROM reader_status_table WHERE presenceId = ?";
        return _query;
      }
    };
    // The prepared statement used by clear. Because it has no WHERE clause, one execution empties
    // reader_status_table.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM reader_status_table";
        return _query;
      }
    };
  }

  // Runs one insert or replace inside its own transaction. The adapter acquires, binds, executes
  // and releases its statement within that scope. Marking success before endTransaction commits
  // the row; if insert throws, success is never set and endTransaction rolls back.
  @Override
  public void insertHealth(final ReaderStatusEntity readerStatusEntity) {
    // Throws if the calling thread is inside a suspending Room transaction. That stops this
    // blocking call from running on the wrong thread or connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReaderStatusEntity.insert(readerStatusEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the rows whose presenceId equals the argument, in a transaction. The count of deleted
  // rows is discarded, so callers cannot tell whether anything matched, and a missing id is not an
  // error.
  @Override
  public void removeHealthByPresenceId(final String presenceId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before binding and before the transaction begins. It is
    // released only in the finally block, so it goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveHealth.acquire();
    int _argIndex = 1;
    // A null argument is bound as SQL NULL rather than rejected. As noted above, that makes the
    // delete match no rows.
    if (presenceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, presenceId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of affected rows, which this method ignores. For
      // example, deleting an id stored once returns 1, and deleting an unknown id returns 0.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs first and releases the statement afterwards. On the success path this
      // commits, and on a thrown exception it rolls back, before the statement is reused.
      __db.endTransaction();
      __preparedStmtOfRemoveHealth.release(_stmt);
    }
  }

  // Removes every row from reader_status_table in one transaction. It shares the acquire, execute,
  // commit and release sequence used by removeHealthByPresenceId.
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Without a WHERE clause this deletes all rows. On an already empty table it succeeds and
      // affects 0 rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Loads every stored row into a new list. An empty table yields an empty list, never null, and
  // rows come back in whatever order SQLite scans them, since there is no ORDER BY.
  @Override
  public List<ReaderStatusEntity> getHealthList() {
    final String _sql = "SELECT * FROM reader_status_table";
    // Takes a pooled query object sized for 0 bound arguments. It must be released in the finally
    // block so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag asks DBUtil not to copy the cursor into memory, and null means no
    // cancellation signal. Rows are therefore read straight from the open cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once per query, not once per row. getColumnIndexOrThrow
      // throws IllegalArgumentException if a column is missing, so a schema mismatch fails before
      // any row is read.
      final int _cursorIndexOfPresenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "presenceId");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfTicksSinceBoot = CursorUtil.getColumnIndexOrThrow(_cursor, "ticksSinceBoot");
      final int _cursorIndexOfTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUnit");
      final int _cursorIndexOfRolloverCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "rolloverCounter");
      final int _cursorIndexOfResetCount = CursorUtil.getColumnIndexOrThrow(_cursor, "resetCount");
      final int _cursorIndexOfResetReason = CursorUtil.getColumnIndexOrThrow(_cursor, "resetReason");
      final int _cursorIndexOfLastEffectiveBootCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEffectiveBootCount");
      final int _cursorIndexOfWifiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiStatus");
      final int _cursorIndexOfWifiOtaStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiOtaStatus");
      final int _cursorIndexOfWifiHostStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiHostStatus");
      final int _cursorIndexOfSupportedTokenVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedTokenVersion");
      final int _cursorIndexOfHealthTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "healthTimestamp");
      final int _cursorIndexOfModelVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "modelVersion");
      final int _cursorIndexOfNrfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "nrfVersion");
      final int _cursorIndexOfComboVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "comboVersion");
      final int _cursorIndexOfEdgePairState = CursorUtil.getColumnIndexOrThrow(_cursor, "edgePairState");
      final int _cursorIndexOfEdgeCommState = CursorUtil.getColumnIndexOrThrow(_cursor, "edgeCommState");
      final int _cursorIndexOfEdgeDpsState = CursorUtil.getColumnIndexOrThrow(_cursor, "edgeDpsState");
      final int _cursorIndexOfWifiDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiDownloadProgress");
      final int _cursorIndexOfFwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "fwVersion");
      final int _cursorIndexOfSwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "swVersion");
      final int _cursorIndexOfHwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hwVersion");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfLastUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTime");
      final int _cursorIndexOfHealthRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "healthRaw");
      // The list is pre-sized to the cursor's row count. For example, 3 stored readers give an
      // ArrayList with capacity 3 that ends up holding 3 entities.
      final List<ReaderStatusEntity> _result = new ArrayList<ReaderStatusEntity>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits each row once and returns
      // false after the last one or at once when no rows exist.
      while (_cursor.moveToNext()) {
        final ReaderStatusEntity _item;
        final String _tmpPresenceId;
        // Each nullable column is checked with isNull before it is read, so a stored NULL becomes
        // a null property instead of a default 0 or an empty value.
        if (_cursor.isNull(_cursorIndexOfPresenceId)) {
          _tmpPresenceId = null;
        } else {
          _tmpPresenceId = _cursor.getString(_cursorIndexOfPresenceId);
        }
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          // Integer properties are read with getInt. Values written by insertHealth came from
          // Integer getters, so they fit back into the int range.
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        final Integer _tmpTicksSinceBoot;
        if (_cursor.isNull(_cursorIndexOfTicksSinceBoot)) {
          _tmpTicksSinceBoot = null;
        } else {
          _tmpTicksSinceBoot = _cursor.getInt(_cursorIndexOfTicksSinceBoot);
        }
        final Integer _tmpTimeUnit;
        if (_cursor.isNull(_cursorIndexOfTimeUnit)) {
          _tmpTimeUnit = null;
        } else {
          _tmpTimeUnit = _cursor.getInt(_cursorIndexOfTimeUnit);
        }
        final Integer _tmpRolloverCounter;
        if (_cursor.isNull(_cursorIndexOfRolloverCounter)) {
          _tmpRolloverCounter = null;
        } else {
          _tmpRolloverCounter = _cursor.getInt(_cursorIndexOfRolloverCounter);
        }
        final Integer _tmpResetCount;
        if (_cursor.isNull(_cursorIndexOfResetCount)) {
          _tmpResetCount = null;
        } else {
          _tmpResetCount = _cursor.getInt(_cursorIndexOfResetCount);
        }
        final Integer _tmpResetReason;
        if (_cursor.isNull(_cursorIndexOfResetReason)) {
          _tmpResetReason = null;
        } else {
          _tmpResetReason = _cursor.getInt(_cursorIndexOfResetReason);
        }
        final Integer _tmpLastEffectiveBootCount;
        if (_cursor.isNull(_cursorIndexOfLastEffectiveBootCount)) {
          _tmpLastEffectiveBootCount = null;
        } else {
          _tmpLastEffectiveBootCount = _cursor.getInt(_cursorIndexOfLastEffectiveBootCount);
        }
        final Integer _tmpWifiStatus;
        if (_cursor.isNull(_cursorIndexOfWifiStatus)) {
          _tmpWifiStatus = null;
        } else {
          _tmpWifiStatus = _cursor.getInt(_cursorIndexOfWifiStatus);
        }
        final Integer _tmpWifiOtaStatus;
        if (_cursor.isNull(_cursorIndexOfWifiOtaStatus)) {
          _tmpWifiOtaStatus = null;
        } else {
          _tmpWifiOtaStatus = _cursor.getInt(_cursorIndexOfWifiOtaStatus);
        }
        final Integer _tmpWifiHostStatus;
        if (_cursor.isNull(_cursorIndexOfWifiHostStatus)) {
          _tmpWifiHostStatus = null;
        } else {
          _tmpWifiHostStatus = _cursor.getInt(_cursorIndexOfWifiHostStatus);
        }
        final Integer _tmpSupportedTokenVersion;
        if (_cursor.isNull(_cursorIndexOfSupportedTokenVersion)) {
          _tmpSupportedTokenVersion = null;
        } else {
          _tmpSupportedTokenVersion = _cursor.getInt(_cursorIndexOfSupportedTokenVersion);
        }
        // healthTimestamp is the one nullable numeric column read with getLong and boxed as Long,
        // matching the wider type it was written with.
        final Long _tmpHealthTimestamp;
        if (_cursor.isNull(_cursorIndexOfHealthTimestamp)) {
          _tmpHealthTimestamp = null;
        } else {
          _tmpHealthTimestamp = _cursor.getLong(_cursorIndexOfHealthTimestamp);
        }
        final String _tmpModelVersion;
        if (_cursor.isNull(_cursorIndexOfModelVersion)) {
          _tmpModelVersion = null;
        } else {
          _tmpModelVersion = _cursor.getString(_cursorIndexOfModelVersion);
        }
        final String _tmpNrfVersion;
        if (_cursor.isNull(_cursorIndexOfNrfVersion)) {
          _tmpNrfVersion = null;
        } else {
          _tmpNrfVersion = _cursor.getString(_cursorIndexOfNrfVersion);
        }
        final String _tmpComboVersion;
        if (_cursor.isNull(_cursorIndexOfComboVersion)) {
          _tmpComboVersion = null;
        } else {
          _tmpComboVersion = _cursor.getString(_cursorIndexOfComboVersion);
        }
        final Integer _tmpEdgePairState;
        if (_cursor.isNull(_cursorIndexOfEdgePairState)) {
          _tmpEdgePairState = null;
        } else {
          _tmpEdgePairState = _cursor.getInt(_cursorIndexOfEdgePairState);
        }
        final Integer _tmpEdgeCommState;
        if (_cursor.isNull(_cursorIndexOfEdgeCommState)) {
          _tmpEdgeCommState = null;
        } else {
          _tmpEdgeCommState = _cursor.getInt(_cursorIndexOfEdgeCommState);
        }
        final Integer _tmpEdgeDpsState;
        if (_cursor.isNull(_cursorIndexOfEdgeDpsState)) {
          _tmpEdgeDpsState = null;
        } else {
          _tmpEdgeDpsState = _cursor.getInt(_cursorIndexOfEdgeDpsState);
        }
        final Integer _tmpWifiDownloadProgress;
        if (_cursor.isNull(_cursorIndexOfWifiDownloadProgress)) {
          _tmpWifiDownloadProgress = null;
        } else {
          _tmpWifiDownloadProgress = _cursor.getInt(_cursorIndexOfWifiDownloadProgress);
        }
        final String _tmpFwVersion;
        if (_cursor.isNull(_cursorIndexOfFwVersion)) {
          _tmpFwVersion = null;
        } else {
          _tmpFwVersion = _cursor.getString(_cursorIndexOfFwVersion);
        }
        final String _tmpSwVersion;
        if (_cursor.isNull(_cursorIndexOfSwVersion)) {
          _tmpSwVersion = null;
        } else {
          _tmpSwVersion = _cursor.getString(_cursorIndexOfSwVersion);
        }
        final String _tmpHwVersion;
        if (_cursor.isNull(_cursorIndexOfHwVersion)) {
          _tmpHwVersion = null;
        } else {
          _tmpHwVersion = _cursor.getString(_cursorIndexOfHwVersion);
        }
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        final long _tmpLastUpdatedTime;
        // lastUpdatedTime is read with no isNull check into a primitive long. This mirrors the
        // unconditional bindLong on the insert side.
        _tmpLastUpdatedTime = _cursor.getLong(_cursorIndexOfLastUpdatedTime);
        final String _tmpHealthRaw;
        if (_cursor.isNull(_cursorIndexOfHealthRaw)) {
          _tmpHealthRaw = null;
        } else {
          _tmpHealthRaw = _cursor.getString(_cursorIndexOfHealthRaw);
        }
        // The constructor arguments follow the table's column order. Several neighbours share a
        // type, such as fwVersion, swVersion and hwVersion, so reordering them would still compile
        // but would silently put values in the wrong fields.
        _item = new ReaderStatusEntity(_tmpPresenceId,_tmpVersion,_tmpTicksSinceBoot,_tmpTimeUnit,_tmpRolloverCounter,_tmpResetCount,_tmpResetReason,_tmpLastEffectiveBootCount,_tmpWifiStatus,_tmpWifiOtaStatus,_tmpWifiHostStatus,_tmpSupportedTokenVersion,_tmpHealthTimestamp,_tmpModelVersion,_tmpNrfVersion,_tmpComboVersion,_tmpEdgePairState,_tmpEdgeCommState,_tmpEdgeDpsState,_tmpWifiDownloadProgress,_tmpFwVersion,_tmpSwVersion,_tmpHwVersion,_tmpModel,_tmpLastUpdatedTime,_tmpHealthRaw);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally frees both resources even if
      // mapping a row throws midway.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a single row by presenceId. It returns the mapped entity, or null when no row
  // matches.
  @Override
  public ReaderStatusEntity getHealthByPresenceId(final String presenceId) {
    final String _sql = "SELECT * FROM reader_status_table WHERE presenceId = ?";
    // Takes a pooled query with one argument slot, for the presenceId placeholder. It is released
    // in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. Since "presenceId = NULL" matches nothing, the method then
    // returns null.
    if (presenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, presenceId);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs uncopied and without a cancellation signal, the same way as in getHealthList.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved the same way as in getHealthList. A missing column throws
      // before the row is inspected.
      final int _cursorIndexOfPresenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "presenceId");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfTicksSinceBoot = CursorUtil.getColumnIndexOrThrow(_cursor, "ticksSinceBoot");
      final int _cursorIndexOfTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUnit");
      final int _cursorIndexOfRolloverCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "rolloverCounter");
      final int _cursorIndexOfResetCount = CursorUtil.getColumnIndexOrThrow(_cursor, "resetCount");
      final int _cursorIndexOfResetReason = CursorUtil.getColumnIndexOrThrow(_cursor, "resetReason");
      final int _cursorIndexOfLastEffectiveBootCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEffectiveBootCount");
      final int _cursorIndexOfWifiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiStatus");
      final int _cursorIndexOfWifiOtaStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiOtaStatus");
      final int _cursorIndexOfWifiHostStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiHostStatus");
      final int _cursorIndexOfSupportedTokenVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedTokenVersion");
      final int _cursorIndexOfHealthTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "healthTimestamp");
      final int _cursorIndexOfModelVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "modelVersion");
      final int _cursorIndexOfNrfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "nrfVersion");
      final int _cursorIndexOfComboVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "comboVersion");
      final int _cursorIndexOfEdgePairState = CursorUtil.getColumnIndexOrThrow(_cursor, "edgePairState");
      final int _cursorIndexOfEdgeCommState = CursorUtil.getColumnIndexOrThrow(_cursor, "edgeCommState");
      final int _cursorIndexOfEdgeDpsState = CursorUtil.getColumnIndexOrThrow(_cursor, "edgeDpsState");
      final int _cursorIndexOfWifiDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiDownloadProgress");
      final int _cursorIndexOfFwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "fwVersion");
      final int _cursorIndexOfSwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "swVersion");
      final int _cursorIndexOfHwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hwVersion");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfLastUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTime");
      final int _cursorIndexOfHealthRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "healthRaw");
      final ReaderStatusEntity _result;
      // Only the first row is mapped. If several rows carried the same presenceId, the others
      // would be ignored, and with no ORDER BY the choice of which one comes first is left to
      // SQLite.
      if (_cursor.moveToFirst()) {
        final String _tmpPresenceId;
        if (_cursor.isNull(_cursorIndexOfPresenceId)) {
          _tmpPresenceId = null;
        } else {
          _tmpPresenceId = _cursor.getString(_cursorIndexOfPresenceId);
        }
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        final Integer _tmpTicksSinceBoot;
        if (_cursor.isNull(_cursorIndexOfTicksSinceBoot)) {
          _tmpTicksSinceBoot = null;
        } else {
          _tmpTicksSinceBoot = _cursor.getInt(_cursorIndexOfTicksSinceBoot);
        }
        final Integer _tmpTimeUnit;
        if (_cursor.isNull(_cursorIndexOfTimeUnit)) {
          _tmpTimeUnit = null;
        } else {
          _tmpTimeUnit = _cursor.getInt(_cursorIndexOfTimeUnit);
        }
        final Integer _tmpRolloverCounter;
        if (_cursor.isNull(_cursorIndexOfRolloverCounter)) {
          _tmpRolloverCounter = null;
        } else {
          _tmpRolloverCounter = _cursor.getInt(_cursorIndexOfRolloverCounter);
        }
        final Integer _tmpResetCount;
        if (_cursor.isNull(_cursorIndexOfResetCount)) {
          _tmpResetCount = null;
        } else {
          _tmpResetCount = _cursor.getInt(_cursorIndexOfResetCount);
        }
        final Integer _tmpResetReason;
        if (_cursor.isNull(_cursorIndexOfResetReason)) {
          _tmpResetReason = null;
        } else {
          _tmpResetReason = _cursor.getInt(_cursorIndexOfResetReason);
        }
        final Integer _tmpLastEffectiveBootCount;
        if (_cursor.isNull(_cursorIndexOfLastEffectiveBootCount)) {
          _tmpLastEffectiveBootCount = null;
        } else {
          _tmpLastEffectiveBootCount = _cursor.getInt(_cursorIndexOfLastEffectiveBootCount);
        }
        final Integer _tmpWifiStatus;
        if (_cursor.isNull(_cursorIndexOfWifiStatus)) {
          _tmpWifiStatus = null;
        } else {
          _tmpWifiStatus = _cursor.getInt(_cursorIndexOfWifiStatus);
        }
        final Integer _tmpWifiOtaStatus;
        if (_cursor.isNull(_cursorIndexOfWifiOtaStatus)) {
          _tmpWifiOtaStatus = null;
        } else {
          _tmpWifiOtaStatus = _cursor.getInt(_cursorIndexOfWifiOtaStatus);
        }
        final Integer _tmpWifiHostStatus;
        if (_cursor.isNull(_cursorIndexOfWifiHostStatus)) {
          _tmpWifiHostStatus = null;
        } else {
          _tmpWifiHostStatus = _cursor.getInt(_cursorIndexOfWifiHostStatus);
        }
        final Integer _tmpSupportedTokenVersion;
        if (_cursor.isNull(_cursorIndexOfSupportedTokenVersion)) {
          _tmpSupportedTokenVersion = null;
        } else {
          _tmpSupportedTokenVersion = _cursor.getInt(_cursorIndexOfSupportedTokenVersion);
        }
        final Long _tmpHealthTimestamp;
        if (_cursor.isNull(_cursorIndexOfHealthTimestamp)) {
          _tmpHealthTimestamp = null;
        } else {
          _tmpHealthTimestamp = _cursor.getLong(_cursorIndexOfHealthTimestamp);
        }
        final String _tmpModelVersion;
        if (_cursor.isNull(_cursorIndexOfModelVersion)) {
          _tmpModelVersion = null;
        } else {
          _tmpModelVersion = _cursor.getString(_cursorIndexOfModelVersion);
        }
        final String _tmpNrfVersion;
        if (_cursor.isNull(_cursorIndexOfNrfVersion)) {
          _tmpNrfVersion = null;
        } else {
          _tmpNrfVersion = _cursor.getString(_cursorIndexOfNrfVersion);
        }
        final String _tmpComboVersion;
        if (_cursor.isNull(_cursorIndexOfComboVersion)) {
          _tmpComboVersion = null;
        } else {
          _tmpComboVersion = _cursor.getString(_cursorIndexOfComboVersion);
        }
        final Integer _tmpEdgePairState;
        if (_cursor.isNull(_cursorIndexOfEdgePairState)) {
          _tmpEdgePairState = null;
        } else {
          _tmpEdgePairState = _cursor.getInt(_cursorIndexOfEdgePairState);
        }
        final Integer _tmpEdgeCommState;
        if (_cursor.isNull(_cursorIndexOfEdgeCommState)) {
          _tmpEdgeCommState = null;
        } else {
          _tmpEdgeCommState = _cursor.getInt(_cursorIndexOfEdgeCommState);
        }
        final Integer _tmpEdgeDpsState;
        if (_cursor.isNull(_cursorIndexOfEdgeDpsState)) {
          _tmpEdgeDpsState = null;
        } else {
          _tmpEdgeDpsState = _cursor.getInt(_cursorIndexOfEdgeDpsState);
        }
        final Integer _tmpWifiDownloadProgress;
        if (_cursor.isNull(_cursorIndexOfWifiDownloadProgress)) {
          _tmpWifiDownloadProgress = null;
        } else {
          _tmpWifiDownloadProgress = _cursor.getInt(_cursorIndexOfWifiDownloadProgress);
        }
        final String _tmpFwVersion;
        if (_cursor.isNull(_cursorIndexOfFwVersion)) {
          _tmpFwVersion = null;
        } else {
          _tmpFwVersion = _cursor.getString(_cursorIndexOfFwVersion);
        }
        final String _tmpSwVersion;
        if (_cursor.isNull(_cursorIndexOfSwVersion)) {
          _tmpSwVersion = null;
        } else {
          _tmpSwVersion = _cursor.getString(_cursorIndexOfSwVersion);
        }
        final String _tmpHwVersion;
        if (_cursor.isNull(_cursorIndexOfHwVersion)) {
          _tmpHwVersion = null;
        } else {
          _tmpHwVersion = _cursor.getString(_cursorIndexOfHwVersion);
        }
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        final long _tmpLastUpdatedTime;
        // lastUpdatedTime is again read as a primitive long without a null check, consistent with
        // the list query.
        _tmpLastUpdatedTime = _cursor.getLong(_cursorIndexOfLastUpdatedTime);
        final String _tmpHealthRaw;
        if (_cursor.isNull(_cursorIndexOfHealthRaw)) {
          _tmpHealthRaw = null;
        } else {
          _tmpHealthRaw = _cursor.getString(_cursorIndexOfHealthRaw);
        }
        // The arguments follow the same column order as in getHealthList. Both mapping blocks must
        // change together whenever the entity's constructor changes.
        _result = new ReaderStatusEntity(_tmpPresenceId,_tmpVersion,_tmpTicksSinceBoot,_tmpTimeUnit,_tmpRolloverCounter,_tmpResetCount,_tmpResetReason,_tmpLastEffectiveBootCount,_tmpWifiStatus,_tmpWifiOtaStatus,_tmpWifiHostStatus,_tmpSupportedTokenVersion,_tmpHealthTimestamp,_tmpModelVersion,_tmpNrfVersion,_tmpComboVersion,_tmpEdgePairState,_tmpEdgeCommState,_tmpEdgeDpsState,_tmpWifiDownloadProgress,_tmpFwVersion,_tmpSwVersion,_tmpHwVersion,_tmpModel,_tmpLastUpdatedTime,_tmpHealthRaw);
      } else {
        // An empty result maps to null, not an exception, so callers must handle a missing reader.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and pooled query are freed here whether the method returns an entity, returns
      // null, or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that no type converters are required. Every column maps directly to String, Integer,
  // Long or long, so the returned list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
