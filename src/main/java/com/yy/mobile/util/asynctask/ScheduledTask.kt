/*
 * Holds one lazily created instance over one daemon thread, which runs delayed tasks one at a
 * time; the daemon flag lets the process exit with tasks still pending.
 */
package com.yy.mobile.util.asynctask

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** Runs tasks after a delay on one background thread. */
class ScheduledTask private constructor() {
    private val executor = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "ScheduledTask").apply { isDaemon = true }
    }

    fun scheduledDelayed(task: Runnable, delayMs: Long) {
        executor.schedule(task, delayMs, TimeUnit.MILLISECONDS)
    }

    companion object {
        private val INSTANCE by lazy { ScheduledTask() }

        @JvmStatic
        fun getInstance(): ScheduledTask = INSTANCE
    }
}
