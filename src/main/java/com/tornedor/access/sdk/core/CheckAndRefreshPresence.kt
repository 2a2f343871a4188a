/*
 * Decides, on a coroutine in the injected scope, whether a stored presence must be re-resolved,
 * and reports one Result through onResult. A refresh is triggered by a missing presence, by an
 * auto or manual unlock grant that is expiring or expired, or by a presence without a remote
 * nonce. In that case resolvePresence is called with the device public key and the supplied nonce.
 * Otherwise Success is reported straight away.
 */
package com.tornedor.access.sdk.core

import com.tornedor.access.sdk.SdkResult
import com.tornedor.access.sdk.SdkResultErrorCode
import com.tornedor.access.sdk.data.PresenceRepository
import com.tornedor.access.sdk.util.crypto.CryptoProvider
import com.tornedor.access.sdk.util.log.SdkLog
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Singleton
internal class CheckAndRefreshPresence @Inject constructor(
	private val presenceRepository: PresenceRepository,
	private val cryptoProvider: CryptoProvider,
	val scope: CoroutineScope,
) {
	operator fun invoke(
		presenceId: String,
		nonce: String,
		nonceCreatedAt: Long,
		onResult: (Result) -> Unit,
	) {
		// invoke returns at once; onResult runs later inside the launched coroutine.
		scope.launch {
		  // check current grants of presence, if any will expire soon, refresh it!
		    val presence = presenceRepository.getPresenceByPresenceId(presenceId)
			  // Grant checks use safe calls, so a presence lacking a grant is not refreshed on
			  // that grant's account.
			  if (
				 presence == null ||
				 presence.getAutoUnlockGrant()?.isExpiring() == true ||
				 presence.getAutoUnlockGrant()?.isExpired() == true ||
				 presence.getManualUnlockGrant()?.isExpiring() == true ||
				 presence.getManualUnlockGrant()?.isExpired() == true ||
				 presence.isPresenceWithoutRemoteNonce
				) {
				  val pubKey = cryptoProvider.publicKey
				  // Without a public key no resolve request can be built, so this path fails
				  // before any network call.
				  if (pubKey == null) {
					  SdkLog.e("CheckAndRefreshPresence fail to resolve presence $presenceId, public key is null")
					  onResult(Result.Fail)
				  } else {
						when (val resolvedPresence = presenceRepository.resolvePresence(
								presenceId, pubKey, nonce, Date(nonceCreatedAt)
						 )
						) {
						   is SdkResult.Success -> {
							 onResult(Result.Success)
						   }
						   is SdkResult.Error -> {
							   // Only PRESENCE_NOT_FOUND is singled out; every other error code
							   // becomes Fail.
							   if (resolvedPresence.code == SdkResultErrorCode.PRESENCE_NOT_FOUND.value) {
								   onResult(Result.PresenceNotFound)
							   } else {
								   onResult(Result.Fail)
							   }
						   }
						}
					  }
			  } else {
				onResult(Result.Success)
			  }
		}
	}

	/**
	 * The outcomes are stateless singletons, so callers can match them with is or ==.
	 */
	sealed class Result {
		object Success : Result()
		object Fail : Result()
	   object PresenceNotFound : Result()
	}

}
