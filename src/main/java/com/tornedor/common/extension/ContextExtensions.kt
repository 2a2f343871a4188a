/*
 * Small Context and Activity helpers: a connection-type probe through ConnectivityManager, plus
 * one-line wrappers for a toast, hiding the keyboard, and opening a URL or this app's settings
 * page.
 */
package com.tornedor.common.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

/**
 * 0: no connection, 1: mobile data, 2: Wi-Fi, 3: VPN.
 */
fun getConnectionType(context: Context): Int {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return 0
    val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return 0
    // Checked in the order Wi-Fi, mobile, VPN, so a network reporting several transports gets the
    // first match's number; a missing service or no capabilities for the active network give 0.
    return when {
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 2
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 1
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> 3
        else -> 0
    }
}

fun Context.makeShortToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Activity.hideKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.openBrowser(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/**
 * Opens this app's page in the system settings.
 */
fun Context.openSettings() {
    // The package: URI built from this app's package name selects whose details page opens.
    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
}
