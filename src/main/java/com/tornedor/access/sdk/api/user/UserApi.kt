/*
 * Retrofit declarations for the current user's profile and phone endpoints. Each method returns a
 * Call that does nothing until it is executed or enqueued.
 */
package com.tornedor.access.sdk.api.user

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST

internal interface UserApi {
    @GET("v1/users/me")
    fun getUser(): Call<UserRemoteEntity>

    @PATCH("v1/users/me")
	fun updateUserName(@Body updateUserRequest: UpdateUserRequest): Call<UserRemoteEntity>

    /**
     * PATCH and POST share this path, so the HTTP method alone selects which phone-change step
     * runs.
     */
    @PATCH("v1/users/phone")
    fun changePhone(@Body req: ChangePhoneRequest): Call<Unit>

    @POST("v1/users/phone")
    fun changePhoneAuth(@Body req: ChangePhoneAuthRequest): Call<Unit>
}
