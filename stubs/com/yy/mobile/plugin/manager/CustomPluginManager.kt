// Stand-in for the host's plugin manager: answers whether a plugin is installed.
package com.yy.mobile.plugin.manager

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap

/** The host's plugins; [installedPlugins] holds the ids the host has installed. */
object CustomPluginManager {
    val installedPlugins: MutableSet<String> = ConcurrentHashMap.newKeySet()

    @JvmStatic
    fun activePluginWithDownload(id: String, name: String, showLoading: Boolean): Observable<Boolean> =
        Observable.fromCallable { id in installedPlugins }.subscribeOn(Schedulers.io())
}
