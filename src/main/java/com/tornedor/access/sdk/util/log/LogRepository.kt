/*
 * Wraps the log DAO and the report network call: it stores and lists log rows, trims the table to
 * the newest 2000 rows, and uploads a report file with a message. Every DAO call here is
 * synchronous. Trimming happens only when checkPartialLogsIfTooMany is called, never inside
 * addLog, so the table can grow past the limit between calls.
 */
package com.tornedor.access.sdk.util.log

import com.tornedor.access.sdk.SdkResult
import com.tornedor.access.sdk.api.NetworkResponse
import com.tornedor.access.sdk.data.network.report.ReportNetwork

import java.io.File

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class LogRepository @Inject constructor(
    private val dataSource: LogEntityDao,
    private val reportNetwork: ReportNetwork
) {
    fun addLog(log: LogEntity) {
        dataSource.insertLogEntity(log)
    }
    fun getLogEntityList() = dataSource.getLogEntityList()

    private fun removeEntityList(list: List<LogEntity>) {
        dataSource.removeEntityList(list)
    }

    fun clear() {
        dataSource.clear()
    }

    /**
     * Drops the oldest rows, since the DAO returns them in ascending dataInMillis order. With 2150
     * rows, subList(0, 150) removes the first 150 and leaves 2000. Reading and deleting are
     * separate steps, so rows inserted in between are not counted.
     */
    fun checkPartialLogsIfTooMany() {
        val logList: List<LogEntity> = getLogEntityList()
        if (logList.size > MAX_NUM_OF_LOGS) {
            val releaseList: List<LogEntity> = logList.subList(0, logList.size - MAX_NUM_OF_LOGS)
            removeEntityList(releaseList)
        }
    }

    fun sendFeedbackReport(message: String, file: File): SdkResult<Unit> {
        // Success becomes SdkResult.Success(Unit), and an Error is converted by its own
        // toSDKResultError.
        return when (val result: NetworkResponse<Unit> = reportNetwork.postReport(file, message)) {
            is NetworkResponse.Success -> {
                SdkResult.Success(Unit)
            }

            is NetworkResponse.Error -> {
                result.toSDKResultError()
            }
        }
    }

    companion object {
        private const val MAX_NUM_OF_LOGS: Int = 2000
    }
}
