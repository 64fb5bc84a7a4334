// Stand-in for the auth SDK (com.yy.udbauth): gives the current login's ticket.
package com.yy.udbauth

import com.teldafen.mobile.magnet.southpole.Magnet

object AuthSDK {
    /** The current login's ticket, "" when none. */
    @JvmStatic
    fun getToken(appId: String): String = Magnet.ticket
}
