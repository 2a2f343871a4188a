/*
 * Receives an operation's outcome: a result of type S, or a failure code and message.
 */
package com.tornedor.common

interface ResultCallback<S> {
    fun onSuccess(result: S)
    fun onFailure(code: Int, message: String)
}
