/*
 * Closed set of access outcomes, so a when-expression over them can be exhaustive without else.
 */
package com.tornedor.access.sdk.model.presence

sealed class AccessStatus {

    sealed class Granted : AccessStatus()  {

        object TapInAndManual : Granted()

        object ManualOnly : Granted()
    }

    object Restricted : AccessStatus()

    object Denied : AccessStatus()
}
