/*
 * Exposes the singleton-scoped user repository and access SDK client through a Hilt entry point,
 * for classes Hilt cannot inject directly.
 */
package com.tornedor.access.di

import com.tornedor.access.repo.UserRepository
import com.tornedor.access.sdk.AccessSdkClient
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppDiEntryPoint {
    fun userRepository(): UserRepository
    fun accessSdkClient(): AccessSdkClient
}
