/*
 * Fetches the version file and downloads the latest APK through Api, turning every outcome into a
 * NetworkResponse instead of throwing. Both requests use the blocking execute, so they hold the
 * calling thread until they finish. A non-2xx reply becomes ApiError with the HTTP status and a
 * code from AppUpgradeRemoteErrorCode. A missing body becomes NullBodyError, and any exception
 * becomes UnknownNetworkError.
 */
package com.tornedor.access.datasource

import com.tornedor.access.api.Api
import com.tornedor.access.api.entity.AppUpgradeRemoteEntity
import com.tornedor.common.network.ErrorBody
import com.tornedor.common.network.NetworkResponse
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody

@Singleton
class AppUpgradeRemoteDataSource @Inject constructor(private val api: Api) {

    /**
     * Codes placed in ErrorBody next to the HTTP status, to tell which request failed.
     */
    enum class AppUpgradeRemoteErrorCode(val value: Int) {
        GET_VERSION_RESPONSE_NOT_SUCCESS(100001),
        GET_APK_RESPONSE_NOT_SUCCESS(100002)
    }

    fun getVersion(): NetworkResponse<AppUpgradeRemoteEntity> {
        return try {
            val response = api.getVersionFile().execute()

            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody == null) {
                    NetworkResponse.Error.NullBodyError
                } else {
                    NetworkResponse.Success(responseBody)
                }
            } else {
                NetworkResponse.Error.ApiError(
                    ErrorBody(
                        response.code(),
                        AppUpgradeRemoteErrorCode.GET_VERSION_RESPONSE_NOT_SUCCESS.value
                    )
                )
            }
        } catch (e: Exception) {
            NetworkResponse.Error.UnknownNetworkError(e)
        }
    }

    fun getLatestApk(file: File): NetworkResponse<File> {
        return try {
            val response = api.getLatestApk().execute()

            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody == null) {
                    NetworkResponse.Error.NullBodyError
                } else {
                    // A disk write failure after a successful response gets the same error code as
                    // an HTTP failure, so ErrorBody holds the success status, for example 200 with
                    // 100002.
                    if (writeResponseBodyToDisk(responseBody, file)) {
                        NetworkResponse.Success(file)
                    } else {
                        NetworkResponse.Error.ApiError(
                            ErrorBody(
                                response.code(),
                                AppUpgradeRemoteErrorCode.GET_APK_RESPONSE_NOT_SUCCESS.value
                            )
                        )
                    }
                }
            } else {
                NetworkResponse.Error.ApiError(
                    ErrorBody(
                        response.code(),
                        AppUpgradeRemoteErrorCode.GET_APK_RESPONSE_NOT_SUCCESS.value
                    )
                )
            }
        } catch (e: Exception) {
            NetworkResponse.Error.UnknownNetworkError(e)
        }
    }

    /**
     * Copies the body's stream into file, replacing any earlier content, and returns true only
     * when every read, the flush and both closes succeed.
     */
    private fun writeResponseBodyToDisk(body: ResponseBody, file: File): Boolean {
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null

        return try {
            // The body is copied in 4096-byte chunks, so memory use stays fixed however large the
            // APK is.
            val fileReader = ByteArray(4096)

            inputStream = body.byteStream()
            outputStream = FileOutputStream(file)

            while (true) {
                val read = inputStream.read(fileReader)
                // read returns -1 at end of stream, and only the counted bytes are written, so a
                // short final chunk adds no stale data.
                if (read == -1) break
                outputStream.write(fileReader, 0, read)
            }
            outputStream.flush()
            true
        } catch (e: IOException) {
            // Only IOException becomes false here, while other exceptions reach getLatestApk's
            // catch as UnknownNetworkError.
            false
        } finally {
            // A failed close reports the download as failed instead of throwing
            var closeFailed = false
            try {
                outputStream?.close()
            } catch (e: IOException) {
                closeFailed = true
            }
            try {
                inputStream?.close()
            } catch (e: IOException) {
                closeFailed = true
            }
            // A return inside finally replaces the try block's true, so a copy that completed
            // still reports false here.
            if (closeFailed) return false
        }
    }


}
