/*
 * Sends one health report for a presence to the server and turns the HTTP reply into a
 * NetworkResponse: Success holds the body of a 2xx reply, and any other status becomes whatever
 * getError builds.
 */
package com.tornedor.access.sdk.data.network.health

import com.tornedor.access.sdk.api.ApiFactory
import com.tornedor.access.sdk.api.NetworkResponse
import com.tornedor.access.sdk.api.getError
import com.tornedor.access.sdk.api.health.HealthReportBody
import com.tornedor.access.sdk.api.health.HealthResponseJsonResponse
import com.tornedor.access.sdk.api.safeNetwork
import com.tornedor.access.sdk.api.withBody
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class HealthNetwork @Inject internal constructor(private val healthApi: ApiFactory) {

    fun postHealth(presenceId: String, healthReportBody: HealthReportBody): NetworkResponse<HealthResponseJsonResponse> {
        return safeNetwork {
            // execute runs the Retrofit call synchronously, so postHealth blocks its calling
            // thread until the reply arrives.
            val apiResponse = healthApi.healthReportApi.postHealth(presenceId, healthReportBody).execute()

            if (apiResponse.isSuccessful) {
                apiResponse.withBody { data ->
                    NetworkResponse.Success(data)
                }
            } else {
                apiResponse.getError()
            }
        }
    }

}
