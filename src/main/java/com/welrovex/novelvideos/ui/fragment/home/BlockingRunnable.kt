/*
 * Runs StartupTask.run on the calling thread and blocks that thread until the work finishes.
 */
package com.welrovex.novelvideos.ui.fragment.home

import kotlinx.coroutines.runBlocking
import startup.StartupTask

object BlockingRunnable : () -> Unit {
    override fun invoke() = runBlocking {
        StartupTask.run()
    }
}
