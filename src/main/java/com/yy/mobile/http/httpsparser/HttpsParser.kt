package com.yy.mobile.http.httpsparser

/** Moves plain http urls to https. */
object HttpsParser {
    private const val HTTP = "http://"

    @JvmStatic
    fun convertToHttps(url: String?): String? =
        if (url != null && url.startsWith(HTTP)) "https://" + url.substring(HTTP.length) else url
}
