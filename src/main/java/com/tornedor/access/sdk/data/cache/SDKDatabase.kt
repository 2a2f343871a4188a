/*
 * Defines the abstract Room database that exposes one DAO per cached area: presence, grants,
 * capabilities, receipts, self-presence, reader commands, reader status and logs. Room generates
 * the subclass that implements each accessor, and callers reach the tables only through these
 * DAOs. The companion holds the database name and the table names as compile-time constants, so
 * they can be used in annotation arguments and query strings, which accept only constants.
 */
package com.tornedor.access.sdk.data.cache

import androidx.room.RoomDatabase
import com.tornedor.access.sdk.data.cache.health.ReaderCommandDao
import com.tornedor.access.sdk.data.cache.health.ReaderStatusDao
import com.tornedor.access.sdk.data.cache.presence.CapabilityEntityDao
import com.tornedor.access.sdk.data.cache.presence.GrantEntityDao
import com.tornedor.access.sdk.data.cache.presence.SDKInternalPresenceDao
import com.tornedor.access.sdk.data.cache.receipt.ReceiptDao
import com.tornedor.access.sdk.data.cache.selfpresence.SelfPresenceDao
import com.tornedor.access.sdk.util.log.LogEntityDao

internal abstract class SDKDatabase : RoomDatabase() {

    /**
     * Room's generated subclass implements each accessor below and supplies the DAO for the
     * matching table.
     */
    abstract fun internalPresenceDao(): SDKInternalPresenceDao

    abstract fun grantEntityDao(): GrantEntityDao

    abstract fun capabilityEntityDao(): CapabilityEntityDao

    abstract fun receiptDao(): ReceiptDao

    abstract fun selfPresenceDao(): SelfPresenceDao

    abstract fun readerCommandDao(): ReaderCommandDao

    abstract fun readerStatusDao(): ReaderStatusDao

    abstract fun logEntityDao(): LogEntityDao


    companion object {
        const val SDK_DATABASE = "sdk_database"
        const val SDK_INTERNAL_PRESENCE_TABLE = "sdk_internal_presence_table"
        const val GRANT_ENTITY_TABLE = "grant_entity_table"
        const val CAPABILITY_ENTITY_TABLE = "capability_entity_table"
        const val RECEIPT_ENTITY_TABLE = "receipt_entity_table"
        const val SELF_PRESENCE_ENTITY_TABLE = "self_presence_entity_table"
        const val READER_COMMAND_TABLE = "reader_command_table"
        const val READER_STATUS_TABLE = "reader_status_table"
        const val LOG_ENTITY_TABLE = "log_entity_table"
    }
}
