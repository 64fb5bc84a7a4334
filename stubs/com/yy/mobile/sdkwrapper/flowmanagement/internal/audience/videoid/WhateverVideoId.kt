// Stand-in for the media SDK wrapper: a video id that matches whatever video the channel plays.
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.videoid

class WhateverVideoId
