package com.tornedor.access.sdk.sdkinterfaces

/**
 * Represents different status events that can occur during service operations.
 *
 * Delivered through the [ServiceListener.onStatus] callback.
 */
sealed class ServiceStatusEvent {

    /**
     * Indicates that the SDK service has started.
     */
    object ServiceStarted : ServiceStatusEvent()

    /**
     * Indicates that the SDK service has stopped.
     */
    object ServiceStopped : ServiceStatusEvent()

    /**
     * Represents an error that occurred during service operations.
     *
     * @property error The specific type of error that occurred.
     */
    data class Error(val error: ServiceError) : ServiceStatusEvent()
}
