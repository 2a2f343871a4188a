package com.tornedor.access.sdk.sdkinterfaces

/**
 * Represents different types of errors that can occur during SDK service operations.
 */
sealed class ServiceError {

    /**
     * Error indicating that user authentication has timed out.
     */
    object UserAuthenticatedTimedOut : ServiceError()

    /**
     * Error indicating insufficient permissions.
     */
    object PermissionNotSufficient : ServiceError()

    /**
     * Error indicating that the SDK has not been initialized.
     */
    object SdkNotInitialized : ServiceError()

    /**
     * Error indicating that the user is not authenticated.
     */
    object UserNotAuthenticated : ServiceError()

    /**
     * Error indicating that the Bluetooth adapter is not supported.
     */
    object BlueToothAdapterNotSupported : ServiceError()

    /**
     * Error indicating an advertiser-related failure.
     */
    object AdvertiserError : ServiceError()
}
