/*
 * Uploads a file together with a text message as one multipart request to the report endpoint. It
 * turns the HTTP outcome into a NetworkResponse that carries no data on success.
 */
package com.tornedor.access.sdk.data.network.report

import com.tornedor.access.sdk.api.ApiFactory
import com.tornedor.access.sdk.api.NetworkResponse
import com.tornedor.access.sdk.api.getError
import com.tornedor.access.sdk.api.safeNetwork
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@Singleton
internal class ReportNetwork @Inject constructor(private val reportApi: ApiFactory) {

    fun postReport(file: File, message: String): NetworkResponse<Unit> = safeNetwork {
        // The form field is named "file" and keeps the file's own name; asRequestBody is given no
        // media type here.
        val part = MultipartBody.Part.createFormData(
            "file",
            file.name,
            file.asRequestBody()
        )
        val body = message.toRequestBody("text/plain".toMediaTypeOrNull())
        // execute() runs the call synchronously, blocking the calling thread until the server
        // answers.
        val response = reportApi.logReportApi.postReport(part, body).execute()
        if (response.isSuccessful) {
            NetworkResponse.Success(Unit)
        } else {
            response.getError()
        }
    }
}
