// Stand-in for the media SDK wrapper: the app id the SDKs are set up with.
package com.yy.mobile.sdkwrapper.yylive.sdkadapt

object SdkAdapter {
    const val YY_APP_ID = "yymand"
}
