// Stand-in for RxAndroid: a Scheduler that runs work on the main Looper.
package io.reactivex.android.schedulers

import android.os.Handler
import android.os.Looper
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor

object AndroidSchedulers {
    private val main = Schedulers.from(Executor { Handler(Looper.getMainLooper()).post(it) })

    @JvmStatic
    fun mainThread(): Scheduler = main
}
