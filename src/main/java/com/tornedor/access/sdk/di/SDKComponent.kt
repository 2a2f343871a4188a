/*
 * Dagger component for the SDK graph, built only through its Factory, which takes a Context as the
 * one outside input bound into the graph. Its accessors hand out objects wired by SDKModule and
 * BindsModule, such as the listener repository, the user, reader and setting modules and the log
 * repository, plus the use case classes named by each accessor.
 */
package com.tornedor.access.sdk.di

import android.content.Context

import com.tornedor.access.sdk.core.EnqueueUserCommandUseCase
import com.tornedor.access.sdk.core.InitSdkUseCase
import com.tornedor.access.sdk.core.TerminalSdkUseCase
import com.tornedor.access.sdk.core.service.SDKService
import com.tornedor.access.sdk.core.service.usecases.StartServiceUseCase
import com.tornedor.access.sdk.core.service.usecases.StopServiceUseCase
import com.tornedor.access.sdk.data.servicelistener.ServiceListenerRepository
import com.tornedor.access.sdk.sdkinterfaces.reader.ReaderModule
import com.tornedor.access.sdk.sdkinterfaces.setting.SettingModule
import com.tornedor.access.sdk.sdkinterfaces.user.UserModule
import com.tornedor.access.sdk.util.log.LogRepository

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [
    SDKModule::class,
    SDKModule.BindsModule::class,
])
internal interface SDKComponent {

    // Injects dependencies into SDKService
    fun inject(sdkService: SDKService)

    fun serviceListenerRepository() : ServiceListenerRepository

    fun userModule(): UserModule

    fun readerModule(): ReaderModule

    fun settingModule(): SettingModule

    fun startServiceUseCase(): StartServiceUseCase

    fun stopServiceUseCase(): StopServiceUseCase

    fun initSdkUseCase(): InitSdkUseCase

    fun terminalSdkUseCase(): TerminalSdkUseCase

    fun enqueueUserCommandUseCase(): EnqueueUserCommandUseCase

    fun logRepository(): LogRepository

    @Component.Factory
    interface Factory {
        /**
         * Binds the Context exactly as given; SDKComponentProvider passes the application context
         * here.
         */
        fun create(
            @BindsInstance context: Context,
        ):
            SDKComponent
    }
}
