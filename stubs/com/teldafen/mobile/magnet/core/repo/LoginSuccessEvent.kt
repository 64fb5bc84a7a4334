// Stand-in for the sign-in SDK (com.teldafen.mobile.magnet): the uid and ticket of a login.
package com.teldafen.mobile.magnet.core.repo

data class LoginSuccessEvent(val uid: Long, val ticket: String)
