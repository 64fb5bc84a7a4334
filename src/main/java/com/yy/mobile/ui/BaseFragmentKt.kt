package com.yy.mobile.ui

import android.app.Fragment

/**
 * Base of the plugin's fragments.
 */
open class BaseFragmentKt : Fragment()
