/*
 * Keeps the signed-in user and a stored boolean signal in step across the SDK client, a local data
 * source and two observable flows. getUser publishes the cached user, or NotAuthed, and then calls
 * refreshUser. refreshUser fetches the user from the SDK, saves it and publishes Authed. Sign-in,
 * name change and the phone operations also refresh after success, while every other call only
 * passes the SDK callback through to the caller's ResultCallback. revokeUser deletes the cached
 * user and signal before asking the SDK to revoke.
 */
package com.tornedor.access.repo

import com.tornedor.access.datasource.UserDataSource
import com.tornedor.access.sdk.AccessSdkClient
import com.tornedor.access.sdk.model.user.User
import com.tornedor.access.sdk.sdkinterfaces.SDKCallback
import com.tornedor.common.ResultCallback
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

@Singleton
class UserRepository @Inject constructor(
    private val accessSdkClient: AccessSdkClient,
    private val userDataSource: UserDataSource
) {
    sealed class UserAccount {
        object NotAuthed : UserAccount()
        data class Authed(val user: User) : UserAccount()

    }

    /**
     * Starts as null, which userFlow filters out, so collectors receive nothing until a real state
     * is set.
     */
    private val _userFlow: MutableStateFlow<UserAccount?> by lazy { MutableStateFlow(null) }
    val userFlow: Flow<UserAccount> =
        _userFlow.filterNotNull()

    /**
     * Built on first access from the value already stored in the data source.
     */
    private val _signalFlow: MutableStateFlow<Boolean?> by lazy { MutableStateFlow(userDataSource.getSignal()) }
    val signalFlow: Flow<Boolean> =
        _signalFlow.filterNotNull()

    fun setSignal(signal:Boolean){
        userDataSource.setSignal(signal)
        // Reads the value back from the data source instead of using the argument, so the flow
        // shows what was actually stored.
        _signalFlow.value = userDataSource.getSignal()
    }

    fun setPrivacyAccepted(accept: Boolean) {
        userDataSource.setUserAcceptPrivacy(accept)
    }

    fun isPrivacyAccepted(): Boolean {
        return userDataSource.getUserAcceptPrivacy()
    }

    fun getUser() {
        // Auth state comes from the SDK, while the user object comes from the local cache.
        if (!isAuth()) {
            _userFlow.value = UserAccount.NotAuthed
        } else {
            val user = userDataSource.getUser()
            if (user == null) {
                // Null is filtered out of userFlow, so when authed with no cached user, collectors
                // see nothing new until refreshUser publishes.
                _userFlow.value = null
            } else {
                _userFlow.value = UserAccount.Authed(user)
            }
        }
        // Runs in every branch, including NotAuthed; on failure it republishes NotAuthed only if
        // the SDK still reports no auth.
        refreshUser()
    }


    /**
     * Only passes the SDK outcome through; no state here changes.
     */
    fun requestAuthForUser(username: String, resultCallback: ResultCallback<Unit>) {
        accessSdkClient.requestAuthCodeForUserName(
            account = username,
            callback = object : SDKCallback<Unit> {
                override fun onSuccess(result: Unit) {
                    resultCallback.onSuccess(Unit)
                }

                override fun onFailure(code: Int, message: String) {
                    resultCallback.onFailure(code, message)
                }
            }
        )
    }

    fun signInWithUserNameAndCode(
        username: String,
        code: String,
        resultCallback: ResultCallback<Unit>
    ) {
        accessSdkClient.signInWithUserNameAndAuthCode(
            username = username,
            code = code,
            callback = object : SDKCallback<Unit> {
                override fun onSuccess(result: Unit) {
                    // The refresh is only started here, so the caller hears of success before the
                    // refreshed user arrives on userFlow.
                    refreshUser()
                    resultCallback.onSuccess(Unit)
                }

                override fun onFailure(code: Int, message: String) {
                    resultCallback.onFailure(code, message)
                }
            }
        )
    }

    fun changeName(name: String, resultCallback: ResultCallback<Unit>) {
        accessSdkClient.changeName(
            username = name,
            callback = object : SDKCallback<Unit> {
                override fun onSuccess(result: Unit) {
                    refreshUser()
                    resultCallback.onSuccess(Unit)
                }

                override fun onFailure(code: Int, message: String) {
                    resultCallback.onFailure(code, message)
                }
            }
        )
    }

    fun changePhone(phone: String, auth: String, resultCallback: ResultCallback<Unit>) {
        accessSdkClient.changePhone(
            phone = phone,
            auth = auth,
            callback = object : SDKCallback<Unit> {
                override fun onSuccess(result: Unit) {
                    refreshUser()
                    resultCallback.onSuccess(Unit)
                }

                override fun onFailure(code: Int, message: String) {
                    resultCallback.onFailure(code, message)
                }
            }
        )
    }
    fun getAuthForUpdatingPhone(phone: String, resultCallback: ResultCallback<Unit>) {
        accessSdkClient.getAuthForUpdatingPhone(
            phone = phone,
            callback = object : SDKCallback<Unit> {
                override fun onSuccess(result: Unit) {
                    // Even this success starts a user refresh before the caller is told.
                    refreshUser()
                    resultCallback.onSuccess(Unit)
                }

                override fun onFailure(code: Int, message: String) {
                    resultCallback.onFailure(code, message)
                }
            }
        )
    }

    /**
     * The callback is optional; the flow and the cache are updated whether or not one is given.
     */
    fun refreshUser(resultCallback: ResultCallback<User>? = null) {
        accessSdkClient.getUser(
            object : SDKCallback<User> {
                override fun onSuccess(result: User) {
                    userDataSource.saveUser(result)
                    // Any successful fetch sets Authed, whatever the previous state was.
                    _userFlow.value = UserAccount.Authed(result)
                    resultCallback?.onSuccess(result)

                }

                override fun onFailure(code: Int, message: String) {
                    // Any other failure leaves the last published state in place.
                    if (!isAuth())
                        _userFlow.value = UserAccount.NotAuthed
                    resultCallback?.onFailure(code, message)
                }
            }
        )
    }

    fun revokeUser(resultCallback: ResultCallback<Unit>? = null) {
        // The cache is cleared before the SDK call, so it stays cleared even when revocation
        // fails.
        removeCacheUser()
        accessSdkClient.revokeUser(
            object : SDKCallback<Unit> {
                override fun onSuccess(result: Unit) {
                    _userFlow.value = UserAccount.NotAuthed
                    // The stored signal went with the cache; once signed out, the flow shows its default.
                    _signalFlow.value = userDataSource.getSignal()
                    resultCallback?.onSuccess(Unit)
                }

                override fun onFailure(code: Int, message: String) {
                    if (!isAuth())
                        // On failure, the signal flow is left alone, even though its stored value
                        // was already deleted.
                        _userFlow.value = UserAccount.NotAuthed
                    resultCallback?.onFailure(code, message)
                }
            }
        )
    }

    /**
     * Deletes both the user and the signal, so getSignal afterwards returns whatever the data
     * source gives with nothing stored.
     */
    fun removeCacheUser() {
        userDataSource.deleteUser()
        userDataSource.deleteSignal()
    }

    /**
     * Delegated to the SDK; the local cache plays no part in this check.
     */
    fun isAuth(): Boolean {
        return accessSdkClient.isAuth()
    }

}
