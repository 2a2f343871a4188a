/*
 * Turns a public UserCommand into an internal Command tied to a presence id, stores it in the
 * command repository, tells the session controller about it and returns the new command's id.
 * Before any of that, the command is checked against the current internal config. A rejected
 * command yields an error result and is never stored or forwarded.
 */
package com.tornedor.access.sdk.core

import com.tornedor.access.sdk.SdkResult
import com.tornedor.access.sdk.SdkResultErrorCode
import com.tornedor.access.sdk.data.CommandRepository
import com.tornedor.access.sdk.data.InternalConfigProvider
import com.tornedor.access.sdk.sdkinterfaces.UserCommand
import com.tornedor.access.sdk.util.log.SdkLog
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class EnqueueUserCommandUseCase @Inject constructor(
    private val internalConfigProvider: InternalConfigProvider,
    private val commandRepository: CommandRepository,
    private val sessionController: SessionController,
) {
    operator fun invoke(presenceId: String, command: UserCommand): SdkResult<String> {
        if (!isValidCommand(command)) {
            SdkLog.i("enqueue command but command is not allowed")
            return SdkResult.Error(
                SdkResultErrorCode.USER_COMMAND_NOT_ALLOWED.value,
                "Command is wrong or not allowed"
            )
        }
        // The when is used as a value and has no else branch, so it must cover every UserCommand
        // subtype. A new subtype will not compile until it gets a branch here.
        val newCommand = when (command) {
            is UserCommand.ManualUnlock -> Command.ManualUnlock(presenceId)

            is UserCommand.Admin.Provision -> Command.Provision(
                presenceId,
                command.name,
                orgId = command.orgId
            )

            is UserCommand.Admin.UnProvision -> Command.UnProvision(presenceId)

            is UserCommand.Admin.Health -> Command.ReadHealth(presenceId)
            is UserCommand.Admin.Identify -> Command.Identify(presenceId)
            is UserCommand.Admin.Reset -> Command.Reset(presenceId)
            is UserCommand.Admin.ResetFW -> Command.ResetFW(presenceId)
            is UserCommand.Admin.ResetSW -> Command.ResetSW(presenceId)
            is UserCommand.Admin.ChangeAutoRssi -> Command.ChangeAutoRssi(
                presenceId,
                rssi = command.rssi
            )
        }
        SdkLog.i("Enqueuing a new command : presence id: $presenceId command: ${command::class.java.simpleName} id: ${newCommand.id}")
        // The command is stored before the session controller is notified, and its generated id is
        // what the caller gets back.
        commandRepository.addCommand(newCommand)
        sessionController.onNewCommand(newCommand)
        return SdkResult.Success(newCommand.id)
    }

    /**
     * Any command that is not an Admin subtype always passes. Admin subtypes pass only when
     * isAdmin is set: ManualUnlock is accepted under any config, while Provision is rejected when
     * isAdmin is false.
     */
    private fun isValidCommand(command: UserCommand): Boolean =
        internalConfigProvider.getInternalConfig().isAdmin || command !is UserCommand.Admin
}
