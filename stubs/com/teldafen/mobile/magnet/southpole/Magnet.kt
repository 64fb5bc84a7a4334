// Stand-in for the sign-in SDK (com.teldafen.mobile.magnet): holds the current login, set by the host, and tells listeners of each named login.
package com.teldafen.mobile.magnet.southpole

import com.teldafen.mobile.magnet.core.login.AuthStateListener
import com.teldafen.mobile.magnet.core.repo.LoginSuccessEvent
import java.util.concurrent.CopyOnWriteArrayList

object Magnet {
    private val listeners = CopyOnWriteArrayList<AuthStateListener>()

    @Volatile
    private var current: LoginSuccessEvent? = null

    /** Uid of the current login, 0 when none. */
    @JvmStatic
    val uid: Long get() = current?.uid ?: 0L

    /** Ticket of the current login, "" when none. */
    @JvmStatic
    val ticket: String get() = current?.ticket ?: ""

    @JvmStatic
    fun isLogin(): Boolean = current != null

    @JvmStatic
    fun addStateListener(listener: AuthStateListener) {
        listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun removeStateListener(listener: AuthStateListener) {
        listeners.remove(listener)
    }

    /** The host's login call. */
    @JvmStatic
    fun login(uid: Long, ticket: String) {
        val event = LoginSuccessEvent(uid, ticket)
        current = event
        listeners.forEach { it.onNamedLogin(event) }
    }

    @JvmStatic
    fun logout() {
        current = null
    }
}
