/*
 * Sets up the SDK's dependency graph and forwards public calls to the use cases and modules taken
 * from it. init must run first. Its initialiseDI step takes every module, repository and use case
 * from the component returned by SDKComponentProvider, and then the init use case receives the
 * Config. Every other method reads one of these lateinit fields, so calling it before init throws
 * UninitializedPropertyAccessException. The three public module fields let callers use the user,
 * setting and reader modules directly once init has run.
 */
package com.tornedor.access.sdk

import android.content.Context
import com.tornedor.access.sdk.core.EnqueueUserCommandUseCase
import com.tornedor.access.sdk.core.InitSdkUseCase
import com.tornedor.access.sdk.core.TerminalSdkUseCase
import com.tornedor.access.sdk.core.service.usecases.StartServiceUseCase
import com.tornedor.access.sdk.core.service.usecases.StopServiceUseCase
import com.tornedor.access.sdk.data.servicelistener.ServiceListenerRepository
import com.tornedor.access.sdk.di.SDKComponent
import com.tornedor.access.sdk.di.SDKComponentProvider
import com.tornedor.access.sdk.model.config.Config
import com.tornedor.access.sdk.sdkinterfaces.ServiceListener
import com.tornedor.access.sdk.sdkinterfaces.UserCommand
import com.tornedor.access.sdk.sdkinterfaces.reader.ReaderModule
import com.tornedor.access.sdk.sdkinterfaces.setting.SettingModule
import com.tornedor.access.sdk.sdkinterfaces.user.UserModule
import com.tornedor.access.sdk.util.log.SdkLog

object AccessSDK {

    private lateinit var sdkComponent: SDKComponent
    /**
     * Assigned only in initialiseDI; reading any public module before init throws.
     */
    lateinit var userModule: UserModule
    lateinit var settingModule: SettingModule
    lateinit var readerModule: ReaderModule
    private lateinit var serviceListenerRepository: ServiceListenerRepository
    private lateinit var initSdkUseCase: InitSdkUseCase
    private lateinit var stopServiceUseCase: StopServiceUseCase
    private lateinit var startServiceUseCase: StartServiceUseCase
    private lateinit var terminalSdkUseCase: TerminalSdkUseCase
    private lateinit var enqueueUserCommandUseCase: EnqueueUserCommandUseCase

    /**
     * DI has to come first, because initSdkUseCase is itself one of the fields that initialiseDI
     * assigns from the component.
     */
    fun init(context: Context, config: Config) {
        initialiseDI(context)
        initSdkUseCase(config)
    }

    fun addServiceListener(listener: ServiceListener) {
        serviceListenerRepository.addServiceListener(listener)
    }

    fun removeServiceListener(listener: ServiceListener) {
        serviceListenerRepository.removeListener(listener)
    }

    fun startService() {
        startServiceUseCase()
    }

    fun stopService() {
        stopServiceUseCase.invoke()
    }

    private fun initialiseDI(context: Context) {
        sdkComponent = SDKComponentProvider.getSDKComponent(context)
        // Logging is set up as soon as the component exists, before any module or use case is
        // taken from it.
        SdkLog.initSdkLog(sdkComponent)
        userModule = sdkComponent.userModule()
        settingModule = sdkComponent.settingModule()
        readerModule = sdkComponent.readerModule()
        serviceListenerRepository = sdkComponent.serviceListenerRepository()
        initSdkUseCase = sdkComponent.initSdkUseCase()
        stopServiceUseCase = sdkComponent.stopServiceUseCase()
        startServiceUseCase = sdkComponent.startServiceUseCase()
        terminalSdkUseCase = sdkComponent.terminalSdkUseCase()
        enqueueUserCommandUseCase = sdkComponent.enqueueUserCommandUseCase()
    }

    /**
     * Returns the use case's SdkResult unchanged; AccessSdkClient treats the value of a Success as
     * the enqueued command's id.
     */
    fun enqueueCommand(
        presenceId: String,
        userCommand: UserCommand
    ): SdkResult<String> {
        return enqueueUserCommandUseCase(presenceId, userCommand)
    }

    fun terminate(){
        terminalSdkUseCase()
    }
}
