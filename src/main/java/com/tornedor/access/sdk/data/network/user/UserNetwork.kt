/*
 * Wraps the user endpoints: reading the profile, renaming the user, and two phone requests, one
 * sending only the number and one sending the number with an auth string. Each call blocks until
 * the server answers. A 2xx status becomes a NetworkResponse success, and any other status goes
 * through getError.
 */
package com.tornedor.access.sdk.data.network.user

import com.tornedor.access.sdk.api.ApiFactory
import com.tornedor.access.sdk.api.NetworkResponse
import com.tornedor.access.sdk.api.getError
import com.tornedor.access.sdk.api.safeNetwork
import com.tornedor.access.sdk.api.user.ChangePhoneAuthRequest
import com.tornedor.access.sdk.api.user.ChangePhoneRequest
import com.tornedor.access.sdk.api.user.UpdateUserRequest
import com.tornedor.access.sdk.api.withBody
import com.tornedor.access.sdk.model.user.User
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class UserNetwork @Inject constructor(private val apiProvider: ApiFactory) {

    internal fun getUser(): NetworkResponse<User> = safeNetwork {
        val response = apiProvider.userApi.getUser().execute()
        if (response.isSuccessful) {
            // The remote body is mapped with toUser, so callers get the model User rather than the
            // wire type.
            response.withBody { data -> NetworkResponse.Success(data.toUser()) }
        } else response.getError()
    }

    internal fun updateUserName(name: String): NetworkResponse<User> = safeNetwork {
        val response = apiProvider.userApi.updateUserName(UpdateUserRequest(name)).execute()
        if (response.isSuccessful) {
            response.withBody { data -> NetworkResponse.Success(data.toUser()) }
        } else response.getError()
    }

    internal fun getAuthForUpdatingPhone(phone: String): NetworkResponse<Unit> = safeNetwork {
        val response = apiProvider.userApi.changePhoneAuth(ChangePhoneAuthRequest(phone)).execute()
        // Only the status matters here, and any response body is ignored.
        if (response.isSuccessful) {
            NetworkResponse.Success(Unit)
        } else response.getError()
    }

    internal fun updatePhone(phone: String, auth: String): NetworkResponse<Unit> = safeNetwork {
        val response = apiProvider.userApi.changePhone(ChangePhoneRequest(phone, auth)).execute()
        if (response.isSuccessful) {
            NetworkResponse.Success(Unit)
        } else response.getError()
    }
}
