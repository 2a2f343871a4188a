/*
 * Declares Retrofit endpoints for presences and user prefetch; each returns a Call that sends
 * nothing until the caller executes or enqueues it.
 */
package com.tornedor.access.sdk.api.presence

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface PresenceApi {
    /**
     * Both presence calls use the same path, with providerId filling {id}.
     */
    @POST("v1/presences/{id}")
    fun resolvePresence(@Path("id") providerId: String, @Body req: ResolvePresenceBody): Call<PresenceRemoteEntity>
    @GET("v1/presences/{id}")
    fun getPresence(@Path("id") providerId: String): Call<PresenceRemoteEntity>
    @POST("v1/users/prefetch")
    fun preFetchOrg(@Body req: PreFetchJsonRequest): Call<PreFetchRemoteEntity>
}
