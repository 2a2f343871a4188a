/*
 * Runs the SDK's user operations, such as verification, sign-in, profile changes, revoke and
 * permission refresh, against a UserRepository. Each method other than isAuth launches a coroutine
 * on sdkScope and returns at once; the result arrives later through its SDKCallback, which is
 * always invoked on the main dispatcher. A successful sign-in makes sure a key pair exists and
 * runs prefetch before reporting success. A successful revoke removes the key pair, clears the
 * cache and stops the service before reporting. A repository result that is neither Success nor
 * Error reaches no callback branch.
 */
package com.tornedor.access.sdk.sdkinterfaces.user

import com.tornedor.access.sdk.SdkResult
import com.tornedor.access.sdk.SdkResultErrorCode
import com.tornedor.access.sdk.core.ClearSdkCacheUseCase
import com.tornedor.access.sdk.core.PrefetchUseCase
import com.tornedor.access.sdk.core.service.usecases.StopServiceUseCase
import com.tornedor.access.sdk.data.UserRepository
import com.tornedor.access.sdk.model.user.User
import com.tornedor.access.sdk.sdkinterfaces.SDKCallback
import com.tornedor.access.sdk.util.crypto.CryptoProvider
import com.tornedor.access.sdk.util.dispatcher.DispatcherProvider
import com.tornedor.access.sdk.util.log.SdkLog
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Singleton scope makes the injector hand every caller this one instance, so all user calls share
 * the same sdkScope and repository.
 */
