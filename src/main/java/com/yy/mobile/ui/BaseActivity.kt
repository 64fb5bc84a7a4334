package com.yy.mobile.ui

import android.app.Activity
import android.os.Bundle
import com.yy.mobile.android.arouter.launcher.ARouter

/**
 * Base of the plugin's activities: fills @Autowired fields from the intent, then lets the subclass
 * style the status bar.
 */
open class BaseActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before handleStatusBar and before the subclass's onCreate body continues, so
        // @Autowired fields are already set there.
        ARouter.getInstance().inject(this)
        handleStatusBar()
    }

    /**
     * Returns true when the subclass has styled the status bar itself; the default leaves it as is.
     */
    protected open fun handleStatusBar(): Boolean = false
}
