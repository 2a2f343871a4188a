package com.tornedor.access.sdk.util

import android.content.Context
import javax.inject.Inject

/**
 * Battery-optimisation whitelist helper; only its injected construction is used.
 */
class BatteryWhiteListUtil @Inject constructor(private val context: Context)
