/*
 * Qualifier marking the SDK-wide CoroutineScope binding that SDKModule provides.
 */
package com.tornedor.access.sdk.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class SDKCoroutineScope
