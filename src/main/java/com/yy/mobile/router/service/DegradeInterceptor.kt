/*
 * Declares one check that takes an optional context and postcard and returns a Boolean.
 */
package com.yy.mobile.router.service

import android.content.Context
import com.yy.mobile.android.arouter.facade.Postcard

interface DegradeInterceptor {
    fun intercept(context: Context?, postcard: Postcard?): Boolean

}
