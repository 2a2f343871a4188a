/*
 * Fetches the app's remote version information and downloads the latest APK, converting network
 * responses into CommonResult values. Each download goes to one fixed file in the cache directory.
 * That file is deleted and recreated before every download, so a new download replaces the
 * previous one.
 */
package com.tornedor.access.repo

import android.content.Context
import com.tornedor.access.api.entity.AppUpgradeRemoteEntity
import com.tornedor.access.datasource.AppUpgradeRemoteDataSource
import com.tornedor.common.CommonResult
import com.tornedor.common.network.NetworkResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppUpgradeRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val remoteDataSource: AppUpgradeRemoteDataSource

) {

    /**
     * Get remote version info<version, isForceUpgrade>
     * */
    fun getRemoteVersionInfo(): CommonResult<Pair<String, Boolean>> {
        // An API error passes on the server's error code. Any other response type that is not a
        // success becomes an Error with no code.
        return when (val response = remoteDataSource.getVersion()) {
            is NetworkResponse.Success -> CommonResult
                .Success(
                    Pair(
                        response.data.android.version,
                        response.data.android.force_upgrade
                    )
                )
            is NetworkResponse.Error.ApiError -> CommonResult.Error(response.errorBody.errorCode)

            else -> {
                CommonResult.Error()
            }
        }
    }

    /**
     * Get the latest version of the APP<path>
     * */
    fun getLatestApp(): CommonResult<File> {
        // The target file is prepared before the request so the data source can write the APK into
        // it. The returned File is the one it reports on success.
        val latestFile = getEmptyFileForDownload()
        return when (val response = remoteDataSource.getLatestApk(latestFile)) {
            is NetworkResponse.Success -> CommonResult
                .Success(response.data)
            is NetworkResponse.Error.ApiError -> CommonResult.Error(response.errorBody.errorCode)

            else -> {
                CommonResult.Error()
            }
        }
    }

    /**
     * Clean up a file that saves the latest version of the APP
     * */
    private fun getEmptyFileForDownload(): File {
        // The resulting path is the cache directory followed by "/app_latest.apk".
        val latestPath = context.cacheDir.toString() + "/$LATEST_FILE_NAME"
        val latestFile = File(latestPath)
        if (latestFile.exists()) {
            // Removing any earlier download first lets createNewFile make an empty file at the
            // same path.
            latestFile.delete()
        }
        latestFile.createNewFile()
        return latestFile
    }

    companion object {
        private const val LATEST_FILE_NAME = "app_latest.apk"
    }
}
