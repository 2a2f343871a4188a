/*
 * Retrofit interface that posts a health report for one presence.
 */
package com.tornedor.access.sdk.api.health

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

internal interface HealthReportApi {
    /**
     * The id fills the path placeholder, and the returned Call sends nothing until it is executed
     * or enqueued.
     */
    @POST("v1/presences/{id}/health")
    fun postHealth(
        @Path("id") id: String,
        @Body healthBody: HealthReportBody
    ): Call<HealthResponseJsonResponse>
}
