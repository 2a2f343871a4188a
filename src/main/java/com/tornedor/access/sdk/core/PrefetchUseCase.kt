/*
 * Reports whether presence prefetching succeeded or can be skipped. Under an admin config it
 * returns true without any request. When the user is not authenticated it returns false. Otherwise
 * it prefetches presences with the crypto provider's public key and returns true only on a Success
 * result.
 */
package com.tornedor.access.sdk.core

import com.tornedor.access.sdk.SdkResult
import com.tornedor.access.sdk.data.InternalConfigProvider
import com.tornedor.access.sdk.data.PresenceRepository
import com.tornedor.access.sdk.data.UserRepository
import com.tornedor.access.sdk.util.crypto.CryptoProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class PrefetchUseCase @Inject constructor(
    private val presenceRepository: PresenceRepository,
    private val cryptoProvider: CryptoProvider,
    private val userRepository: UserRepository,
    private val internalConfigProvider: InternalConfigProvider
) {
    operator fun invoke(): Boolean {
        if (internalConfigProvider.getInternalConfig().isAdmin) return true
        if (!userRepository.isAuth()) return false
        return cryptoProvider.publicKey?.let {
            presenceRepository.prefetchPresences(it) is SdkResult.Success
        } ?: false
    }
}
