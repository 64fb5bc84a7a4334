package com.yy.mobile.bizmodel.login

import com.teldafen.mobile.magnet.southpole.Magnet

/** The current login. */
object LoginUtil {
    /** The signed-in uid, 0 when nobody is signed in. */
    fun getUid(): Long = Magnet.uid
}
