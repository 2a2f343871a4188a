/*
 * Retrofit declarations for the form-encoded OAuth endpoints. requestVerification starts a login
 * for a username, and requestTokenForCode exchanges the received code for tokens. refreshToken
 * renews them and is called by AuthenticatedInterceptor; revokeToken ends one.
 */
package com.tornedor.access.sdk.api.oauth

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface OAuthApi {

    /**
     * Here the grant type is fixed in the query string, while the other token calls send it as a
     * form field.
     */
    @FormUrlEncoded
    @POST("v1/oauth2/token?grant_type=code")
    fun requestToken(
        @Field("code") authToken: String,
        @Field("device") deviceId: String,
        @Field("client_id") clientId: String,
        @Field("expires_in") expiresIn: String
    ): Call<TokenJsonResponse>

    @FormUrlEncoded
    @POST("v1/oauth2/token")
    fun refreshToken(
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grant_type: String = "refresh_token"
    ): Call<TokenJsonResponse>

    @FormUrlEncoded
    @POST("v1/oauth2/revoke")
    fun revokeToken(
        @Field("token") token: String
    ): Call<Unit>

    @FormUrlEncoded
    @POST("v1/oauth2/authorize")
    fun requestVerification(@Field("username") username: String): Call<Unit>

    @FormUrlEncoded
    @POST("v1/oauth2/token")
    fun requestTokenForCode(
        @Field("username") username: String,
        @Field("code") code: String,
        @Field("grant_type") grant_type: String = "code"
    ): Call<TokenJsonResponse>
}
