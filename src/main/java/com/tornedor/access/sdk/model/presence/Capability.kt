/*
 * Closed set of two capabilities, each a singleton compared by identity.
 */
package com.tornedor.access.sdk.model.presence

sealed class Capability {

    object Unlock : Capability()

    object UnlockAuto : Capability()

}
