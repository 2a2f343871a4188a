/*
 * Wraps three OAuth calls: a verification request for a username, an exchange of a username and
 * code for a token, and token revocation. Each call runs synchronously inside safeNetwork. A 2xx
 * reply maps to Success and any other reply to the result of getError, so callers branch on one
 * type. Only the code exchange yields data.
 */
package com.tornedor.access.sdk.data.network.oauth

import com.tornedor.access.sdk.api.ApiFactory
import com.tornedor.access.sdk.api.NetworkResponse
import com.tornedor.access.sdk.api.getError
import com.tornedor.access.sdk.api.safeNetwork
import com.tornedor.access.sdk.api.withBody
import com.tornedor.access.sdk.data.InternalConfigProvider
import com.tornedor.access.sdk.data.cache.token.Token
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class OAuthNetwork @Inject constructor(
    private val oAuthApiProvider: ApiFactory,
    private val configProvider: InternalConfigProvider
) {

    internal fun requestVerification(username: String): NetworkResponse<Unit> {
        return safeNetwork {
            val apiResponse = oAuthApiProvider.oAuthApi.requestVerification(username).execute()

            if (apiResponse.isSuccessful) {
                // No body is read here; a 2xx status alone counts as success, so the caller gets
                // Unit.
                NetworkResponse.Success(Unit)
            } else {
                apiResponse.getError()
            }
        }
    }

    internal fun requestTokenForCode(username: String, code: String): NetworkResponse<Token> {
        return safeNetwork {
            configProvider.getInternalConfig()
            val apiResponse = oAuthApiProvider.oAuthApi.requestTokenForCode(
                username = username,
                code = code
            ).execute()

            if (apiResponse.isSuccessful) {
                // toToken maps the body before it reaches the caller, so the raw reply type never
                // leaves this class.
                apiResponse.withBody { data ->
                    NetworkResponse.Success(data.toToken())
                }
            } else {
                apiResponse.getError()
            }
        }
    }

    internal fun revokeToken(accessToken: String): NetworkResponse<Unit> {
        return safeNetwork {
            val apiResponse = oAuthApiProvider.oAuthApi.revokeToken(accessToken).execute()

            if (apiResponse.isSuccessful) {
                NetworkResponse.Success(Unit)
            } else {
                apiResponse.getError()
            }
        }
    }

}
