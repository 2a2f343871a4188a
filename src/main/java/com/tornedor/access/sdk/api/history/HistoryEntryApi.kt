/*
 * Retrofit declaration for fetching the event timeline, limited to trigger and range events.
 */
package com.tornedor.access.sdk.api.history

import retrofit2.Call
import retrofit2.http.GET

interface HistoryEntryApi {
    @GET("v1/events?types=trigger,range-enter,range-exit")
    fun getTimeline(): Call<List<HistoryEntryJsonResponse>>
}
