/*
 * Defines and maintains the SDK's local SQLite cache of eight tables holding presence,
 * self-presence, grant, capability, log, receipt, reader status and reader command rows.
 * createOpenHelper passes the framework a delegate that creates, drops, validates and opens this
 * schema at version 8, and createInvalidationTracker registers the same eight table names so they
 * can be observed for changes. clearAllTables empties all eight tables in one transaction, then
 * checkpoints and vacuums the file. Each DAO accessor builds its implementation on first use under
 * a lock on this object and caches it in a volatile field, so every caller shares one instance per
 * DAO. Every raw statement is sent either to execSQL or to the New Relic SQLiteInstrumentation
 * wrapper, chosen by the runtime type of the database handle.
 */
package com.tornedor.access.sdk.data.cache;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.tornedor.access.sdk.data.cache.health.ReaderCommandDao;
import com.tornedor.access.sdk.data.cache.health.ReaderCommandDao_Impl;
import com.tornedor.access.sdk.data.cache.health.ReaderStatusDao;
import com.tornedor.access.sdk.data.cache.health.ReaderStatusDao_Impl;
import com.tornedor.access.sdk.data.cache.presence.CapabilityEntityDao;
import com.tornedor.access.sdk.data.cache.presence.CapabilityEntityDao_Impl;
import com.tornedor.access.sdk.data.cache.presence.GrantEntityDao;
import com.tornedor.access.sdk.data.cache.presence.GrantEntityDao_Impl;
import com.tornedor.access.sdk.data.cache.presence.SDKInternalPresenceDao;
import com.tornedor.access.sdk.data.cache.presence.SDKInternalPresenceDao_Impl;
import com.tornedor.access.sdk.data.cache.receipt.ReceiptDao;
import com.tornedor.access.sdk.data.cache.receipt.ReceiptDao_Impl;
import com.tornedor.access.sdk.data.cache.selfpresence.SelfPresenceDao;
import com.tornedor.access.sdk.data.cache.selfpresence.SelfPresenceDao_Impl;
import com.tornedor.access.sdk.util.log.LogEntityDao;
import com.tornedor.access.sdk.util.log.LogEntityDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete SDKDatabase whose overrides supply the open helper, the invalidation tracker, the
 * table-clearing routine, the converter requirements and the eight DAO accessors; unchecked and
 * deprecation warnings are silenced for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SDKDatabase_Impl extends SDKDatabase {
  // Cached by internalPresenceDao(); volatile so a thread taking the unlocked fast path sees a
  // fully constructed instance published by another thread.
  private volatile SDKInternalPresenceDao _internalPresenceDao;

  // Cached by selfPresenceDao() and published under the same volatile rule as
  // _internalPresenceDao.
  private volatile SelfPresenceDao _selfPresenceDao;

  // Cached by grantEntityDao(); null until that accessor is first called.
  private volatile GrantEntityDao _grantEntityDao;

  // Cached by capabilityEntityDao(); null until that accessor is first called.
  private volatile CapabilityEntityDao _capabilityEntityDao;

  // Cached by logEntityDao(); null until that accessor is first called.
  private volatile LogEntityDao _logEntityDao;

  // Cached by receiptDao(); null until that accessor is first called.
  private volatile ReceiptDao _receiptDao;

  // Cached by readerStatusDao(); null until that accessor is first called.
  private volatile ReaderStatusDao _readerStatusDao;

  // Cached by readerCommandDao(); null until that accessor is first called.
  private volatile ReaderCommandDao _readerCommandDao;

  // Wraps the schema delegate in a RoomOpenHelper and builds the platform open helper from the
  // caller's configuration; the delegate methods below run only when the helper actually opens the
  // file, not during this call.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 8 is compared with the version stored in the file to choose between first creation,
    // migration, or a destructive reset through dropAllTables followed by createAllTables when the
    // configuration allows it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
      // Creates the eight entity tables, two non-unique indexes and the master table, then writes
      // the identity hash that RoomOpenHelper checks on later opens; IF NOT EXISTS turns each
      // statement into a no-op for objects already present.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Framework databases are routed through the New Relic instrumentation
        final boolean _isSQLiteDatabase = (Object) db instanceof SQLiteDatabase;
        // The instanceof result is computed once above and reused by every branch, so all
        // statements in one call take the same path.
        if (!_isSQLiteDatabase) {
          // id is the text primary key; name, orgId and the two restricted timestamps are the only
          // nullable columns, and onValidateSchema expects exactly this shape.
          db.execSQL("CREATE TABLE IF NOT EXISTS `sdk_internal_presence_table` (`id` TEXT NOT NULL, `fixtureId` TEXT NOT NULL, `name` TEXT, `provisionedStateType` INTEGER NOT NULL, `orgId` TEXT, `refreshedAt` INTEGER NOT NULL, `errorCode` INTEGER NOT NULL, `accessStatus` INTEGER NOT NULL, `restrictedStartedAt` INTEGER, `restrictedEndAt` INTEGER, PRIMARY KEY(`id`))");
        } else {
          // Both branches carry the identical SQL string, so the resulting schema is the same
          // whichever path runs; only the call route differs.
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)db,"CREATE TABLE IF NOT EXISTS `sdk_internal_presence_table` (`id` TEXT NOT NULL, `fixtureId` TEXT NOT NULL, `name` TEXT, `provisionedStateType` INTEGER NOT NULL, `orgId` TEXT, `refreshedAt` INTEGER NOT NULL, `errorCode` INTEGER NOT NULL, `accessStatus` INTEGER NOT NULL, `restrictedStartedAt` INTEGER, `restrictedEndAt` INTEGER, PRIMARY KEY(`id`))");
        }
        if (!_isSQLiteDatabase) {
          // Two columns only: a text id key and a non-null integer expiresAt.
          db.execSQL("CREATE TABLE IF NOT EXISTS `self_presence_entity_table` (`id` TEXT NOT NULL, `expiresAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)db,"CREATE TABLE IF NOT EXISTS `self_presence_entity_table` (`id` TEXT NOT NULL, `expiresAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
        if (!_isSQLiteDatabase) {
          // All seven columns are NOT NULL; presenceId gets its own non-unique index in the next
          // statement.
          db.execSQL("CREATE TABLE IF NOT EXISTS `grant_entity_table` (`id` TEXT NOT NULL, `iat` INTEGER NOT NULL, `expirationDate` INTEGER NOT NULL, `nbf` INTEGER NOT NULL, `tok` TEXT NOT NULL, `publicKey` TEXT NOT NULL, `presenceId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)db,"CREATE TABLE IF NOT EXISTS `grant_entity_table` (`id` TEXT NOT NULL, `iat` INTEGER NOT NULL, `expirationDate` INTEGER NOT NULL, `nbf` INTEGER NOT NULL, `tok` TEXT NOT NULL, `publicKey` TEXT NOT NULL, `presenceId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        }
        if (!_isSQLiteDatabase) {
          // Non-unique, so many grants may share one presenceId; validation looks for this exact
          // index name.
          db.execSQL("CREATE INDEX IF NOT EXISTS `index_grant_entity_table_presenceId` ON `grant_entity_table` (`presenceId`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)db,"CREATE INDEX IF NOT EXISTS `index_grant_entity_table_presenceId` ON `grant_entity_table` (`presenceId`)");
        }
        if (!_isSQLiteDatabase) {
          // AUTOINCREMENT stops SQLite from reusing the id of a deleted row; grantId is plain text
          // with no foreign key constraint behind it.
          db.execSQL("CREATE TABLE IF NOT EXISTS `capability_entity_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `capabilityType` INTEGER NOT NULL, `grantId` TEXT NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)db,"CREATE TABLE IF NOT EXISTS `capability_entity_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `capabilityType` INTEGER NOT NULL, `grantId` TEXT NOT NULL)");
        }
        if (!_isSQLiteDatabase) {
          // Non-unique index on grantId, matching the Index entry built in onValidateSchema.
          db.execSQL("CREATE INDEX IF NOT EXISTS `index_capability_entity_table_grantId` ON `capability_entity_table` (`grantId`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)db,"CREATE INDEX IF NOT EXISTS `index_capability_entity_table_grantId` ON `capability_entity_table` (`grantId`)");
        }
        if (!_isSQLiteDatabase) {
          // id sits third in this statement, but validation keys columns by name, so the column
          // order does not affect the schema check.
          db.execSQL("CREATE TABLE IF NOT EXISTS `log_entity_table` (`message` TEXT NOT NULL, `priority` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dataInMillis` INTEGER NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)db,"CREATE TABLE IF NOT EXISTS `log_entity_table` (`message` TEXT NOT NULL, `priority` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dataInMillis` INTEGER NOT NULL)");
        }
        if (!_isSQLiteDatabase) {
          // The receipt text itself is the primary key, so a second insert of the same receipt
          // collides on the key instead of adding a row.
          db.execSQL("CREATE TABLE IF NOT EXISTS `receipt_entity_table` (`receipt` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `presenceId` TEXT NOT NULL, PRIMARY KEY(`receipt`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)db,"CREATE TABLE IF NOT EXISTS `receipt_entity_table` (`receipt` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `presenceId` TEXT NOT NULL, PRIMARY KEY(`receipt`))");
        }
        if (!_isSQLiteDatabase) {
          // One row per presenceId; apart from the key only lastUpdatedTime is NOT NULL, so each
          // of the other 24 health fields may be absent.
          db.execSQL("CREATE TABLE IF NOT EXISTS `reader_status_table` (`presenceId` TEXT NOT NULL, `version` INTEGER, `ticksSinceBoot` INTEGER, `timeUnit` INTEGER, `rolloverCounter` INTEGER, `resetCount` INTEGER, `resetReason` INTEGER, `lastEffectiveBootCount` INTEGER, `wifiStatus` INTEGER, `wifiOtaStatus` INTEGER, `wifiHostStatus` INTEGER, `supportedTokenVersion` INTEGER, `healthTimestamp` INTEGER, `modelVersion` TEXT, `nrfVersion` TEXT, `comboVersion` TEXT, `edgePairState` INTEGER, `edgeCommState` INTEGER, `edgeDpsState` INTEGER, `wifiDownloadProgress` INTEGER, `fwVersion` TEXT, `swVersion` TEXT, `hwVersion` TEXT, `model` TEXT, `lastUpdatedTime` INTEGER NOT NULL, `healthRaw` TEXT, PRIMARY KEY(`presenceId`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)db,"CREATE TABLE IF NOT EXISTS `reader_status_table` (`presenceId` TEXT NOT NULL, `version` INTEGER, `ticksSinceBoot` INTEGER, `timeUnit` INTEGER, `rolloverCounter` INTEGER, `resetCount` INTEGER, `resetReason` INTEGER, `lastEffectiveBootCount` INTEGER, `wifiStatus` INTEGER, `wifiOtaStatus` INTEGER, `wifiHostStatus` INTEGER, `supportedTokenVersion` INTEGER, `healthTimestamp` INTEGER, `modelVersion` TEXT, `nrfVersion` TEXT, `comboVersion` TEXT, `edgePairState` INTEGER, `edgeCommState` INTEGER, `edgeDpsState` INTEGER, `wifiDownloadProgress` INTEGER, `fwVersion` TEXT, `swVersion` TEXT, `hwVersion` TEXT, `model` TEXT, `lastUpdatedTime` INTEGER NOT NULL, `healthRaw` TEXT, PRIMARY KEY(`presenceId`))");
        }
        if (!_isSQLiteDatabase) {
          // The text id is not the key; idKey AUTOINCREMENT is, so several rows may carry the same
          // id value.
          db.execSQL("CREATE TABLE IF NOT EXISTS `reader_command_table` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `trigger` TEXT NOT NULL, `tok` TEXT NOT NULL, `key` TEXT NOT NULL, `kid` TEXT NOT NULL, `exp` INTEGER NOT NULL, `nbf` INTEGER NOT NULL, `presenceId` TEXT NOT NULL, `idKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)db,"CREATE TABLE IF NOT EXISTS `reader_command_table` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `trigger` TEXT NOT NULL, `tok` TEXT NOT NULL, `key` TEXT NOT NULL, `kid` TEXT NOT NULL, `exp` INTEGER NOT NULL, `nbf` INTEGER NOT NULL, `presenceId` TEXT NOT NULL, `idKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        }
        if (!_isSQLiteDatabase) {
          // room_master_table holds the identity hash that RoomOpenHelper reads back on each open
          // to detect a file whose schema no longer matches this code.
          db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)db,"CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if (!_isSQLiteDatabase) {
          // INSERT OR REPLACE keeps a single row at a fixed id, so re-running creation overwrites
          // the hash instead of failing on the key; the string must equal the identity hash passed
          // to RoomOpenHelper after the delegate, or the open check fails.
          db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0f6d0da9c4ce0453bfec9d992745345a')");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)db,"INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0f6d0da9c4ce0453bfec9d992745345a')");
        }
      }

      // Drops the eight entity tables, whose indexes go with them, but leaves room_master_table in
      // place; RoomOpenHelper follows a reset with createAllTables, which rewrites the hash row.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Same single instanceof test as createAllTables, reused for every DROP below.
        final boolean _isSQLiteDatabase = (Object) db instanceof SQLiteDatabase;
        // No table declares a foreign key, so the drop order has no effect on the outcome.
        if (!_isSQLiteDatabase) {
          db.execSQL("DROP TABLE IF EXISTS `sdk_internal_presence_table`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)db,"DROP TABLE IF EXISTS `sdk_internal_presence_table`");
        }
        if (!_isSQLiteDatabase) {
          db.execSQL("DROP TABLE IF EXISTS `self_presence_entity_table`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)db,"DROP TABLE IF EXISTS `self_presence_entity_table`");
        }
        if (!_isSQLiteDatabase) {
          db.execSQL("DROP TABLE IF EXISTS `grant_entity_table`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)db,"DROP TABLE IF EXISTS `grant_entity_table`");
        }
        if (!_isSQLiteDatabase) {
          db.execSQL("DROP TABLE IF EXISTS `capability_entity_table`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)db,"DROP TABLE IF EXISTS `capability_entity_table`");
        }
        if (!_isSQLiteDatabase) {
          db.execSQL("DROP TABLE IF EXISTS `log_entity_table`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)db,"DROP TABLE IF EXISTS `log_entity_table`");
        }
        if (!_isSQLiteDatabase) {
          db.execSQL("DROP TABLE IF EXISTS `receipt_entity_table`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)db,"DROP TABLE IF EXISTS `receipt_entity_table`");
        }
        if (!_isSQLiteDatabase) {
          db.execSQL("DROP TABLE IF EXISTS `reader_status_table`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)db,"DROP TABLE IF EXISTS `reader_status_table`");
        }
        if (!_isSQLiteDatabase) {
          db.execSQL("DROP TABLE IF EXISTS `reader_command_table`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)db,"DROP TABLE IF EXISTS `reader_command_table`");
        }
        // mCallbacks is the inherited list of callbacks registered through the builder, and stays
        // null when none were added.
        if (mCallbacks != null) {
          // Size is read once and callbacks run in registration order, each told that data was
          // discarded rather than migrated.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a new file only, so the registered callbacks see empty
      // tables at this point.
      @Override
      protected void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Guarded the same way as in dropAllTables because no callback list may exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Called on every open, after any creation or migration has finished; it publishes the
      // handle and prepares change tracking before user callbacks run.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the connection in the inherited mDatabase field, which the base class reads
        // afterwards.
        mDatabase = db;
        // Prepares the invalidation tracker on this connection before the callbacks below, so the
        // tracker is ready before any callback touches the tables.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before migrations alter tables.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any FTS content-sync triggers from the file; none of the eight tables is an FTS
        // table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty because onPreMigrate removed only FTS triggers and this schema has no FTS
      // tables to restore them for.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Rebuilds the expected TableInfo for each table and compares it with what TableInfo.read
      // finds in the file, returning at the first mismatch with a message that prints both;
      // RoomOpenHelper turns a false result into an exception, so a broken migration fails loudly
      // instead of running against a wrong schema.
      @Override
      @NonNull
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Capacity 10 equals the column count; each Column takes the name, affinity, not-null
        // flag, position in the primary key (1 for the sole key column, 0 otherwise), default
        // value and where it was declared.
        final HashMap<String, TableInfo.Column> _columnsSdkInternalPresenceTable = new HashMap<String, TableInfo.Column>(10);
        _columnsSdkInternalPresenceTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkInternalPresenceTable.put("fixtureId", new TableInfo.Column("fixtureId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false mirrors the nullable name column in createAllTables; changing one side
        // without the other makes validation fail.
        _columnsSdkInternalPresenceTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkInternalPresenceTable.put("provisionedStateType", new TableInfo.Column("provisionedStateType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkInternalPresenceTable.put("orgId", new TableInfo.Column("orgId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkInternalPresenceTable.put("refreshedAt", new TableInfo.Column("refreshedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkInternalPresenceTable.put("errorCode", new TableInfo.Column("errorCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkInternalPresenceTable.put("accessStatus", new TableInfo.Column("accessStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkInternalPresenceTable.put("restrictedStartedAt", new TableInfo.Column("restrictedStartedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkInternalPresenceTable.put("restrictedEndAt", new TableInfo.Column("restrictedEndAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set means no foreign keys are expected, so the live table must also report none
        // for equals to hold.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSdkInternalPresenceTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSdkInternalPresenceTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSdkInternalPresenceTable = new TableInfo("sdk_internal_presence_table", _columnsSdkInternalPresenceTable, _foreignKeysSdkInternalPresenceTable, _indicesSdkInternalPresenceTable);
        // Reads the live table, column, foreign key and index metadata from the open file for
        // comparison.
        final TableInfo _existingSdkInternalPresenceTable = TableInfo.read(db, "sdk_internal_presence_table");
        // equals compares table name, columns by name, foreign keys, and indices when both sides
        // have them, so the column order in the file is ignored.
        if (!_infoSdkInternalPresenceTable.equals(_existingSdkInternalPresenceTable)) {
          // The message names the table and its entity class, then dumps the expected and found
          // info to show which part differs.
          return new RoomOpenHelper.ValidationResult(false, "sdk_internal_presence_table(com.tornedor.access.sdk.data.cache.presence.SDKInternalPresenceEntity).\n"
                  + " Expected:\n" + _infoSdkInternalPresenceTable + "\n"
                  + " Found:\n" + _existingSdkInternalPresenceTable);
        }
        // Two columns, both not null, with id at key position 1.
        final HashMap<String, TableInfo.Column> _columnsSelfPresenceEntityTable = new HashMap<String, TableInfo.Column>(2);
        _columnsSelfPresenceEntityTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelfPresenceEntityTable.put("expiresAt", new TableInfo.Column("expiresAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelfPresenceEntityTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSelfPresenceEntityTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSelfPresenceEntityTable = new TableInfo("self_presence_entity_table", _columnsSelfPresenceEntityTable, _foreignKeysSelfPresenceEntityTable, _indicesSelfPresenceEntityTable);
        // Same live read and comparison as for the presence table above.
        final TableInfo _existingSelfPresenceEntityTable = TableInfo.read(db, "self_presence_entity_table");
        if (!_infoSelfPresenceEntityTable.equals(_existingSelfPresenceEntityTable)) {
          return new RoomOpenHelper.ValidationResult(false, "self_presence_entity_table(com.tornedor.access.sdk.data.cache.selfpresence.SelfPresenceEntity).\n"
                  + " Expected:\n" + _infoSelfPresenceEntityTable + "\n"
                  + " Found:\n" + _existingSelfPresenceEntityTable);
        }
        // All seven columns carry notNull true, with id as the only key column.
        final HashMap<String, TableInfo.Column> _columnsGrantEntityTable = new HashMap<String, TableInfo.Column>(7);
        _columnsGrantEntityTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrantEntityTable.put("iat", new TableInfo.Column("iat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrantEntityTable.put("expirationDate", new TableInfo.Column("expirationDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrantEntityTable.put("nbf", new TableInfo.Column("nbf", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrantEntityTable.put("tok", new TableInfo.Column("tok", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrantEntityTable.put("publicKey", new TableInfo.Column("publicKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrantEntityTable.put("presenceId", new TableInfo.Column("presenceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGrantEntityTable = new HashSet<TableInfo.ForeignKey>(0);
        // The index must be listed here as well, because the read side reports the index that
        // createAllTables made.
        final HashSet<TableInfo.Index> _indicesGrantEntityTable = new HashSet<TableInfo.Index>(1);
        // unique false with presenceId as its only column, matching the CREATE INDEX statement
        // exactly.
        _indicesGrantEntityTable.add(new TableInfo.Index("index_grant_entity_table_presenceId", false, Arrays.asList("presenceId")));
        final TableInfo _infoGrantEntityTable = new TableInfo("grant_entity_table", _columnsGrantEntityTable, _foreignKeysGrantEntityTable, _indicesGrantEntityTable);
        final TableInfo _existingGrantEntityTable = TableInfo.read(db, "grant_entity_table");
        if (!_infoGrantEntityTable.equals(_existingGrantEntityTable)) {
          return new RoomOpenHelper.ValidationResult(false, "grant_entity_table(com.tornedor.access.sdk.data.cache.presence.GrantEntity).\n"
                  + " Expected:\n" + _infoGrantEntityTable + "\n"
                  + " Found:\n" + _existingGrantEntityTable);
        }
        // id is INTEGER at key position 1; AUTOINCREMENT has no field in Column, so it plays no
        // part in this comparison.
        final HashMap<String, TableInfo.Column> _columnsCapabilityEntityTable = new HashMap<String, TableInfo.Column>(3);
        _columnsCapabilityEntityTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapabilityEntityTable.put("capabilityType", new TableInfo.Column("capabilityType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapabilityEntityTable.put("grantId", new TableInfo.Column("grantId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCapabilityEntityTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCapabilityEntityTable = new HashSet<TableInfo.Index>(1);
        // Single-column, non-unique index on grantId, named exactly as in createAllTables.
        _indicesCapabilityEntityTable.add(new TableInfo.Index("index_capability_entity_table_grantId", false, Arrays.asList("grantId")));
        final TableInfo _infoCapabilityEntityTable = new TableInfo("capability_entity_table", _columnsCapabilityEntityTable, _foreignKeysCapabilityEntityTable, _indicesCapabilityEntityTable);
        final TableInfo _existingCapabilityEntityTable = TableInfo.read(db, "capability_entity_table");
        if (!_infoCapabilityEntityTable.equals(_existingCapabilityEntityTable)) {
          return new RoomOpenHelper.ValidationResult(false, "capability_entity_table(com.tornedor.access.sdk.data.cache.presence.CapabilityEntity).\n"
                  + " Expected:\n" + _infoCapabilityEntityTable + "\n"
                  + " Found:\n" + _existingCapabilityEntityTable);
        }
        // Four columns keyed by name; id is the key even though it is declared third in the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsLogEntityTable = new HashMap<String, TableInfo.Column>(4);
        _columnsLogEntityTable.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogEntityTable.put("priority", new TableInfo.Column("priority", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogEntityTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogEntityTable.put("dataInMillis", new TableInfo.Column("dataInMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogEntityTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogEntityTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogEntityTable = new TableInfo("log_entity_table", _columnsLogEntityTable, _foreignKeysLogEntityTable, _indicesLogEntityTable);
        final TableInfo _existingLogEntityTable = TableInfo.read(db, "log_entity_table");
        if (!_infoLogEntityTable.equals(_existingLogEntityTable)) {
          return new RoomOpenHelper.ValidationResult(false, "log_entity_table(com.tornedor.access.sdk.util.log.LogEntity).\n"
                  + " Expected:\n" + _infoLogEntityTable + "\n"
                  + " Found:\n" + _existingLogEntityTable);
        }
        // receipt is both a TEXT column and the key, at position 1.
        final HashMap<String, TableInfo.Column> _columnsReceiptEntityTable = new HashMap<String, TableInfo.Column>(3);
        _columnsReceiptEntityTable.put("receipt", new TableInfo.Column("receipt", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptEntityTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptEntityTable.put("presenceId", new TableInfo.Column("presenceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReceiptEntityTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReceiptEntityTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReceiptEntityTable = new TableInfo("receipt_entity_table", _columnsReceiptEntityTable, _foreignKeysReceiptEntityTable, _indicesReceiptEntityTable);
        final TableInfo _existingReceiptEntityTable = TableInfo.read(db, "receipt_entity_table");
        if (!_infoReceiptEntityTable.equals(_existingReceiptEntityTable)) {
          return new RoomOpenHelper.ValidationResult(false, "receipt_entity_table(com.tornedor.access.sdk.data.cache.receipt.ReceiptEntity).\n"
                  + " Expected:\n" + _infoReceiptEntityTable + "\n"
                  + " Found:\n" + _existingReceiptEntityTable);
        }
        // 26 entries; only presenceId and lastUpdatedTime have notNull true, matching the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsReaderStatusTable = new HashMap<String, TableInfo.Column>(26);
        _columnsReaderStatusTable.put("presenceId", new TableInfo.Column("presenceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderStatusTable.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderStatusTable.put("ticksSinceBoot", new TableInfo.Column("ticksSinceBoot", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderStatusTable.put("timeUnit", new TableInfo.Column("timeUnit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderStatusTable.put("rolloverCounter", new TableInfo.Column("rolloverCounter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderStatusTable.put("resetCount", new TableInfo.Column("resetCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderStatusTable.put("resetReason", new TableInfo.Column("resetReason", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderStatusTable.put("lastEffectiveBootCount", new TableInfo.Column("lastEffectiveBootCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderStatusTable.put("wifiStatus", new TableInfo.Column("wifiStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderStatusTable.put("wifiOtaStatus", new TableInfo.Column("wifiOtaStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderStatusTable.put("wifiHostStatus", new TableInfo.Column("wifiHostStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderStatusTable.put("supportedTokenVersion", new TableInfo.Column("supportedTokenVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderStatusTable.put("healthTimestamp", new TableInfo.Column("healthTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderStatusTable.put("modelVersion", new TableInfo.Column("modelVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderStatusTable.put("nrfVersion", new TableInfo.Column("nrfVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderStatusTable.put("comboVersion", new TableInfo.Column("comboVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderStatusTable.put("edgePairState", new TableInfo.Column("edgePairState", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderStatusTable.put("edgeCommState", new TableInfo.Column("edgeCommState", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderStatusTable.put("edgeDpsState", new TableInfo.Column("edgeDpsState", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderStatusTable.put("wifiDownloadProgress", new TableInfo.Column("wifiDownloadProgress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderStatusTable.put("fwVersion", new TableInfo.Column("fwVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderStatusTable.put("swVersion", new TableInfo.Column("swVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderStatusTable.put("hwVersion", new TableInfo.Column("hwVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderStatusTable.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The one non-key column that must hold a value in every reader status row.
        _columnsReaderStatusTable.put("lastUpdatedTime", new TableInfo.Column("lastUpdatedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderStatusTable.put("healthRaw", new TableInfo.Column("healthRaw", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReaderStatusTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReaderStatusTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReaderStatusTable = new TableInfo("reader_status_table", _columnsReaderStatusTable, _foreignKeysReaderStatusTable, _indicesReaderStatusTable);
        final TableInfo _existingReaderStatusTable = TableInfo.read(db, "reader_status_table");
        if (!_infoReaderStatusTable.equals(_existingReaderStatusTable)) {
          return new RoomOpenHelper.ValidationResult(false, "reader_status_table(com.tornedor.access.sdk.data.cache.health.ReaderStatusEntity).\n"
                  + " Expected:\n" + _infoReaderStatusTable + "\n"
                  + " Found:\n" + _existingReaderStatusTable);
        }
        // id is not null at key position 0 while idKey holds position 1, mirroring the
        // AUTOINCREMENT key in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsReaderCommandTable = new HashMap<String, TableInfo.Column>(10);
        _columnsReaderCommandTable.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderCommandTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderCommandTable.put("trigger", new TableInfo.Column("trigger", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderCommandTable.put("tok", new TableInfo.Column("tok", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderCommandTable.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderCommandTable.put("kid", new TableInfo.Column("kid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderCommandTable.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderCommandTable.put("nbf", new TableInfo.Column("nbf", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderCommandTable.put("presenceId", new TableInfo.Column("presenceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // idKey is the sole primary key column of the command table.
        _columnsReaderCommandTable.put("idKey", new TableInfo.Column("idKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReaderCommandTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReaderCommandTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReaderCommandTable = new TableInfo("reader_command_table", _columnsReaderCommandTable, _foreignKeysReaderCommandTable, _indicesReaderCommandTable);
        final TableInfo _existingReaderCommandTable = TableInfo.read(db, "reader_command_table");
        if (!_infoReaderCommandTable.equals(_existingReaderCommandTable)) {
          return new RoomOpenHelper.ValidationResult(false, "reader_command_table(com.tornedor.access.sdk.data.cache.health.ReaderCommandEntity).\n"
                  + " Expected:\n" + _infoReaderCommandTable + "\n"
                  + " Found:\n" + _existingReaderCommandTable);
        }
        // Reached only when all eight tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0f6d0da9c4ce0453bfec9d992745345a", "71c70af108e04a725d2e2debfea1de22");
    // Context, file name and the callback above come from the configuration; a null name gives an
    // in-memory database under SupportSQLiteOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the configuration chooses the concrete open helper; nothing is opened until
    // a database is requested from it.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Registers the eight tables for change tracking; the shadow table and view maps are empty
  // because the schema has neither FTS tables nor views, and a table left off this list cannot be
  // observed.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sdk_internal_presence_table","self_presence_entity_table","grant_entity_table","capability_entity_table","log_entity_table","receipt_entity_table","reader_status_table","reader_command_table");
  }

  // Deletes every row from the eight tables in one transaction, then checkpoints the write-ahead
  // log and vacuums to shrink the file; the master table is not touched, so the identity hash
  // survives.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and VACUUM block on disk I/O.
    super.assertNotMainThread();
    // Opens the connection if needed; the same handle serves the transaction and the cleanup in
    // finally.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Decided once, so every DELETE and the VACUUM use the same call route.
    final boolean _isSQLiteDatabase = (Object) _db instanceof SQLiteDatabase;
    try {
      // Begins through the base class rather than on _db directly, which keeps the invalidation
      // tracker in step with the transaction.
      super.beginTransaction();
      // No foreign keys exist between these tables, so the order of the deletes does not matter.
      if (!_isSQLiteDatabase) {
        _db.execSQL("DELETE FROM `sdk_internal_presence_table`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DELETE FROM `sdk_internal_presence_table`");
      }
      if (!_isSQLiteDatabase) {
        _db.execSQL("DELETE FROM `self_presence_entity_table`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DELETE FROM `self_presence_entity_table`");
      }
      if (!_isSQLiteDatabase) {
        _db.execSQL("DELETE FROM `grant_entity_table`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DELETE FROM `grant_entity_table`");
      }
      if (!_isSQLiteDatabase) {
        _db.execSQL("DELETE FROM `capability_entity_table`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DELETE FROM `capability_entity_table`");
      }
      if (!_isSQLiteDatabase) {
        _db.execSQL("DELETE FROM `log_entity_table`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DELETE FROM `log_entity_table`");
      }
      if (!_isSQLiteDatabase) {
        _db.execSQL("DELETE FROM `receipt_entity_table`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DELETE FROM `receipt_entity_table`");
      }
      if (!_isSQLiteDatabase) {
        _db.execSQL("DELETE FROM `reader_status_table`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DELETE FROM `reader_status_table`");
      }
      if (!_isSQLiteDatabase) {
        _db.execSQL("DELETE FROM `reader_command_table`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DELETE FROM `reader_command_table`");
      }
      // Skipped if any DELETE throws; endTransaction then rolls back, so either all eight tables
      // are cleared or none are.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction on both success and failure, committing only when it was marked
      // successful.
      super.endTransaction();
      // A FULL checkpoint copies logged pages back into the main file so VACUUM can reclaim the
      // freed space; the cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer transaction around this call.
      if (!_db.inTransaction()) {
        if (!_isSQLiteDatabase) {
          _db.execSQL("VACUUM");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"VACUUM");
        }
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports needing, which the
  // base class checks against the converters supplied to the builder.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // One entry per DAO, eight in all, matching the accessors below.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SDKInternalPresenceDao.class, SDKInternalPresenceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SelfPresenceDao.class, SelfPresenceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GrantEntityDao.class, GrantEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CapabilityEntityDao.class, CapabilityEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LogEntityDao.class, LogEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReceiptDao.class, ReceiptDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReaderStatusDao.class, ReaderStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReaderCommandDao.class, ReaderCommandDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation: once the instance exists the first read returns it without
  // locking, and the second check inside synchronized(this) keeps two racing threads from both
  // constructing one; the DAO is built with this database as its owner.
  @Override
  public SDKInternalPresenceDao internalPresenceDao() {
    if (_internalPresenceDao != null) {
      return _internalPresenceDao;
    } else {
      // Every accessor locks on this same object, so first-time creation of different DAOs is
      // serialized as well.
      synchronized(this) {
        if(_internalPresenceDao == null) {
          _internalPresenceDao = new SDKInternalPresenceDao_Impl(this);
        }
        // Returns inside the lock, so the value is either the one just stored or the one another
        // thread stored first.
        return _internalPresenceDao;
      }
    }
  }

  // Same double-checked pattern as internalPresenceDao(), caching into _selfPresenceDao.
  @Override
  public SelfPresenceDao selfPresenceDao() {
    if (_selfPresenceDao != null) {
      return _selfPresenceDao;
    } else {
      synchronized(this) {
        if(_selfPresenceDao == null) {
          _selfPresenceDao = new SelfPresenceDao_Impl(this);
        }
        return _selfPresenceDao;
      }
    }
  }

  // Same double-checked pattern, building one GrantEntityDao_Impl bound to this database.
  @Override
  public GrantEntityDao grantEntityDao() {
    if (_grantEntityDao != null) {
      return _grantEntityDao;
    } else {
      synchronized(this) {
        if(_grantEntityDao == null) {
          _grantEntityDao = new GrantEntityDao_Impl(this);
        }
        return _grantEntityDao;
      }
    }
  }

  // Same double-checked pattern, building one CapabilityEntityDao_Impl bound to this database.
  @Override
  public CapabilityEntityDao capabilityEntityDao() {
    if (_capabilityEntityDao != null) {
      return _capabilityEntityDao;
    } else {
      synchronized(this) {
        if(_capabilityEntityDao == null) {
          _capabilityEntityDao = new CapabilityEntityDao_Impl(this);
        }
        return _capabilityEntityDao;
      }
    }
  }

  // Same double-checked pattern, building one LogEntityDao_Impl bound to this database.
  @Override
  public LogEntityDao logEntityDao() {
    if (_logEntityDao != null) {
      return _logEntityDao;
    } else {
      synchronized(this) {
        if(_logEntityDao == null) {
          _logEntityDao = new LogEntityDao_Impl(this);
        }
        return _logEntityDao;
      }
    }
  }

  // Same double-checked pattern, building one ReceiptDao_Impl bound to this database.
  @Override
  public ReceiptDao receiptDao() {
    if (_receiptDao != null) {
      return _receiptDao;
    } else {
      synchronized(this) {
        if(_receiptDao == null) {
          _receiptDao = new ReceiptDao_Impl(this);
        }
        return _receiptDao;
      }
    }
  }

  // Same double-checked pattern, building one ReaderStatusDao_Impl bound to this database.
  @Override
  public ReaderStatusDao readerStatusDao() {
    if (_readerStatusDao != null) {
      return _readerStatusDao;
    } else {
      synchronized(this) {
        if(_readerStatusDao == null) {
          _readerStatusDao = new ReaderStatusDao_Impl(this);
        }
        return _readerStatusDao;
      }
    }
  }

  // Same double-checked pattern, building one ReaderCommandDao_Impl bound to this database.
  @Override
  public ReaderCommandDao readerCommandDao() {
    if (_readerCommandDao != null) {
      return _readerCommandDao;
    } else {
      synchronized(this) {
        if(_readerCommandDao == null) {
          _readerCommandDao = new ReaderCommandDao_Impl(this);
        }
        return _readerCommandDao;
      }
    }
  }
}
