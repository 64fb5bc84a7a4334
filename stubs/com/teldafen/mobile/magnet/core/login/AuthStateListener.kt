// Stand-in for the sign-in SDK (com.teldafen.mobile.magnet): told of each named login.
package com.teldafen.mobile.magnet.core.login

import com.teldafen.mobile.magnet.core.repo.LoginSuccessEvent

fun interface AuthStateListener {
    fun onNamedLogin(info: LoginSuccessEvent)
}
