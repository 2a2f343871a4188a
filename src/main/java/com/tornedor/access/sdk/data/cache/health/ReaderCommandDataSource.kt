/*
 * Singleton wrapper that passes every call unchanged to ReaderCommandDao, so injected callers
 * share one access point to reader_command.
 */
package com.tornedor.access.sdk.data.cache.health

import javax.inject.Inject
import javax.inject.Singleton

/**
 * No call here changes thread, and Room rejects main-thread queries by default.
 */
@Singleton
class ReaderCommandDataSource @Inject constructor(private val readerCommandDao: ReaderCommandDao){
    fun insertReaderCommand(command: ReaderCommandEntity) = readerCommandDao.insertReaderCommand(command)

    fun getReaderCommandList() = readerCommandDao.getReaderCommandList()

    fun removeReaderCommandByPresenceId(presenceId: String) = readerCommandDao.removeReaderCommandByPresenceId(presenceId)

    fun getReaderCommandsByPresenceId(presenceId: String) = readerCommandDao.getReaderCommandsByPresenceId(presenceId)

    fun clear() = readerCommandDao.clear()
}
