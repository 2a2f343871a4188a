package com.tornedor.access.sdk.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.tornedor.access.sdk.util.log.SdkLog

import retrofit2.Response

/**
 * Passes the response body to [block], or returns NullBodyError when there is no body.
 */
internal fun <T : Any, Z : Any> Response<T>.withBody(block: (T) -> NetworkResponse<Z>): NetworkResponse<Z> {
    return body()
        ?.let(block)
        ?: NetworkResponse.Error.NullBodyError
}

/**
 * Maps the error body to an ApiError, falling back to a general server error when it can't be parsed.
 */
internal fun <T : Any, Z : Any> Response<T>.getError(): NetworkResponse<Z> {
    val code = code()
    // string() consumes the error body, so it can be read only once.
    val bodyString = errorBody()?.string()
    return if (bodyString == null) {
        NetworkResponse.Error.NullBodyError
    } else {
        // A missing detail, code or message falls back field by field. Any parse exception uses
        // both fallbacks but keeps the HTTP status.
        val error = try {
            val apiError = jsonAdapter.fromJson(bodyString)
            val errorCode = apiError?.detail?.code ?: SDKNetworkErrorCode.GENERAL_SERVER_ERROR.value
            val message = apiError?.detail?.message ?: "general server error"
            ErrorBody(code, errorCode, message)
        } catch (e: Exception) {
            ErrorBody(code, SDKNetworkErrorCode.GENERAL_SERVER_ERROR.value, "general server error")
        }
        NetworkResponse.Error.ApiError(error)
    }
}

/**
 * Runs [block] and turns any thrown exception into UnknownNetworkError after logging it.
 */
internal inline fun <T : Any> safeNetwork(block: () -> NetworkResponse<T>): NetworkResponse<T> =
    try {
        // Because this is inline, block may call suspend functions when the caller is itself
        // suspending.
        block()
    } catch (e: Exception) {
        SdkLog.e(e)
        NetworkResponse.Error.UnknownNetworkError(e)
    }

/**
 * Shared top-level instance. Unlike ApiFactory's converter, it registers no Date adapter.
 */
val moshi: Moshi = Moshi.Builder()
    .add(KotlinJsonAdapterFactory())
    .build()

@OptIn(ExperimentalStdlibApi::class)
val jsonAdapter: JsonAdapter<ApiError> = moshi.adapter<ApiError>()