@Singleton
internal class UserModuleImpl @Inject constructor(
    private val userRepository: UserRepository,
    private val sdkScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
    private val prefetchUseCase: PrefetchUseCase,
    private val clearSdkCacheUseCase: ClearSdkCacheUseCase,
    private val stopServiceUseCase: StopServiceUseCase,
    private val cryptoProvider: CryptoProvider
) : UserModule {



    @Suppress ("UnnecessaryVariable", "IfThenToElvis")
    override fun getVerificationCodeForUserName(username: String, sdkCallback: SDKCallback<Unit>) {

        // The coroutine lives in sdkScope, not the caller's scope, so if sdkScope is cancelled
        // before the request finishes, the callback never fires.
        sdkScope.launch {
            val actionResult = userRepository.requestVerification(username)
            // The switch to main covers the log line as well as the callback, so both run on the
            // main thread.
            withContext(dispatcherProvider.main) {
                SdkLog.i("User authorization for user $username, result: $actionResult")
                if( actionResult is SdkResult.Success) {
                    sdkCallback.onSuccess(Unit)
                } else if( actionResult is SdkResult.Error) {
                    sdkCallback.onFailure( actionResult.code, actionResult.message)
                }
            }
        }
    }

    @Suppress ("UnnecessaryVariable", "IfThenToElvis")
    override fun signInWithVerificationCode(username: String, code: String, sdkCallback: SDKCallback<Unit>) {
        sdkScope.launch {
            val actionResult = userRepository.requestTokenForCode(username, code)
            SdkLog.i( "User login for user $username, result: $actionResult" )
            if( actionResult is SdkResult.Success) {
                // Key pair creation and prefetch are both awaited before the callback, so the
                // caller sees success only after both have run. The prefetch's Boolean result is
                // not checked here, so sign-in success does not depend on it.
                cryptoProvider.generateKeypairIfMissing()
                prefetchUseCase.invoke()
                withContext(dispatcherProvider.main) {
                    sdkCallback.onSuccess(Unit)
                }
                // This runs after withContext returns, which means it logs only once onSuccess has
                // finished on main.
                SdkLog.i( "User Sign in successfully" )
            } else if( actionResult is SdkResult.Error) {
                // On error nothing local is created or fetched; the repository's code and message
                // go straight to the caller.
                withContext(dispatcherProvider.main) {
                    sdkCallback.onFailure( actionResult.code, actionResult.message )
                    SdkLog.e("User Sign in failed ${actionResult.code} ${actionResult.message} ")
                }
            }
        }
    }

    /**
     * Follows the same shape as sign-in, with the repository call alone deciding success; no local
     * state is touched on either branch.
     */
    override fun changeUserName(name: String, sdkCallback: SDKCallback<Unit>) {
        sdkScope.launch {
            val actionResult = userRepository.updateName(name)
            SdkLog.i( "Change user name, result: $actionResult" )
            if( actionResult is SdkResult.Success) {
                withContext(dispatcherProvider.main) {
                    sdkCallback.onSuccess(Unit)
                }
                SdkLog.i( "User change name successfully" )
            } else if( actionResult is SdkResult.Error) {
                withContext(dispatcherProvider.main) {
                    sdkCallback.onFailure( actionResult.code, actionResult.message )
                    SdkLog.e("User change name failed ${actionResult.code} ${actionResult.message} ")
                }
            }
        }
    }

    /**
     * Reports only success or failure through a Unit callback; the repository's Success payload is
     * not passed to the caller.
     */
    override fun getAuthForUpdatingPhone(phone: String, sdkCallback: SDKCallback<Unit>) {
        sdkScope.launch {
            val actionResult = userRepository.getAuthForUpdatingPhone( phone )
            SdkLog.i( "Change user phone, result: $actionResult" )
            if( actionResult is SdkResult.Success) {
                withContext(dispatcherProvider.main) {
                    sdkCallback.onSuccess(Unit)
                }
                SdkLog.i( "User change phone successfully" )
            } else if( actionResult is SdkResult.Error) {
                withContext(dispatcherProvider.main) {
                    sdkCallback.onFailure( actionResult.code, actionResult.message )
                    SdkLog.e("User change phone failed ${actionResult.code} ${actionResult.message} ")
                }
            }
        }
    }

    /**
     * Unlike the other calls, this one passes the repository's Success value, the User, straight
     * through to onSuccess.
     */
    override fun requestUser(sdkCallback: SDKCallback<User>) {
        sdkScope.launch {
            val actionResult = userRepository.getUser()
            SdkLog.i( "User Requested result: $actionResult" )
            withContext(dispatcherProvider.main) {
                if( actionResult is SdkResult.Success) {
                    sdkCallback.onSuccess(actionResult.value)
                } else if( actionResult is SdkResult.Error) {
                    sdkCallback.onFailure( actionResult.code, actionResult.message )
                }
            }
        }
    }

    /**
     * This takes both the phone and an auth string and hands them unchanged to
     * userRepository.updatePhone. Results are reported the same way as in getAuthForUpdatingPhone.
     */
    override fun updatePhone(phone: String, auth: String, sdkCallback: SDKCallback<Unit>) {
        sdkScope.launch {
            val actionResult = userRepository.updatePhone(phone, auth)
            SdkLog.i( "Change user phone, result: $actionResult" )
            if( actionResult is SdkResult.Success) {
                withContext(dispatcherProvider.main) {
                    sdkCallback.onSuccess(Unit)
                }
                SdkLog.i( "User change phone successfully" )
            } else if( actionResult is SdkResult.Error) {
                withContext(dispatcherProvider.main) {
                    sdkCallback.onFailure( actionResult.code, actionResult.message )
                    SdkLog.e("User change phone failed ${actionResult.code} ${actionResult.message} ")
                }
            }
        }
    }

    override fun revokeUser(sdkCallback: SDKCallback<Unit>) {
        sdkScope.launch {
            val actionResult = userRepository.revokeToken()
            SdkLog.i( "User revoke result: $actionResult" )
            // The cleanup below runs on the main dispatcher, not in the background, because it
            // sits inside this withContext block.
            withContext(dispatcherProvider.main) {
                if( actionResult is SdkResult.Success) {
                    // Order on success: remove the key pair, clear the cache, stop the service,
                    // then notify. The caller is told only after all three have returned. On error
                    // none of them run, so local state is kept.
                    cryptoProvider.removeKeyPair()
                    clearSdkCacheUseCase.invoke()
                    stopServiceUseCase.invoke()
                    sdkCallback.onSuccess(Unit)
                } else if( actionResult is SdkResult.Error) {
                    sdkCallback.onFailure( actionResult.code, actionResult.message )
                    SdkLog.e("User Sign out failed ${actionResult.code} ${actionResult.message} ")
                }
            }
        }
    }

    override fun refreshUserPermission(sdkCallback: SDKCallback<Unit>) {
        sdkScope.launch {
            // Prefetch reports a Boolean rather than an SdkResult, so a failure carries no
            // repository code. It is mapped to SdkResultErrorCode.PREFETCH with a fixed message.
            val prefetchSucceeded = prefetchUseCase.invoke()
            withContext(dispatcherProvider.main) {
                if (prefetchSucceeded) {
                    sdkCallback.onSuccess(Unit)
                    SdkLog.i("User permission refresh, prefetch success")
                } else {
                    sdkCallback.onFailure(
                        SdkResultErrorCode.PREFETCH.value,
                        message = "refresh user permission prefetch failed"
                    )
                    // The failure is logged at info level, unlike the other failure paths, which
                    // use SdkLog.e.
                    SdkLog.i("User permission refresh, prefetch failed")
                }
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread with no coroutine or callback, returning whatever
     * userRepository.isAuth reports at that moment.
     */
    override fun isAuth(): Boolean {
        val authState = userRepository.isAuth()
        SdkLog.i( "User calling isAuth: $authState" )
        return authState
    }
}
