package com.tornedor.access.sdk.util

/**
 * PermissionProvider checks full access before foreground access, so full access wins when both
 * hold.
 */
sealed class LocationPermission {
    // "Allow only while using the app" for Android 10 and higher
    object ForegroundLocationGranted : LocationPermission()
    // "Allow all the time" for Android 10 and higher
    object FullLocationGranted : LocationPermission()
    // no location permission, or when 'do not ask again' is checked for location permission
    object Denied : LocationPermission()
}
