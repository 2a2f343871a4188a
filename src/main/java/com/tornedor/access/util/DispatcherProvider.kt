/*
 * Hands out the standard coroutine dispatchers through one injectable singleton, so callers can be
 * given other dispatchers through it; each getter reads the shared Dispatchers object on every
 * access.
 */
package com.tornedor.access.util

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Singleton
class DispatcherProvider @Inject constructor() {
    val io: CoroutineDispatcher
        get() = Dispatchers.IO

    val default: CoroutineDispatcher
        get() = Dispatchers.Default

    val unconfined: CoroutineDispatcher
        get() = Dispatchers.Unconfined

    val main: CoroutineDispatcher
        get() = Dispatchers.Main
}
