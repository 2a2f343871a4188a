/*
 * Levels of location access held: foreground only, full (background included), or none.
 */
package com.tornedor.access.util

sealed class LocationPermission {
    object ForegroundLocationGranted : LocationPermission()
    object FullLocationGranted : LocationPermission()
    object Denied : LocationPermission()
}
