/*
 * Adds the shared headers to each request before passing it on: user agent, JSON Accept, device id
 * and Accept-Language. requestBuilder is the open hook that AuthenticatedInterceptor extends with
 * its Authorization header, so both send the same base headers.
 */
package com.tornedor.access.sdk.api.interceptor

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.Locale

internal open class UnauthenticatedInterceptor(
    private val userAgent: String,
    private val deviceId: String
) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(requestBuilder(chain).build())
    }

    /**
     * addHeader appends, so headers already on the original request are kept alongside these.
     */
    protected open fun requestBuilder(chain: Interceptor.Chain): Request.Builder {
        val builder = chain.request()
            .newBuilder()
            .addHeader(HEADER_USER_AGENT, userAgent)
            .addHeader(HEADER_ACCEPT, HEADER_ACCEPT_JSON)
            .addHeader(HEADER_DEVICE_ID, deviceId)


        val acceptLanguage = Locale.getDefault().toLanguageTag()
        // With a default locale of fr-FR the header is "fr-FR;q=1.0, en-US;q=0.5". With en-US it
        // is just "en-US;q=1.0". Either way en-US is always offered.
        val qualifierFormat = if (acceptLanguage == HEADER_DEFAULT_LANGUAGE) {
            String.format(QUALITY_FORMAT_DEFAULT_LANGUAGE, acceptLanguage)
        } else {
            String.format(QUALITY_FORMAT_WITHOUT_DEFAULT_LANGUAGE, acceptLanguage)
        }
        builder.addHeader(HEADER_ACCEPT_LANGUAGE, qualifierFormat)

        return builder
    }

    companion object {
        private const val HEADER_DEFAULT_LANGUAGE = "en-US"
        private const val QUALITY_FORMAT_DEFAULT_LANGUAGE = "%s;q=1.0"
        private const val QUALITY_FORMAT_WITHOUT_DEFAULT_LANGUAGE = "%s;q=1.0, $HEADER_DEFAULT_LANGUAGE;q=0.5"
        private const val HEADER_USER_AGENT = "User-Agent"
        private const val HEADER_ACCEPT = "Accept"
        private const val HEADER_ACCEPT_JSON = "application/json"
        private const val HEADER_DEVICE_ID = "device_id"
        private const val HEADER_ACCEPT_LANGUAGE = "Accept-Language"
    }
}
