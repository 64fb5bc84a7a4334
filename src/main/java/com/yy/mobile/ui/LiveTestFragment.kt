/*
 * A test screen with two panels that work independently. Each panel has a video view, fields for
 * sid, ssid and a template string, and start and stop buttons. Start joins the channel through
 * IChannelLinkCore, enables video mixture, then starts that panel's view. Stop leaves the channel
 * and stops the view. All lateinit fields are bound in onViewCreated, so the click handlers work
 * only after that call.
 */
package com.yy.mobile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.yy.mobile.android.arouter.facade.annotation.Route
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.AudienceVideoManager
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.AudienceVideoView
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.videoid.WhateverVideoId
import com.yymobile.core.CoreFactory
import com.yymobile.core.basechannel.IChannelLinkCore

@Route(path = "/test/live")
class LiveTestFragment : BaseFragmentKt() {

    /**
     * The first panel's views are assigned in onViewCreated from the ids ending in 1.
     */
    private  lateinit var mVideoView: AudienceVideoView
    private lateinit var mSid: TextView
    private lateinit var mSsid: TextView
    private lateinit var mTpl: TextView

    private  lateinit var mVideoView2: AudienceVideoView
    private lateinit var mSid2: TextView
    private lateinit var mSsid2: TextView
    private lateinit var mTpl2: TextView


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_live_text, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mVideoView=view.findViewById(R.id.live_test_video_view1)
        mSid = view.findViewById(R.id.live_test_sid1)
        mSsid = view.findViewById(R.id.live_test_ssid1)
        mTpl = view.findViewById(R.id.live_test_tpl1)
        val start :Button= view.findViewById(R.id.live_test_start_bt1)
        val stop :Button= view.findViewById(R.id.live_test_stop_bt1)
        start.setOnClickListener{
            // Surrounding spaces are trimmed first, so " 123 " parses as 123. An empty field or a
            // value like "12a" makes toLong throw inside the click handler.
            val sid =mSid.text.toString().trim().toLong()
            val ssid =mSsid.text.toString().trim().toLong()
            startVideoView1(sid,ssid,mTpl.text.toString().trim())
        }
        stop.setOnClickListener{
            stopVideoView1()
        }


        // The second panel repeats the first one's setup with the ids ending in 2. It has its own
        // fields and handlers.
        mVideoView2=view.findViewById(R.id.live_test_video_view2)
        mSid2 = view.findViewById(R.id.live_test_sid2)
        mSsid2 = view.findViewById(R.id.live_test_ssid2)
        mTpl2 = view.findViewById(R.id.live_test_tpl2)
        val start2 :Button= view.findViewById(R.id.live_test_start_bt2)
        val stop2 :Button= view.findViewById(R.id.live_test_stop_bt2)
        start2.setOnClickListener{
           val sid =mSid2.text.toString().trim().toLong()
            val ssid =mSsid2.text.toString().trim().toLong()
            startVideoView2(sid, ssid, mTpl2.text.toString().trim())
        }
        stop2.setOnClickListener{
            stopVideoView2()
        }
    }

    /**
     * The channel is joined before mixture is enabled and the view starts. The last argument to
     * joinChannel is passed as null.
     */
    private fun startVideoView1(sid: Long, ssid: Long, tpl: String) {
        with(CoreFactory.getCore(IChannelLinkCore::class.java)){
            joinChannel(sid, ssid, tpl, null)
        }
        // Each start sets mixture to true. Nothing in this class sets it back to false.
        AudienceVideoManager.getInstance().setVideoNeedMixture(true)
        mVideoView.start(WhateverVideoId())
    }
    /**
     * leaveChannel takes no argument, so it carries no sid or ssid from this panel.
     */
    private fun stopVideoView1() {
        with(CoreFactory.getCore(IChannelLinkCore::class.java)){
            leaveChannel()
        }
        mVideoView.stop()

    }
    /**
     * Does the same as startVideoView1, but for the second panel's view.
     */
    private fun startVideoView2(sid: Long, ssid: Long, tpl: String) {
        with(CoreFactory.getCore(IChannelLinkCore::class.java)){
            joinChannel(sid, ssid, tpl, null)
        }
        AudienceVideoManager.getInstance().setVideoNeedMixture(true)
        mVideoView2.start(WhateverVideoId())
    }

    /**
     * Does the same as stopVideoView1, but stops the second panel's view.
     */
    private fun stopVideoView2() {
        with(CoreFactory.getCore(IChannelLinkCore::class.java)){
            leaveChannel()
        }
        mVideoView2.stop()

    }

}
