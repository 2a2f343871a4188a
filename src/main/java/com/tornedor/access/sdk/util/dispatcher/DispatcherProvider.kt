/*
 * Exposes the main, unconfined, default and IO coroutine dispatchers through one injectable
 * interface.
 */
package com.tornedor.access.sdk.util.dispatcher

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    val main: CoroutineDispatcher
    val unconfined: CoroutineDispatcher
    val default: CoroutineDispatcher
    val io: CoroutineDispatcher
}
