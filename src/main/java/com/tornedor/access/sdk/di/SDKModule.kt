/*
 * Supplies what the component cannot build from @Inject constructors: interface-to-implementation
 * bindings, the keystore and dispatcher helpers, two qualified coroutine scopes, the Room database
 * and its DAOs. Each DAO provider takes the singleton SDKDatabase, so all DAOs share one database
 * instance and one file. The Context bound by the component factory is the only outside input used
 * here.
 */
package com.tornedor.access.sdk.di

import android.content.Context

import androidx.room.Room

import com.tornedor.access.sdk.data.cache.SDKDatabase
import com.tornedor.access.sdk.data.cache.health.ReaderCommandDao
import com.tornedor.access.sdk.data.cache.health.ReaderStatusDao
import com.tornedor.access.sdk.data.cache.presence.CapabilityEntityDao
import com.tornedor.access.sdk.data.cache.presence.GrantEntityDao
import com.tornedor.access.sdk.data.cache.presence.SDKInternalPresenceDao
import com.tornedor.access.sdk.data.cache.receipt.ReceiptDao
import com.tornedor.access.sdk.data.cache.selfpresence.SelfPresenceDao
import com.tornedor.access.sdk.sdkinterfaces.reader.ReaderModule
import com.tornedor.access.sdk.sdkinterfaces.reader.ReaderModuleImpl
import com.tornedor.access.sdk.sdkinterfaces.setting.SettingModule
import com.tornedor.access.sdk.sdkinterfaces.setting.SettingModuleImpl
import com.tornedor.access.sdk.sdkinterfaces.user.UserModule
import com.tornedor.access.sdk.sdkinterfaces.user.UserModuleImpl
import com.tornedor.access.sdk.util.crypto.KeystoreProvider
import com.tornedor.access.sdk.util.dispatcher.DispatcherProvider
import com.tornedor.access.sdk.util.dispatcher.DispatcherProviderImpl
import com.tornedor.access.sdk.util.log.LogEntityDao

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

@Module
class SDKModule {

    @Module
    internal interface BindsModule {
        @Singleton
        @Binds
        fun bindUserModule(userModuleImpl: UserModuleImpl): UserModule

        @Singleton
        @Binds
        fun bindReaderModule(readerModuleImpl: ReaderModuleImpl): ReaderModule

        @Singleton
        @Binds
        fun bindSettingModule(settingModuleImpl: SettingModuleImpl): SettingModule

    }

    // Dependency injection for KeystoreProvider
    @Provides
    @Singleton
    internal fun providesKeystoreProvider(context: Context): KeystoreProvider {
        // Built once per component because of @Singleton, from the context bound by the factory.
        return KeystoreProvider.build(context)
    }

    // Dependency injection for Dispatchers
    @Provides
    @Singleton
    internal fun providesDispatcherProvider(): DispatcherProvider {
        return DispatcherProviderImpl()
    }

    // Dependency injection for CoroutineScope
    @SDKCoroutineScope
    @Provides
    internal fun providesSDKCoroutineScope(): CoroutineScope {
        // Not scoped, so every injection point gets a new scope with its own Job; cancelling one
        // leaves the others running. Work runs on the IO dispatcher.
        return CoroutineScope(Job() + Dispatchers.IO)
    }


    @ServiceCoroutineScope
    @Provides
    internal fun providesServiceCoroutineScope(): CoroutineScope {
        // Same construction as the SDK scope but under a separate qualifier, so service code and
        // SDK code are never handed the same Job.
        return CoroutineScope(Job() + Dispatchers.IO)
    }


    @Provides
    @Singleton
    internal fun providesSDKInternalPresenceDao(sdkDatabase: SDKDatabase): SDKInternalPresenceDao {
        // Each DAO is taken from the database once and reused for the life of the component.
        return sdkDatabase.internalPresenceDao()
    }

    @Provides
    @Singleton
    internal fun providesGrantEntityDao(sdkDatabase: SDKDatabase): GrantEntityDao {
        return sdkDatabase.grantEntityDao()
    }

    @Provides
    @Singleton
    internal fun providesCapabilityEntityDao(sdkDatabase: SDKDatabase): CapabilityEntityDao {
        return sdkDatabase.capabilityEntityDao()
    }


    @Provides
    @Singleton
    internal fun provideSelfPresenceDao(sdkDatabase: SDKDatabase): SelfPresenceDao {
        return sdkDatabase.selfPresenceDao()
    }

    @Provides
    @Singleton
    internal fun provideLogEntityDao(sdkDatabase: SDKDatabase) : LogEntityDao {
        return sdkDatabase.logEntityDao()
    }

    @Provides
    @Singleton
    internal fun provideReceiptDao(sdkDatabase: SDKDatabase) : ReceiptDao {
        return sdkDatabase.receiptDao()
    }

    @Provides
    @Singleton
    internal fun provideHealthDao(sdkDatabase: SDKDatabase) : ReaderStatusDao {
        return sdkDatabase.readerStatusDao()
    }

    @Provides
    @Singleton
    internal fun provideReaderCommandDao(sdkDatabase: SDKDatabase) : ReaderCommandDao {
        return sdkDatabase.readerCommandDao()
    }


    @Provides
    @Singleton
    internal fun providesSDKDatabase(context: Context): SDKDatabase {
        // Uses the application context so the database keeps no shorter-lived context alive; if
        // the schema version changes with no migration supplied, Room drops and recreates the
        // tables, losing cached rows.
        return Room.databaseBuilder(
            context.applicationContext,
            SDKDatabase::class.java, "sdk_database")
            .fallbackToDestructiveMigration()
            .build()
    }
}
