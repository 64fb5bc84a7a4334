/*
 * Reads the CHANNEL entry from this app's manifest meta-data as a string, or null when there is no
 * meta-data or no such entry.
 */
package com.yy.mobile.util

import android.content.Context
import android.content.pm.PackageManager

/** Values from the manifest's application meta-data. */
object AppMetaDataUtil {
    fun getChannelID(context: Context): String? =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get("CHANNEL")?.toString()
}
