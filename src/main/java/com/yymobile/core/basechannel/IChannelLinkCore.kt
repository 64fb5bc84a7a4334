package com.yymobile.core.basechannel

/** Joins and leaves live channels. */
interface IChannelLinkCore {
    /**
     * extra may be null; the interface puts no other limit on the values.
     */
    fun joinChannel(sid: Long, ssid: Long, tpl: String, extra: Any?)

    fun leaveChannel()
}
