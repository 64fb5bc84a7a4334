// Stand-in for the media SDK wrapper: keeps whether audience video needs mixing.
package com.yy.mobile.sdkwrapper.flowmanagement.api.audience

object AudienceVideoManager {
    @Volatile
    private var needMixture = false

    @JvmStatic
    fun getInstance() = this

    fun setVideoNeedMixture(need: Boolean) {
        needMixture = need
    }

    fun isVideoNeedMixture() = needMixture
}
