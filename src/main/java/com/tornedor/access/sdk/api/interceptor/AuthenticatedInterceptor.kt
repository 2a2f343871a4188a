/*
 * Adds a bearer token to each request on top of the base headers, and recovers from 401 responses
 * caused by the token. intercept reads the token from OAuthTokenStore. With no token it answers
 * locally with a synthetic 400 and never reaches the network. On a 401 whose body holds one of the
 * listed error codes, it compares the stored token with the one read at the start. If the token is
 * unchanged it refreshes through OAuthApi and retries once; if it has already been replaced it
 * retries with the new token. The accessToken getter and refreshOAuthToken both lock on this
 * instance.
 */
package com.tornedor.access.sdk.api.interceptor

import android.text.TextUtils
import com.tornedor.access.sdk.api.oauth.OAuthApi
import com.tornedor.access.sdk.core.service.usecases.StopServiceUseCase
import com.tornedor.access.sdk.data.OAuthTokenStore
import com.tornedor.access.sdk.data.TokenDecryptionException
import com.tornedor.access.sdk.model.config.InternalConfig
import com.tornedor.access.sdk.util.log.SdkLog
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED

internal class AuthenticatedInterceptor(
    private val oAuthTokenStore: OAuthTokenStore,
    private val oAuthApi: OAuthApi,
    config: InternalConfig,
    private val stopServiceUseCase: StopServiceUseCase,
    private val deviceId: String,
    private val onRefreshFailed: () -> Unit
) : UnauthenticatedInterceptor(config.userAgent, deviceId) {

    companion object {
        private const val SYNTHETIC_BAD_REQUEST = "Synthetic Bad Request"
        /**
         * Only the first 100 bytes of a 401 body are searched, so the error code must appear
         * within them.
         */
        private const val PEEK_BYTE_COUNT = 100L
        private const val AUTH_HEADER = "Authorization"
        private const val AUTH_HEADER_BEARER_FORMAT = "Bearer %s"
        private const val EXPIRES_IN_REFRESH_VALUE = "-1"
        private const val ERROR_CODE_INVALID_CREDENTIAL = "80001"
        private const val ERROR_CODE_ACCESS_TOKEN_EXPIRE = "80003"
        private const val ERROR_CODE_ACCESS_TOKEN_NOT_VALID = "80004"
        private const val MEDIA_TYPE_TOKEN = "text/plain"
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val initialToken = accessToken
        // This covers both a stored null and a token that failed to load, since the getter turns
        // load errors into null.
        if (initialToken.isNullOrEmpty()) {
            // If no token is set, generate a synthetic 'Bad Request'
            MEDIA_TYPE_TOKEN.toMediaTypeOrNull()?.let {
                // The request is answered here with a 400 built from the original request, so
                // callers see an ordinary failed response.
                return Response.Builder()
                    .code(HTTP_BAD_REQUEST)
                    .protocol(Protocol.HTTP_2)
                    .message(SYNTHETIC_BAD_REQUEST)
                    .body(SYNTHETIC_BAD_REQUEST.toResponseBody(it))
                    .request(chain.request())
                    .build()
            }
        }

        var response = chain.proceed(requestBuilder(chain).build())

        if (response.code == HTTP_UNAUTHORIZED) {
            // peekBody copies the bytes without consuming the body, so the response can still be
            // read if it is returned unchanged.
            val responseBody = response.peekBody(PEEK_BYTE_COUNT).string()
            if (responseBody.contains(ERROR_CODE_INVALID_CREDENTIAL)
                    || responseBody.contains(ERROR_CODE_ACCESS_TOKEN_EXPIRE)
                    || responseBody.contains(ERROR_CODE_ACCESS_TOKEN_NOT_VALID)) {

                val currentAccessToken = accessToken

                if (currentAccessToken != null) {
                    // For example, requests A and B are both sent with token T1 and both get 401.
                    // A sees T1 still stored and refreshes to T2. B then finds T2 differs from its
                    // T1 and just resends.
                    response = if (currentAccessToken == initialToken) {
                        // This is first response resulting in an unauthorized exception
                        refreshOAuthToken(chain, response)
                    } else {
                        // Will get here typically for multiple queued requests that were sent with the
                        // unauthorized token, but have only just hit the non-authorised check, and
                        // already the token has been refreshed
                        response.body?.close()
                        // requestBuilder reads the store again, so this retry carries the newer
                        // token.
                        chain.proceed(requestBuilder(chain).build())
                    }
                }
            }
        }

        return response
    }

    /**
     * The token is fetched on every call rather than cached, so a retry after a refresh picks up
     * the saved token.
     */
    override fun requestBuilder(chain: Interceptor.Chain): Request.Builder {
        return super.requestBuilder(chain)
            .addHeader(AUTH_HEADER, getAuthorizationHeader(accessToken))
    }

    private fun getAuthorizationHeader(accessToken: String?): String {
        return String.format(AUTH_HEADER_BEARER_FORMAT, accessToken)
    }

    /**
     * Any exception from loadToken is logged and becomes null, which intercept treats as having no
     * token.
     */
    private val accessToken: String?
        @Synchronized
        get() {
            return try {
                oAuthTokenStore.loadToken().accessToken
            } catch (e: Exception) {
                SdkLog.e("Error getting access token", e)
                null
            }
        }

    /**
     * Concurrent refreshes run one at a time, on the same lock as the accessToken getter.
     */
    @Synchronized
    private fun refreshOAuthToken(chain: Interceptor.Chain, response: Response): Response {
        try {
            val refreshToken = oAuthTokenStore.loadToken().refreshToken
            if (!TextUtils.isEmpty(refreshToken)) {
                // This is a blocking call on the interceptor's thread. An IOException here is not
                // caught and goes to the caller of intercept.
                val tokenResponse = oAuthApi.refreshToken(refreshToken).execute()
                if (tokenResponse.isSuccessful) {
                    // A successful reply with a null body falls through and returns the original
                    // 401.
                    tokenResponse.body()?.let {
                        oAuthTokenStore.saveToken(it.toToken())
                        response.body?.close()
                        return chain.proceed(requestBuilder(chain).build())
                    }
                } else {
                    val responseCode = tokenResponse.code()
                    // A 4xx reply means the refresh token was rejected. The session is ended by
                    // notifying, stopping the service and clearing the store. Other failure codes
                    // leave the token in place.
                    if (responseCode in 400..499) {
                        onRefreshFailed.invoke()
                        stopServiceUseCase.invoke()
                        oAuthTokenStore.clearToken()
                    }
                }
            } else {
                SdkLog.e("Error: refresh token is empty")
            }
        } catch (e: TokenDecryptionException) {
            SdkLog.e("Error refreshing access token", e)
        }
        // Reached whenever no retry was made, so the caller gets the original 401.
        return response
    }
}
