package com.tornedor.access.sdk.sdkinterfaces

import com.tornedor.access.sdk.core.CommandResult
import com.tornedor.access.sdk.model.health.ExternalReaderStatus
import com.tornedor.access.sdk.model.presence.ExternalPresence
import com.tornedor.access.sdk.model.presence.UnResolvedPresence

/**
 * Listener interface for receiving service events and updates from the SDK.
 *
 * Implement this interface to receive callbacks about presence changes,
 * command results, service status updates, and health check results.
 */
interface ServiceListener {

    /**
     * Called when a presence is detected or updated.
     *
     * @param presence Information about the detected presence.
     */
    fun onPresence(presence: ExternalPresence)

    /**
     * Called when an unresolved presence is detected.
     *
     * @param unResolvedPresence Information about the unresolved presence.
     */
    fun onUnResolvedPresence(unResolvedPresence: UnResolvedPresence) {}

    /**
     * Called when a command result is available.
     *
     * @param result The result of the executed command.
     */
    fun onCommandResult(result: CommandResult)

    /**
     * Called when the service status changes.
     *
     * @param status The new service status or error information.
     */
    fun onStatus(status: ServiceStatusEvent)

    /**
     * Called when health check results are available for external readers.
     *
     * @param externalReaderStatus Health status of the external reader.
     */
    fun onHealthResult(externalReaderStatus: ExternalReaderStatus) {}
}
