/*
 * Turns a file into a Uri that other apps can open. From Android 7.0 on it returns a content Uri
 * through the app's FileProvider authority, which must match the manifest declaration; on earlier
 * versions it returns a plain file Uri.
 */
package com.tornedor.access.extension

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

fun Context.uriFromFile(file: File): Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    // get uri from FileProvider
    FileProvider.getUriForFile(this, "com.tornedor.access.fileprovider", file)
} else {
    // get uri directly
    Uri.fromFile(file)
}
