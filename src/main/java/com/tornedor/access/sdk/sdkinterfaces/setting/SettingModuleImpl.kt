/*
 * Implements SettingModule by logging each call and passing feedback to UploadFeedbackUseCase,
 * which gets the caller's callback directly; the version text is a constant.
 */
package com.tornedor.access.sdk.sdkinterfaces.setting

import com.tornedor.access.sdk.sdkinterfaces.SDKCallback
import com.tornedor.access.sdk.util.log.SdkLog
import com.tornedor.access.sdk.util.log.UploadFeedbackUseCase
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class SettingModuleImpl @Inject constructor(
    private val uploadFeedbackUseCase: UploadFeedbackUseCase
) : SettingModule {

    override fun sendReport(message: String, callback: SDKCallback<Unit>) {
        SdkLog.i("User calling send report")
        uploadFeedbackUseCase.invoke(message, callback)
    }

    /**
     * The 113 here matches the build code hard-coded in generateUserAgent.
     */
    override fun getVersionInfo(): String {
        SdkLog.i("User calling get version info")
        // version name and build code
        return "1.0.0-113"
    }
}
