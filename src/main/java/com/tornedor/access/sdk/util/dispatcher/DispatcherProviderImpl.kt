/*
 * Backs DispatcherProvider with the standard kotlinx Dispatchers as a singleton, and each getter
 * hands back the matching shared dispatcher on every read.
 */
package com.tornedor.access.sdk.util.dispatcher

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Singleton
class DispatcherProviderImpl @Inject constructor(): DispatcherProvider {
    /**
     * Dispatchers.Main needs a main-dispatcher implementation on the classpath, such as the
     * Android one, and reading it without one throws.
     */
    override val main: CoroutineDispatcher
        get() = Dispatchers.Main

    override val unconfined: CoroutineDispatcher
        get() = Dispatchers.Unconfined

    override val default: CoroutineDispatcher
        get() = Dispatchers.Default

    override val io: CoroutineDispatcher
        get() = Dispatchers.IO
}
