/*
 * Retrofit call that POSTs to v1/presence and parses the reply as SelfPresenceRemoteEntity.
 */
package com.tornedor.access.sdk.api.selfpresence

import retrofit2.Call
import retrofit2.http.POST

internal interface SelfPresenceApi {
  @POST("v1/presence")
  fun getSelfPresence(): Call<SelfPresenceRemoteEntity>
}
