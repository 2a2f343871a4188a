package com.tornedor.access.sdk.sdkinterfaces

/**
 * Sealed class representing user commands that can be sent to readers.
 */
sealed class UserCommand {

    /**
     * Triggers a manual unlock.
     */
    object ManualUnlock : UserCommand()

    /**
     * Admin commands.
     */
    sealed class Admin : UserCommand() {

        /**
         * Provisions a reader into an organization.
         *
         * @property name The name to assign to the reader.
         * @property orgId The organization ID to provision the reader into.
         */
        data class Provision(val name: String, val orgId: String) : Admin()

        /**
         * Updates the automatic RSSI threshold.
         *
         * @property rssi The RSSI value.
         */
        data class ChangeAutoRssi(val rssi: Int) : Admin()

        /**
         * Retrieves health information from the reader.
         */
        object Health : Admin()

        /**
         * Removes the reader from the organization; the reverse of [Provision].
         */
        object UnProvision : Admin()

        /**
         * Asks the reader to identify itself.
         */
        object Identify : Admin()

        /**
         * Performs a full reset of the reader.
         */
        object Reset : Admin()

        /**
         * Resets the reader's software.
         */
        object ResetSW : Admin()

        /**
         * Resets the reader's firmware.
         */
        object ResetFW : Admin()
    }
}
