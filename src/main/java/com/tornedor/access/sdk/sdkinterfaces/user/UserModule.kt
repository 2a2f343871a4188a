package com.tornedor.access.sdk.sdkinterfaces.user

import com.tornedor.access.sdk.model.user.User
import com.tornedor.access.sdk.sdkinterfaces.SDKCallback

/**
 * User session operations. Results arrive through SDKCallback, except isAuth, which answers
 * synchronously. Two flows take two calls with the same value: getVerificationCodeForUserName then
 * signInWithVerificationCode for a username, and getAuthForUpdatingPhone then updatePhone for a
 * phone number.
 */
interface UserModule {
    /**
     * request auth and info for current user, if there's one
     */
    fun requestUser(sdkCallback: SDKCallback<User>)

    /**
     * Close current auth user and clear all cached info about the user.
     */
    fun revokeUser(sdkCallback: SDKCallback<Unit>)

    /**
     * Refresh the permissions of the current user
     */
    fun refreshUserPermission(sdkCallback: SDKCallback<Unit>)
    
    /**
     * Check if user is authenticated
     */
    fun isAuth(): Boolean
    
    /**
     * Request verification code for username
     */
    fun getVerificationCodeForUserName(
        username: String,
        sdkCallback: SDKCallback<Unit>
    )
    
    /**
     * Sign in with username and verification code
     */
    fun signInWithVerificationCode(
        username: String,
        code: String,
        sdkCallback: SDKCallback<Unit>
    )
    
    /**
     * Change username for authenticated user
     */
    fun changeUserName(name: String, sdkCallback: SDKCallback<Unit>)
    
    /**
     * Request verification code for updating phone number
     */
    fun getAuthForUpdatingPhone(
        phone: String,
        sdkCallback: SDKCallback<Unit>
    )
    
    /**
     * Update phone number with authorization code
     */
    fun updatePhone(
        phone: String,
        auth: String,
        sdkCallback: SDKCallback<Unit>
    )
}
