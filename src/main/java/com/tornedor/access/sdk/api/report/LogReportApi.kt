/*
 * Retrofit endpoint that sends one file part and a text part named "message" as a multipart POST
 * to v1/report/app, parsing nothing from the reply.
 */
package com.tornedor.access.sdk.api.report

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

internal interface LogReportApi {

  @Multipart
  @POST("v1/report/app")
  fun postReport(@Part file: MultipartBody.Part, @Part("message") message: RequestBody):
      Call<Unit>
}
