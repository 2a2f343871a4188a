/*
 * Retrofit endpoints to create, fetch, rename, delete and reconfigure readers; each method returns
 * a Call that the caller must execute or enqueue.
 */
package com.tornedor.access.sdk.api.reader

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

internal interface ReaderApi {
    /**
     * Creates a reader under the given org and returns its ReaderInfo.
     */
    @POST("v1/orgs/{orgId}/readers")
    fun postReader(@Path("orgId") orgId: String, @Body req: ReaderRequestJsonBody): Call<ReaderInfo>

    @DELETE("v1/readers/{fixtureId}")
    fun deleteReader(
        @Path("fixtureId") fixtureId: String
    ): Call<Unit>

    @GET("v1/readers/{fixtureId}")
    fun getReader(
        @Path("fixtureId") fixtureId: String
    ): Call<ReaderInfo>

    /**
     * Uses the same PATCH path as changeMode; the two differ only in body type.
     */
    @PATCH("v1/readers/{fixtureId}")
    fun updateReaderName(
        @Path("fixtureId") fixtureId: String,
        @Body req: UpdateReaderRequestBody
    ): Call<Unit>

    @PATCH("v1/readers/{fixtureId}")
    fun changeMode(
        @Path("fixtureId") fixtureId: String,
        @Body req: CommandSettingsJsonRequestBody
    ): Call<Unit>
}
