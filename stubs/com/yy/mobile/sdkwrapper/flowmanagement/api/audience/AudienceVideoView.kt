// Stand-in for the media SDK wrapper: a video view that keeps which video it plays.
package com.yy.mobile.sdkwrapper.flowmanagement.api.audience

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.videoid.WhateverVideoId

class AudienceVideoView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /** Null when stopped. */
    var videoId: WhateverVideoId? = null
        private set

    val isPlaying get() = videoId != null

    fun start(videoId: WhateverVideoId) {
        this.videoId = videoId
    }

    fun stop() {
        videoId = null
    }
}
