/*
 * Retrofit endpoints for upgrades: a JSON version file parsed into AppUpgradeRemoteEntity, and the
 * latest APK streamed as raw bytes.
 */
package com.tornedor.access.api

import com.tornedor.access.api.entity.AppUpgradeRemoteEntity
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming

interface Api {

    @GET("app_version.json")
    fun getVersionFile(): Call<AppUpgradeRemoteEntity>

    @GET("vplus_latest.apk")
    @Streaming
    fun getLatestApk(): Call<ResponseBody>

}
