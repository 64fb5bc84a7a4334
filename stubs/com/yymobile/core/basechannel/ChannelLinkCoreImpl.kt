// Stand-in for the host's server-backed channel core: keeps the joined channel until it is left.
package com.yymobile.core.basechannel

class ChannelLinkCoreImpl : IChannelLinkCore {
    data class Channel(val sid: Long, val ssid: Long, val tpl: String)

    /** The joined channel, null when none. */
    @Volatile
    var channel: Channel? = null
        private set

    override fun joinChannel(sid: Long, ssid: Long, tpl: String, extra: Any?) {
        channel = Channel(sid, ssid, tpl)
    }

    override fun leaveChannel() {
        channel = null
    }
}
