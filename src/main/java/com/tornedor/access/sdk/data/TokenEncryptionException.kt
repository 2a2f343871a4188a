/*
 * Declares an internal exception type that carries no message or cause.
 */
package com.tornedor.access.sdk.data

internal class TokenEncryptionException : Exception()
