package com.yy.mobile.plugin.main.events

/** Posted when a named login succeeds. */
class IAuthClient_onLoginSucceed_EventArgs(val uid: Long)

/** Posted when the app comes back to the foreground. */
class IForeBackgroundClient_onBack2foreground_EventArgs

/** Posted when the app goes to the background. */
class IForeBackgroundClient_onFore2background_EventArgs
