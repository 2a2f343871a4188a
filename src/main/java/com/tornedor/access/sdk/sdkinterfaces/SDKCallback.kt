package com.tornedor.access.sdk.sdkinterfaces

/**
 * A generic callback interface for asynchronous SDK operations.
 *
 * @param S The type of the success result returned by the operation.
 */
interface SDKCallback<S> {

    /**
     * Called when the operation completes successfully.
     *
     * @param result The result of the operation.
     */
    fun onSuccess(result: S)

    /**
     * Called when the operation fails.
     *
     * @param code The error code indicating the type of failure.
     * @param message A human-readable error message describing the failure.
     */
    fun onFailure(code: Int, message: String)
}
