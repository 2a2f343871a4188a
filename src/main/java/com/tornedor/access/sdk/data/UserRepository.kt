/*
 * Wraps user and OAuth network calls in SdkResult values. Most methods map a network success to
 * SdkResult.Success and convert an error with toSDKResultError. requestTokenForCode is the only
 * path that stores a token. revokeToken later loads that token, sends it for revocation and clears
 * it, and isAuth reports whether a token can currently be loaded.
 */
package com.tornedor.access.sdk.data

import com.tornedor.access.sdk.SdkResult
import com.tornedor.access.sdk.SdkResultErrorCode
import com.tornedor.access.sdk.api.NetworkResponse
import com.tornedor.access.sdk.data.cache.token.Token
import com.tornedor.access.sdk.data.network.oauth.OAuthNetwork
import com.tornedor.access.sdk.data.network.user.UserNetwork
import com.tornedor.access.sdk.model.user.User

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class UserRepository @Inject constructor(
    private val userNetwork: UserNetwork,
    private val oAuthTokenStore: OAuthTokenStore,
    private val oAuthNetwork: OAuthNetwork
) {

    fun getUser(): SdkResult<User> {
        return when (val response = userNetwork.getUser()) {
            is NetworkResponse.Success -> {
                SdkResult.Success(response.data)
            }
            is NetworkResponse.Error -> {
                response.toSDKResultError()
            }
        }
    }

    /**
     * Only whether the request succeeded is reported; any response body is discarded.
     */
    fun requestVerification(username: String): SdkResult<Unit> {
        return when (val response = oAuthNetwork.requestVerification(username)) {
            is NetworkResponse.Success -> {
                SdkResult.Success(Unit)
            }
            is NetworkResponse.Error -> {
                response.toSDKResultError()
            }
        }
    }

    /**
     * The token is saved before Success is returned. On a network error the store is left
     * untouched and the converted error comes back.
     */
    fun requestTokenForCode(
        username: String,
        code: String
    ) : SdkResult<Unit> {
        return when (val response = oAuthNetwork.requestTokenForCode(username, code)) {
            is NetworkResponse.Success -> {

                val token = response.data

                oAuthTokenStore.saveToken(token)

                SdkResult.Success(Unit)
            }
            is NetworkResponse.Error -> {
                response.toSDKResultError()
            }
        }
    }

    fun updateName(username: String): SdkResult<Unit> {
        return when (val response = userNetwork.updateUserName(username)) {
            is NetworkResponse.Success -> {
                SdkResult.Success(Unit)
            }
            is NetworkResponse.Error -> {
                response.toSDKResultError()
            }
        }
    }

    /**
     * auth is passed unchanged to the network call, and success carries no data.
     */
    fun updatePhone(phone: String, auth: String): SdkResult<Unit> {
        return when (val response = userNetwork.updatePhone(phone, auth)) {
            is NetworkResponse.Success -> {
                SdkResult.Success(Unit)
            }
            is NetworkResponse.Error -> {
                response.toSDKResultError()
            }
        }
    }

    fun getAuthForUpdatingPhone(phone: String): SdkResult<Unit> {
        return when (val response = userNetwork.getAuthForUpdatingPhone(phone)) {
            is NetworkResponse.Success -> {
                SdkResult.Success(Unit)
            }
            is NetworkResponse.Error -> {
                response.toSDKResultError()
            }
        }
    }

    /**
     * The steps run in order: load, revoke, then clear. The clear happens only after the revoke
     * call returns without throwing. Any exception from the three steps skips the rest and becomes
     * a REVOKE_USER error, so a failed load means nothing is revoked or cleared.
     */
    fun revokeToken(): SdkResult<Unit> {
        return try {
            val token = oAuthTokenStore.loadToken()
            oAuthNetwork.revokeToken(token.accessToken)
            oAuthTokenStore.clearToken()
            SdkResult.Success(Unit)
        } catch (ex: Exception) {
            SdkResult.Error(
                SdkResultErrorCode.REVOKE_USER.value,
                "error while revoking user"
            )
        }
    }

    /**
     * Any exception from loadToken becomes null, so a missing or unreadable token counts as
     * absent.
     */
    private fun getToken(): Token? {
        try {
            return oAuthTokenStore.loadToken()
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Whether a token loads without throwing decides the answer; the token's contents are not
     * examined.
     */
    fun isAuth(): Boolean {
        return getToken() != null
    }
}
